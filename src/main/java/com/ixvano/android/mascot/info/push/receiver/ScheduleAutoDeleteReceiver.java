/*
 * Removes today's schedule notification after a delay by setting an alarm that broadcasts back to
 * this receiver. setDeleteNotificationTimer and cancelDeleteNotificationTimer both build their
 * PendingIntent through createPendingIntent, with the same receiver class, action and request
 * code, so a cancel matches the alarm set earlier. onReceive then checks the action and hides the
 * schedule through TodayScheduleControlService.
 */
package com.ixvano.android.mascot.info.push.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ローカルプッシュ通知の自動削除を行うReceiver
 *
 * 自動削除タイマーは引数で指定された時間、AlarmManagerで待つことで実現されている。<br>
 * タイマー経過後にBroadcastIntentで起動された場合は、通知を自動消去する。
 *
 */
public class ScheduleAutoDeleteReceiver extends BroadcastReceiver {

	private static final String CLASS_NAME = "";

	private static final boolean DEBUG = false;

	/**
	 * ブロードキャストを受け取るアクション<br>
	 * 自動削除タイマーが経過したときにこのActionが起動する。
	 */
	private static final String ACTION_AUTO_DELETE_NOTIFICATION = "";

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent == null) {
			// intentが無かったら処理しない
			MascotLog.warning(TextUtils.concat(XorStringDecoder.decode(1995, ""), XorStringDecoder.decode(4, "")).toString());
			return;
		}
		// 自動削除用のアクション以外は処理しない
		if (!XorStringDecoder.decode(31, "").equals(intent.getAction())) {
			MascotLog.warning(TextUtils.concat(XorStringDecoder.decode(123, ""), XorStringDecoder.decode(2793, ""))
			        .toString());
			return;
		}

		// Reached only for a non-null intent whose action matches the expected string; any other
		// broadcast is logged and ignored.
		TodayScheduleControlService.hideSchedule(context);
	}

	/**
	 * 自動削除タイマーを開始する
	 *
	 * @param context  コンテキスト
	 * @param millis   自動削除タイマーが経過する時間(ミリ秒)
	 */
	public static void setDeleteNotificationTimer(final Context context, final long millis) {
		PendingIntent ap = createPendingIntent(context,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
		// createPendingIntent returns null only when context is null, so no alarm is set in that
		// case.
		if (ap == null) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.decode("", 33), TimerTextHelper.decode("", 207))
			        .toString());
			return;
		}

		// Elapsed realtime counts from boot and keeps running in sleep, so wall-clock changes do
		// not move the alarm; for example, elapsed 1,000,000 plus millis 60,000 fires at
		// 1,060,000. A zero or negative millis gives a time already passed.
		long setWhen = SystemClock.elapsedRealtime() + millis;

		// Android12以降はset()、それより前はsetExact()を使う
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(TimerTextHelper.decode(
						"",
						144));
		// On Android 12 and later, set() avoids the exact-alarm permission, but delivery may be
		// deferred; ELAPSED_REALTIME also does not wake a sleeping device.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME, setWhen, ap);
		} else {
			alarmManager.setExact(AlarmManager.ELAPSED_REALTIME, setWhen, ap);
		}
	}

	/**
	 * 自動削除タイマーを取り消す
	 *
	 * @param context  コンテキスト
	 */
	public static void cancelDeleteNotificationTimer(final Context context) {
		try {
			// This intent equals the one used when setting the timer, so cancel removes that
			// alarm; if none is pending, nothing is removed.
			PendingIntent ap = createPendingIntent(context,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
			if (ap != null) {
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(TimerTextHelper.decode("", 51));
				alarmManager.cancel(ap);
			}
		} catch (ScheduleAutoDeleteReceiver$Exception e) {
			// 例外は無視する
		}
	}

	/**
	 * PendingIntentを生成する。
	 *
	 * @param context コンテキスト
	 * @param flag    PendingIntentのフラグ
	 * @return PendingIntent (contextがnullの場合null)
	 */
	private static PendingIntent createPendingIntent(Context context, int flag) {
		if (context == null) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.decode("", 4), TimerTextHelper.decode("", 53))
					.toString());
			return null;
		}
		Intent intentReceiver = new Intent(context.getApplicationContext(), ScheduleAutoDeleteReceiver.class);
		intentReceiver.setAction(TimerTextHelper.decode("", 71));

		// The fixed request code 0 means only one auto-delete timer can exist at a time.
		PendingIntent pi = PendingIntent.getBroadcast(context,
				0,
				intentReceiver,
				flag);
		return pi;
	}
}
