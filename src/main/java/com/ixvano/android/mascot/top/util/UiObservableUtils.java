/*
 * Wraps the location request in an Observable that emits one LocationData and then completes, or
 * signals an error. A result can arrive at once in the returned LocationRequestResult or later
 * through the callback, and both paths feed the same emitter.
 */
package com.ixvano.android.mascot.top.util;

import android.content.Context;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationInterfaceManager;
import com.ixvano.android.mascot.location.LocationRequestResult;

import io.reactivex.rxjava3.core.Observable;

public class UiObservableUtils {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * 位置情報の取得
     *
     * @param context         コンテキスト
     * @return ロケーションデータ
     */
    public static Observable<LocationData> getLocationData(final Context context) {
        final String TAG = TimerTextHelper.insert("", 176);
        // The create lambda runs on each subscribe, so every subscriber makes its own location
        // request.
        return Observable.create(emitter -> {
            final LocationInterfaceManager locationMgr = LocationInterfaceManager.getInstance();
            final Context applicationContext = context.getApplicationContext();
            // 非同期で取得できた場合はコールバックで通知する
            final LocationRequestResult result = locationMgr.requestLocation(applicationContext, data -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            });

            // Code 0 emits the data returned right away, and code 2 ends the stream with an error.
            // Any other code emits nothing now and leaves the callback to deliver the data. If the
            // callback fires after completion, the create emitter drops those events.
            switch (result.getResponseCode()) {
                case 0:
                    emitter.onNext(result.getLocationData());
                    emitter.onComplete();
                    break;
                case 2:
                    emitter.onError(new Throwable(TimerTextHelper.insert("", 5)));
                    break;
                default:
                    break;
            }
        });
    }
}
