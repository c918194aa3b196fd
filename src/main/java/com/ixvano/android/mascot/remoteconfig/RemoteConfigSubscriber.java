/*
 * Acts as the body of an RxJava Observable that reads a remote config value. On each subscription
 * it passes the stored context, key and data plus the emitter to one of three RemoteConfigUtils
 * emit methods, chosen by mode. The data field holds either a String or a FileName, and mode has
 * to agree with that type for the casts in subscribe to succeed.
 */
package com.ixvano.android.mascot.remoteconfig;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class RemoteConfigSubscriber implements ObservableOnSubscribe{

    /**
     * 実行処理種別フラグ
     */
    public final int mode;
    /**
     * コンテキスト
     */
    public final Context context;
    /**
     * データ引数
     */
    public final Object data;
    /**
     * 文字列引数
     */
    public final String key;

    /**
     * RemoteConfigSubscriberコンストラクタ
     *
     * @param context コンテキスト
     * @param key 文字列引数
     * @param data ファイル名
     */
    public RemoteConfigSubscriber(Context context, String key, RemoteConfigUtils.FileName data) {
        // Mode 2 goes with FileName data, so subscribe takes its default branch for objects built
        // here.
        this.mode = 2;
        this.context = context;
        this.data = data;
        this.key = key;
    }

    /**
     * RemoteConfigSubscriberコンストラクタ
     *
     * @param context コンテキスト
     * @param key 文字列引数
     * @param data データ引数
     * @param mode 実行処理種別フラグ
     */
    public RemoteConfigSubscriber(Context context, String key, String data, int mode) {
        // Callers pass 0 or 1 here. Any other mode sends subscribe to the default branch, where
        // casting this String data to FileName throws ClassCastException.
        this.mode = mode;
        this.context = context;
        this.key = key;
        this.data = data;
    }

    /**
     * 実行処理種別フラグに応じたメソッドへ振り分け
     *
     * @param emitter 受信データを保持し、受信側に通知するリスナ
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Each subscription repeats the dispatch, so subscribing twice calls the chosen emit
        // method twice.
        switch (mode) {
            case 0:
                String key = this.key;
                String data = (String) this.data;
                RemoteConfigUtils.emitValue(this.context, key, data, emitter);
                break;
            case 1:
                key = this.key;
                data = (String) this.data;
                RemoteConfigUtils.emitOtherValue(this.context, key, data, emitter);
                break;
            default:
                RemoteConfigUtils.FileName data1 = (RemoteConfigUtils.FileName) this.data;
                key = this.key;
                RemoteConfigUtils.emitFromFileName(this.context, data1, key, emitter);
        }
    }
}
