/*
 * Schedules, cancels and receives a one-shot exact alarm that later asks
 * TodayScheduleControlService to show a schedule. setShowScheduleAlarm first clears any pending
 * alarm through cancelShowScheduleAlarm. Then, only when AppUtils allows exact alarms, it builds a
 * broadcast PendingIntent that carries a deletion time, a ring flag, a push id and a request id,
 * and registers it with AlarmManager.setExact. When the alarm fires, onReceive checks the action,
 * reads the same four extras back and forwards them; any other intent is logged as a warning.
 */
package com.ixvano.android.mascot.info.push.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

public class ShowScheduleAlarmReceiver extends BroadcastReceiver {
	private static final String ACTION_SHOW_SCHEDULE = "";

	private static final String EXTRA_DEL_TIME = "";
	private static final String EXTRA_IS_RING = "";
	private static final String EXTRA_REQ_ID = "";
	private static final String EXTRA_PUSH_ID = "";

	private static final boolean DEBUG = false;
	private static final String CLASS_NAME = "";


    //スケジュール表示タイマーキャンセル
    public static void cancelShowScheduleAlarm(Context context) {
        // The alarm is found through PendingIntent matching on component, action and request code
        // 0, which ignores extras, so the action built here must equal the one createPendingIntent
        // sets.
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ShowScheduleAlarmReceiver.class);
		int actionSeed = TimerTextHelper.insert();
		intent.setAction(TimerTextHelper.insert((actionSeed * 3 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 80)), 180));
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, flags);
        int serviceSeed = TimerTextHelper.insert();
        // The service is looked up on the passed context rather than appContext, and the result is
        // cast straight to AlarmManager.
        AlarmManager am = (AlarmManager)context.getSystemService(TimerTextHelper.insert((serviceSeed * 5 % serviceSeed != 0 ? XorStringDecoder.lastIndexOf(126, "") : ""), 1419));
        am.cancel(pendingIntent);
    }

	private static PendingIntent createPendingIntent(Context context, String delTime, boolean isRing, String pushId, String reqId) {
		Context appContext = context.getApplicationContext();
		// Request code 0 with a fixed action means this receiver can have at most one such alarm
		// at a time.
		Intent intent = new Intent(appContext, ShowScheduleAlarmReceiver.class);
		int actionSeed = TimerTextHelper.insert();
		String action = TimerTextHelper.insert((actionSeed * 2 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 20)), 27);
		intent.setAction(action);
		// An empty or null delTime is not stored, so onReceive then reads null for it; reqId and
		// pushId are stored even when null.
		if (!TextUtils.isEmpty(delTime)) {
			int delTimeSeed = TimerTextHelper.insert();
			String extraDelTime = TimerTextHelper.insert((delTimeSeed * 3 % delTimeSeed == 0 ? "" : TimerTextHelper.insert("", 91)), 1435);
			intent.putExtra(extraDelTime, delTime);
		}
		int isRingSeed = TimerTextHelper.insert();
		intent.putExtra(TimerTextHelper.insert((isRingSeed * 3 % isRingSeed != 0 ? TimerTextHelper.insert("", 117) : ""), 73), isRing);
		int reqIdSeed = TimerTextHelper.insert();
		String extraReqId = TimerTextHelper.insert((reqIdSeed * 2 % reqIdSeed == 0 ? "" : XorStringDecoder.lastIndexOf(83, "")), 135);
		intent.putExtra(extraReqId, reqId);

		int pushIdSeed = TimerTextHelper.insert();
		String extraPushId = TimerTextHelper.insert((pushIdSeed * 2 % pushIdSeed != 0 ? TimerTextHelper.insert("", 25) : ""), 154);
		intent.putExtra(extraPushId, pushId);

		// FLAG_CANCEL_CURRENT discards any earlier matching PendingIntent, so the new extras
		// replace the old ones instead of being kept. FLAG_ONE_SHOT lets it be used once, and
		// FLAG_MUTABLE states its mutability as newer Android versions require.
		int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
		PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, flags);
		return pendingIntent;
	}

    public static void setShowScheduleAlarm(Context context, long time, String delTime, boolean isRing, String pushId, String reqId) {
        // Clearing first keeps a single pending alarm. If exact alarms are not allowed, the old
        // alarm is still removed and no new one is set.
        cancelShowScheduleAlarm(context); // 既存のタイマーをクリア
        if (AppUtils.isEnableScheduleExactAlarm(context)) {
			PendingIntent pendingIntent = createPendingIntent(context, delTime, isRing, pushId, reqId);
			int alarmSeed = XorStringDecoder.lastIndexOf();
			String alarmString = XorStringDecoder.lastIndexOf(85, (alarmSeed * 4 % alarmSeed == 0 ? "" : XorStringDecoder.lastIndexOf(28, "")));
			AlarmManager am = (AlarmManager)context.getSystemService(alarmString);
            // RTC takes wall-clock milliseconds since the epoch and does not wake the device, so a
            // due alarm fires once the device is next awake.
            am.setExact(AlarmManager.RTC, time, pendingIntent);

		}
    }

	//Alarm受信
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent skips straight to the warning below.
		if (intent != null) {
			int actionSeed = TimerTextHelper.insert();
			String action = (actionSeed * 4 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 76));
			String alarm = (Integer.parseInt("") == 0 ? TimerTextHelper.insert(action, 59) : action);
			// Only an intent with this exact action reaches the service; any other action falls
			// through to the warning log.
			if (alarm.equals(intent.getAction())) {
				int delTimeSeed = TimerTextHelper.insert();
				String extraDelTime = TimerTextHelper.insert((delTimeSeed * 4 % delTimeSeed != 0 ? XorStringDecoder.lastIndexOf(41, "") : ""), 5);
				String delTime = intent.getStringExtra(extraDelTime);
				int isRingSeed = TimerTextHelper.insert();
				String extraIsRing = TimerTextHelper.insert((isRingSeed * 2 % isRingSeed == 0 ? "" : TimerTextHelper.insert("", 67)), 1911);
				// Defaults to false when the extra is absent.
				boolean isRing = intent.getBooleanExtra(extraIsRing, false);
				int reqIdSeed = TimerTextHelper.insert();
				String extraReqId = TimerTextHelper.insert((reqIdSeed * 2 % reqIdSeed != 0 ? TimerTextHelper.insert("", 87) : ""), 155);
				String reqId = intent.getStringExtra(extraReqId);
				int pushIdSeed = TimerTextHelper.insert();
				String extraPushId = TimerTextHelper.insert((pushIdSeed * 4 % pushIdSeed == 0 ? "" : XorStringDecoder.lastIndexOf(91, "")), 4);
				String pushId = intent.getStringExtra(extraPushId);

				// Passes reqId before pushId, the reverse of the parameter order in
				// setShowScheduleAlarm and createPendingIntent.
				TodayScheduleControlService.showSchedule(context, delTime, isRing, reqId, pushId);
				// Returning here keeps the warning below for unexpected intents only.
				return;
			}
		}
		// 想定外のアクションを警告ログに出力
		CharSequence[] messageParts = new CharSequence[2];
		int firstSeed = (Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert());
		String first = (firstSeed * 2 % firstSeed != 0 ? TimerTextHelper.insert("", 95) : "");
		if (Integer.parseInt("") == 0) {
			first = TimerTextHelper.insert(first, 50);
		}
		messageParts[0] = first;
		int secondSeed = (Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert());
		String second = (secondSeed * 2 % secondSeed != 0 ? XorStringDecoder.lastIndexOf(26, "") : "");
		messageParts[1] = (Integer.parseInt("") == 0 ? TimerTextHelper.insert(second, 3) : second);
		// Joins both parts into one message for MascotLog.warning.
		MascotLog.warning(TextUtils.concat(messageParts).toString());
	}

	}
