package com.ixvano.android.mascot.alarm;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.startup.store.ContractStatusSchema;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Helpers of the alarm clock shared by the list, the detail screen, the ringing screen, the receivers and
 * the provider: alarm id checks, texts of times and repeat settings, default alarm data, the flags of a
 * ringing alarm and the repair of alarm states left over from an interrupted ringing.
 */
public final class AlarmUtils {

    /** Alarm states stored in the DB (see AlarmReceiver): silent, fired, snoozing, last fire. */
    public static final int STATE_SILENT = 0;
    public static final int STATE_FIRED = 1;
    public static final int STATE_SNOOZE = 2;
    public static final int STATE_LAST_FIRED = 3;

    /** Repeat kinds stored in the DB (see AlarmRepeatCalculate). */
    public static final int REPEAT_ONCE = 1;
    public static final int REPEAT_EVERYDAY = 2;
    public static final int REPEAT_DAY_OF_WEEK = 3;

    /** Day value that stands for "except holidays" in a repeat-day list (see AlarmRepeatCalculate). */
    private static final int REPEAT_DAY_EXCEPT_HOLIDAY = 9;

    private static final int MINUTES_OF_HOUR = 60;
    private static final long MILLIS_OF_MINUTE = 60 * 1000L;

    /** True while an alarm is ringing (set by AlarmExecutedManager/AlarmExecutedService). */
    private static volatile boolean sFiredFlag = false;
    /** True while AlarmReceiver keeps relaunching the ringing screen. */
    private static volatile boolean sStartFlag = false;
    /** The list switch that is being turned on or off while its server sync runs. */
    private static WeakReference<CompoundButton> sAlarmRegistrationSwitch = null;

    private static Toast sToast = null;

    private AlarmUtils() {
    }

    /**
     * Shows a short toast, replacing the one shown before.
     */
    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * @return true when the id can be an alarm id of the DB (ids start at 1).
     */
    public static boolean checkIsAlarmId(int alarmId) {
        return alarmId >= 1;
    }

    /**
     * Matches the alarm states of the DB with the ringing state of the app. An alarm left in a fired state
     * while nothing rings (the process died while ringing) goes back to silent and is set again.
     *
     * @return true when an alarm is ringing now.
     */
    public static boolean matchingAlarmState(Context context) {
        if (context == null) {
            return false;
        }
        AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(context);
        int[] firedIds = dbHelper.findFiredAlarmId();
        if (firedIds == null || firedIds.length == 0) {
            return false;
        }
        if (sFiredFlag) {
            return true;
        }
        AlarmStateManager stateManager = new AlarmStateManager(context);
        for (int alarmId : firedIds) {
            if (!checkIsAlarmId(alarmId)) {
                continue;
            }
            AlarmData data = dbHelper.findAlarmData(alarmId);
            dbHelper.updateState(alarmId, STATE_SILENT);
            if (data == null) {
                continue;
            }
            if (data.getRepeat() == REPEAT_ONCE) {
                dbHelper.updateAlarmSetting(alarmId, false);
                stateManager.cancelAlarm(alarmId);
            } else if (data.isAlarmSetting() && stateManager.setNextAlarm(alarmId) == -1) {
                dbHelper.updateAlarmSetting(alarmId, false);
                stateManager.cancelAlarm(alarmId);
            }
            AlarmPreference.deleteFactor(context, alarmId);
            AlarmPreference.deleteAlarmExecuteTime(context, alarmId);
        }
        stateManager.cancelFailSafeAlarm();
        AlarmNotificationManager.setNotification(context);
        return false;
    }

    public static void setFiredFlag(boolean fired) {
        sFiredFlag = fired;
    }

    public static void setStartFlag(boolean start) {
        sStartFlag = start;
    }

    public static boolean isStartFlag() {
        return sStartFlag;
    }

