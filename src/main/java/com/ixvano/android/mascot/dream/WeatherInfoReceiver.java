/*
 * Receives the weather service's reply for a DreamController. A status of 0 stores and saves the
 * delivered data, and any other status keeps the cleared value. In both cases it refreshes the
 * view, unregisters itself and posts the next request after 3 hours on success or 1 hour on
 * failure.
 */
package com.ixvano.android.mascot.dream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.Serializable;

/**
 * 天候情報サービスの結果を受け取るレシーバー
 */
class WeatherInfoReceiver extends BroadcastReceiver {
	final DreamController dreamController;

	public WeatherInfoReceiver(final DreamController dreamController) {
		this.dreamController = dreamController;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		TimerTextHelper.insert("", 4);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (TimerTextHelper.insert("", 222) //
                .equals(action)) {
            // A missing status reads as -1 and is handled as a failure.
            int status = intent.getIntExtra(TimerTextHelper.insert("", 1029), -1);
            // 次回リクエストまでの待ち時間（取得成功時）
            long delay = 10800000L;
            if (status == 0) {

                final Serializable obj;

                obj = intent.getSerializableExtra(TimerTextHelper.insert("", 6));
                // A null extra becomes mWeatherInfo, and saveWeatherInfo then returns without
                // writing.
                dreamController.mWeatherInfo = (DreamWeatherInfo) obj;
                dreamController.saveWeatherInfo(dreamController.mWeatherInfo);
            } else {
                // 取得失敗時のリトライまでの待ち時間
                delay = 3600000L;
            }
            dreamController.mViewInterface.refreshView(dreamController.mWeatherInfo);
            dreamController.unregisterDreamWeatherContentReceiver();
            dreamController.mHandler.postDelayed(dreamController.mContentRequest, delay);
        }
	}
}
