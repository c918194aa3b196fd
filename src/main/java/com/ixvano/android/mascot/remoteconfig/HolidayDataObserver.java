/*
 * Observes an RxJava stream that reports whether new holiday data was obtained, and keeps
 * RemoteConfigManager's holiday update Disposable in step with the subscription. The Disposable is
 * stored on subscribe and cleared on error or on completion. On a true item it deletes the file
 * for the manager's current holiday data version, saves the new version and then sends a local
 * broadcast. Items are cast to boolean, so the stream must emit Boolean values.
 */
package com.ixvano.android.mascot.remoteconfig;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 祝日データのObserve処理クラス
 */
class HolidayDataObserver implements Observer<Object> {
    final RemoteConfigManager mRemoteConfigManager;
    final int mNewHolidayDataVersion;

    /**
     * コンストラクタ
     * @param remoteConfigManager RemoteConfigManager対象インスタンス
     * @param newHolidayDataVersion 新しい祝日情報バージョン
     */
    public HolidayDataObserver(
        RemoteConfigManager remoteConfigManager,
        int newHolidayDataVersion
    ) {
        mRemoteConfigManager = remoteConfigManager;
        mNewHolidayDataVersion = newHolidayDataVersion;

    }

    @Override
    public void onError(Throwable e) {
        // The setter can throw RemoteConfigManagerException; it is swallowed so that this callback
        // itself does not throw.
        try {
            //変数クリア処理
            mRemoteConfigManager.setmHolidayDataUpdateDisposable(null);
        } catch (RemoteConfigManagerException ce) {
            //例外は無視する
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            //変数に処理結果をセット
            mRemoteConfigManager.setmHolidayDataUpdateDisposable(d);

        } catch (RemoteConfigManagerException ce) {
            //例外は無視する
        }
    }

    /**
     * Order matters here. The old file is deleted using mHolidayDataVersion read before
     * saveHolidayDataVersion runs, and the broadcast goes out only after the new version is saved.
     */
    @Override
    public void onNext(Object o) {
        //成功の場合のみ後処理を行う
        if ((boolean) o) {
            //旧祝日情報ファイルを削除
            RemoteConfigUtils.deleteHolidayDataFile(mRemoteConfigManager.mContext, mRemoteConfigManager.mHolidayDataVersion);
            //新しい祝日情報バージョンを保存
            mRemoteConfigManager.saveHolidayDataVersion(mNewHolidayDataVersion);
            //Broadcast送信
            int seed;
            // The action name comes from TimerTextHelper.insert calls at run time, so receivers
            // must register with that same computed string.
            Intent intent = new Intent(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4
                    % seed != 0 ? TimerTextHelper.insert("7452ykj*(+(&##>:`u\"", 95)
                    : "0;8x9,->4?230.`lgvjoc&dkxobz!qrfz{{8_WUS_]DA[AUC\\GMGIOLN", 1395));
            // sendBroadcastSync delivers to every matching local receiver before it returns, so
            // the receivers run on this observer's thread.
            LocalBroadcastManager.getInstance(mRemoteConfigManager.mContext).sendBroadcastSync(intent);
        }
    }

    /**
     * Completion clears the stored Disposable in the same way as onError, so the manager holds it
     * only while a subscription is active.
     */
    @Override
    public void onComplete() {
        try {
            //変数クリア処理
            mRemoteConfigManager.setmHolidayDataUpdateDisposable(null);
        } catch (RemoteConfigManagerException ce) {
            //例外は無視する
        }
    }
}
