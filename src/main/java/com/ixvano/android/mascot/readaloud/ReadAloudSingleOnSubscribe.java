/*
 * Holds the state of one read-aloud Single source: the Disposable of its subscription and its
 * current fetch type, both exposed through FetchProcessingDataTypeHolder so the service can look
 * them up. Subclasses and their observers set the type back to NONE when a fetch ends.
 */
package com.ixvano.android.mascot.readaloud;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 読み上げ処理中のフェーズを保持するSingleインターフェース実装クラス
 *
 */
public abstract class ReadAloudSingleOnSubscribe<T> implements SingleOnSubscribe<T>, FetchProcessingDataTypeHolder {

    /** Disposable */
    private Disposable mDisposable;

    /** フェッチ処理の種別 */
    private ReadAloudService.FetchProcessingDataType mFetchProcessingDataType;

    /** コンストラクタ */
    public ReadAloudSingleOnSubscribe() {
    }

    /**
     * @return         取得した種別を返します
     */
    @Override
    public ReadAloudService.FetchProcessingDataType getType() {
        // Null until setType is first called, since the constructor sets nothing.
        return mFetchProcessingDataType;
    }


    /**
     *
     * @param disposable 設定する Disposable
     */
    @Override
    public void setDisposable(@NonNull Disposable disposable) {
        try {
            this.mDisposable = disposable;

        } catch (ReadAloudSingleOnSubscribe.NullPointerException ex) {

        }
    }

    /**
     *
     * @param requestType 設定する種別
     */
    @Override
    public void setType(@NonNull ReadAloudService.FetchProcessingDataType requestType) {
        try {
            this.mFetchProcessingDataType = requestType;
        } catch (ReadAloudSingleOnSubscribe.NullPointerException ex) {}

    }

    /**
     *
     * @return         取得した Disposable を返します
     */
    @Override
    public Disposable getDisposable() {
        // Null until setDisposable is called, as ReadAloudSingleObserver.onSubscribe does when the
        // Single is subscribed.
        return mDisposable;
    }

    /**
     * null参照発生時にthrowされる例外を示すクラス
     *
     */
    public static class NullPointerException extends RuntimeException {
    }
}