    /**
     * @return true when the alarm rang early because of a push (weather or train) and has a factor stored.
     */
    public static boolean isEarlyAlarmRinged(Context context, int alarmId) {
        return !TextUtils.isEmpty(AlarmPreference.getFactor(context, alarmId));
    }

    /**
     * @return {hours, minutes} of the given number of minutes.
     */
    public static long[] changeMinutesToHoursAndMinutes(long minutes) {
        return new long[]{minutes / MINUTES_OF_HOUR, minutes % MINUTES_OF_HOUR};
    }

    /**
     * @return the alarm time as "H:mm".
     */
    public static String changeStringAlarmSettingsTime(int hour, int minute) {
        return String.format(Locale.JAPAN, "%d:%02d", hour, minute);
    }

    /**
     * Text of the repeat setting: the repeat kind, or for "days of week" the chosen days.
     *
     * @param withExceptHoliday true to add the "except holidays" item when it is chosen.
     */
    public static String getTextRepeatSetting(Context context, int repeat, int[] repeatDays, boolean withExceptHoliday) {
        Resources resources = context.getResources();
        String[] repeatTexts = resources.getStringArray(R.array.alarm_setting_repeat);
        if (repeat != REPEAT_DAY_OF_WEEK || repeatDays == null) {
            int index = repeat - 1;
            return (index >= 0 && index < repeatTexts.length) ? repeatTexts[index] : repeatTexts[0];
        }
        String[] dayTexts = resources.getStringArray(R.array.alarm_setting_repeat_date);
        StringBuilder builder = new StringBuilder();
        boolean exceptHoliday = false;
        for (int day : repeatDays) {
            if (day == REPEAT_DAY_EXCEPT_HOLIDAY) {
                exceptHoliday = true;
            } else if (day >= 0 && day < dayTexts.length - 1) {
                if (builder.length() > 0) {
                    builder.append(resources.getString(R.string.alarm_repeat_date_separator));
                }
                builder.append(dayTexts[day]);
            }
        }
        if (builder.length() == 0) {
            return repeatTexts[REPEAT_DAY_OF_WEEK - 1];
        }
        if (withExceptHoliday && exceptHoliday) {
            builder.append(resources.getString(R.string.alarm_repeat_date_separator))
                    .append(dayTexts[dayTexts.length - 1]);
        }
        return builder.toString();
    }

    /**
     * @return the contract state of the early-alarm service kept by the start-up sequence
     * (ContractStatusSchema.CONTRACT_STATUS_*; 2 is contracted).
     */
    public static int getContractStatus(Context context) {
        StartupDataStore dataStore = new StartupDataStore(context);
        return dataStore.getInt(ContractStatusSchema.CONTRACT, ContractStatusSchema.CONTRACT_STATUS_NO_CONTRACT);
    }

    /**
     * @return a new alarm with the default settings of the detail screen.
     */
    public static AlarmData getDefaultData(Context context) {
        AlarmData data = new AlarmData();
        java.util.Calendar now = java.util.Calendar.getInstance();
        data.setAlarmId(-1);
        data.setAlarmSetting(true);
        data.setLabel(context.getString(R.string.alarm_default_label));
        data.setAlarmTimeHour(now.get(java.util.Calendar.HOUR_OF_DAY));
        data.setAlarmTimeMinute(now.get(java.util.Calendar.MINUTE));
        data.setState(STATE_SILENT);
        data.setRepeat(REPEAT_ONCE);
        data.setRepeatDay(new int[]{-1});
        data.setRingtone(getDefaultRingtone());
        data.setVolume(5);
        data.setRingTime(4);
        data.setInterval(5);
        data.setSnoozeCount(Integer.MAX_VALUE);
        data.setSnoozeRemainingCount(Integer.MAX_VALUE);
        data.setVibrate(true);
        data.setMannerModeSetting(false);
        data.setRecommendAlarmFlag(0);
        data.setWeatherEarlyAlarmSetting(false);
        data.setWeatherEarlyAlarmTime(30);
        data.setTrainEarlyAlarmSetting(false);
        data.setTrainEarlyAlarmTime(30);
        return data;
    }

    /**
     * @param restTime milliseconds until the alarm rings (as AlarmStateManager.setNextAlarm returns).
     * @return the "alarm rings in ..." text.
     */
    public static String getTextNextAlarm(Context context, long restTime) {
        long minutes = (restTime + MILLIS_OF_MINUTE - 1) / MILLIS_OF_MINUTE;
        long days = minutes / (24 * MINUTES_OF_HOUR);
        long[] hoursAndMinutes = changeMinutesToHoursAndMinutes(minutes % (24 * MINUTES_OF_HOUR));
        if (days > 0) {
            return context.getString(R.string.alarm_next_alarm_days, days, hoursAndMinutes[0], hoursAndMinutes[1]);
        }
        return context.getString(R.string.alarm_next_alarm, hoursAndMinutes[0], hoursAndMinutes[1]);
    }

    /**
     * @return the text cut to at most maxLength code points.
     */
    public static String cutString(String text, int maxLength) {
        if (text == null || text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        if (maxLength <= 0) {
            return "";
        }
        return text.substring(0, text.offsetByCodePoints(0, maxLength));
    }

    public static void setAlarmRegistrationSwitch(CompoundButton button) {
        sAlarmRegistrationSwitch = button == null ? null : new WeakReference<>(button);
    }

    public static CompoundButton getAlarmRegistrationSwitch() {
        return sAlarmRegistrationSwitch == null ? null : sAlarmRegistrationSwitch.get();
    }

    /**
     * @return the system's default alarm sound.
     */
    public static String getDefaultRingtone() {
        return Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
    }

    /**
     * Turns every alarm off and cancels it (the alarm notification channel was turned off).
     *
     * @return true when at least one alarm was on.
     */
    public static boolean unregisterAlarm(Context context) {
        AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(context);
        int[] onIds = dbHelper.findOnAlarmId();
        if (onIds == null || onIds.length == 0) {
            return false;
        }
        AlarmStateManager stateManager = new AlarmStateManager(context);
        boolean unregistered = false;
        for (int alarmId : onIds) {
            if (!checkIsAlarmId(alarmId)) {
                continue;
            }
            stateManager.cancelAlarm(alarmId);
            dbHelper.updateAlarmSetting(alarmId, false);
            dbHelper.updateState(alarmId, STATE_SILENT);
            AlarmPreference.deleteEarlyAlarmRingTime(context, alarmId);
            unregistered = true;
        }
        AlarmNotificationManager.setNotification(context);
        return unregistered;
    }

    /**
     * @return true while the screen is locked.
     */
    public static boolean isKeyguard(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * Sets the early ring time of an alarm that a push asked for (weather or train) and arms the alarm at that
     * time; the push data are kept (AlarmPushInfo: push id, request id, DM link, in the order AlarmPushEvent hands
     * them) for the logs of the ringing (AlarmReceiver, AlarmNotificationReceiver).
     *
     * @param alarmIdText the alarm id of the push
     * @param timeMillis  milliseconds before the set time at which the alarm rings
     */
    public static void registerEarlyAlarm(Context context, String alarmIdText, int timeMillis, String lawData,
                                          String deviceId, String factorType, String extra) {
        int alarmId;
        try {
            alarmId = Integer.parseInt(alarmIdText);
        } catch (NumberFormatException e) {
            return;
        }
        if (!checkIsAlarmId(alarmId)) {
            return;
        }
        AlarmPreference.setAlarmPushInfo(context, alarmId, new AlarmPushInfo(lawData, deviceId, extra));
        AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(context);
        AlarmData data = dbHelper.findAlarmData(alarmId);
        if (data == null || !data.isAlarmSetting() || data.getState() != STATE_SILENT) {
            return;
        }
        AlarmStateManager stateManager = new AlarmStateManager(context);
        long restTime = stateManager.setNextAlarm(alarmId);
        if (restTime < 0) {
            return;
        }
        long earlyTime = System.currentTimeMillis() + restTime - timeMillis;
        if (earlyTime <= System.currentTimeMillis()) {
            return;
        }
        AlarmPreference.setEarlyAlarmRingTime(context, alarmId, earlyTime);
        stateManager.setEarlyAlarm(alarmId, earlyTime, factorType);
    }

    /**
     * Checks that the alarm a card or a URL scheme names still exists; shows a toast when it does not.
     *
     * @param mode kind of the alarm screen to open (4 alarm, 5 weather, 6 train)
     * @return true when the alarm can be opened.
     */
    public static boolean checkAlarmDataState(Context context, int alarmId, int mode) {
        return checkAlarmDataState(context, alarmId, mode, null, null, null);
    }

    /**
     * Checks that the alarm a URL scheme names can be opened: its mode is one of the alarm screen's (4 alarm,
     * 5 weather, 6 train; -1 is a type the scheme does not know), the alarm exists and, when the scheme gives its
     * time (alarmTime, in the form the alarm times are sent to the server), the alarm still rings at that time.
     * Shows the scheme's message (or the default one) when it can't.
     */
    public static boolean checkAlarmDataState(Context context, int alarmId, int mode, String message,
                                              String voiceRead, String alarmTime) {
        AlarmData data = mode < 0 || !checkIsAlarmId(alarmId) ? null
                : new AlarmInfoDbHelper(context).findAlarmData(alarmId);
        if (data == null || !TextUtils.isEmpty(alarmTime) && !alarmTime.equals(
                changeStringAlarmSettingsTime(data.getAlarmTimeHour(), data.getAlarmTimeMinute()))) {
            showToast(context, TextUtils.isEmpty(message)
                    ? context.getString(R.string.alarm_find_result_not_exist) : message);
            return false;
        }
        return true;
    }

    /**
     * Opens the alarm list tab of the top screen.
     */
    public static void startAlarmList(Context context) {
        Intent intent = new Intent(context, TabContentsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    /**
     * Registers alarms from a voice command: on success the first alarm is set and synced with the server.
     * @return the last registered alarm id, -1 on error, -2 when the save limit is hit
     */
    public static int insertAlarmList(Context context, android.app.Activity activity,
            java.util.ArrayList<AlarmData> alarmList, int order, int userKind) {
        int alarmId = (int) new AlarmInfoDbHelper(context).insertAlarm(alarmList, order);
        if (alarmId >= 0 && order != 3) {
            new AlarmStateManager(context).setNextAlarm(alarmId);
            AlarmPreference.deleteEarlyAlarmRingTime(context, alarmId);
            new AlarmServerSyncTask(activity != null ? activity : context, null).executeSyncAlarmData();
        }
        return alarmId;
    }

    /**
     * Registers the alarms of an optimized-alarm card (order 3: registered switched off), tells errors
     * by toast and on success opens the alarm list (fromTop: called from the top screen or the -1 screen).
     */
    public static void insertOptimizedAlarmList(android.app.Activity activity,
            java.util.ArrayList<AlarmData> alarmList, int order, boolean fromTop) {
        int alarmId = insertAlarmList(activity, activity, alarmList, order, 0);
        if (alarmId == -2) {
            showToast(activity, activity.getString(R.string.alarm_save_error_limit));
        } else if (alarmId < 0) {
            showToast(activity, activity.getString(R.string.alarm_db_error_text));
        } else {
            startAlarmList(activity);
        }
    }

    /** The voice-recognition conflict dialog: OK makes the named user give the microphone up. */
    public static void onConflictUserDialogClick(Context context,
            com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl.UserKind userKind,
            android.content.DialogInterface dialog, int which) {
        if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
            com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl.getInstance(context).release(userKind);
        }
        dialog.dismiss();
    }
}
