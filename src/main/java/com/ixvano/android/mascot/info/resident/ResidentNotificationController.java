/*
 * Static entry points that switch the resident notification and the run-in-background notification
 * on and off, leaving the notification work itself to ResidentForegroundService and
 * ResidentNotificationUpdateService. showNotification reads VoiceAgentConfig to choose between
 * refreshing the resident notification and, on API levels above 33, showing the background
 * notification when that setting is on. Restarting goes through restartNotificationInner, which
 * restarts the foreground service at once unless StartupSystem.checkBatteryOptimization returns
 * true. In that case it schedules an exact alarm that broadcasts to
 * RestartResidentForegroundReceiver one second later, provided exact alarms are allowed. Four
 * methods log a warning and return early when given a null context.
 */
package com.ixvano.android.mascot.info.resident;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.info.resident.receiver.RestartResidentForegroundReceiver;
import com.ixvano.android.mascot.info.resident.service.ResidentNotificationUpdateService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.ResidentForegroundService;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.concurrent.TimeUnit;

/*
 * 常駐 通知
 */
public class ResidentNotificationController {

    private static final String CLASS_NAME = "";

    private static final boolean DEBUG = false;

    /**
     * 常駐通知の表示更新.
     * @param context
     */
    public static void updateNotification(Context context){
        int check = TimerTextHelper.insert();
        String text = check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(46, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 3);
        }
        // The redraw is handed to the update service, and this method keeps no state, so callers
        // may invoke it whenever the notification content should be refreshed.
        ResidentNotificationUpdateService.updateNotification(context);
    }
    /**
     * 常駐通知有効無効切り替え有効状態.
     * @param context
     */
    public static void showNotification(Context context, boolean isUpdate){
        String numberText = "";
        int flag = Integer.parseInt("");
        int seed = 1;
        int check;
        int divisor;
        int code;
        if (flag != 0) {
            check = 1;
            divisor = 1;
            code = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            code = 6;
            divisor = check;
        }
        int multiplier = 2;
        XorStringDecoder.lastIndexOf(code,
                check * 2 % divisor != 0 ? TimerTextHelper.insert("", 14)
                : "");

        // Without a context nothing can be posted, so this branch only builds a message, logs it
        // as a warning and returns. It neither reads settings nor touches the service.
        if(context == null){
            // Two slots, filled in order below and joined by TextUtils.concat in index order into
            // one log line.
            CharSequence[] parts = new CharSequence[2];
            int step;
            int firstIndex;
            CharSequence[] target;
            int firstCode;
            if (Integer.parseInt("") != 0) {
                step = 12;
                firstIndex = 1;
                target = null;
                firstCode = 0;
            } else {
                target = parts;
                firstIndex = 0;
                firstCode = -35;
                step = 13;
            }
            int firstCheck;
            if (step != 0) {
                firstCode -= 46;
                firstCheck = XorStringDecoder.lastIndexOf();
            } else {
                firstCheck = 1;
                firstCode = 1;
            }
            String first = XorStringDecoder.lastIndexOf(firstCode,
                    firstCheck * 4 % firstCheck == 0 ? ""
                    : TimerTextHelper.insert("", 22));
            int nextStep;
            int secondIndex;
            String nextText;
            if (Integer.parseInt("") != 0) {
                nextStep = 5;
                secondIndex = 0;
                nextText = "";
            } else {
                target[firstIndex] = first;
                nextStep = 3;
                nextText = "";
                target = parts;
                secondIndex = 1;
            }
            int secondCode;
            if (nextStep != 0) {
                secondCode = 529;
            } else {
                numberText = nextText;
                secondCode = 1;
                secondIndex = 1;
            }
            int secondDivisor;
            if (Integer.parseInt(numberText) != 0) {
                secondDivisor = 1;
                multiplier = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                secondDivisor = seed;
            }
            target[secondIndex] = XorStringDecoder.lastIndexOf(secondCode,
                    seed * multiplier % secondDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""));
            MascotLog.warning(TextUtils.concat(parts).toString());
            return;
        }

        // With a context, the resident notification setting decides the path. When it is on, the
        // foreground service's notification is refreshed first. The update service then redraws it
        // only when isUpdate is true, so passing false gives a lighter refresh.
        VoiceAgentConfig configManager = VoiceAgentConfig.getInstance(context);
        if (configManager.getResidentNotificationSetting()) {
            ResidentForegroundService.updateResidentNotification(context);
            if (isUpdate){
                updateNotification(context);
            }
        } else {
            // When the resident notification is off, only API 34 and later can still show the
            // background notification, and only if the run-in-background setting is on. On API 33
            // and below this branch does nothing.
            if(Build.VERSION.SDK_INT > 33){
                if(VoiceAgentConfig.getInstance(context).getRunInBackgroundSetting()){
                    showRunInBackgroundNotification(context);
                }
            }
        }

    }
    /**
     * 常駐通知有効無効切り替え無効状態
     * @param context
     */
    public static void hideNotification(Context context){
        String numberText = "";
        int flag = Integer.parseInt("");
        int seed = 1;
        int check;
        int divisor;
        int code;
        if (flag != 0) {
            check = 1;
            divisor = 1;
            code = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            code = 67;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(code,
                check * 2 % divisor != 0 ? TimerTextHelper.insert("", 82)
                : "");

        // A null context is logged and ignored here, as in showNotification. Unlike
        // showNotification, the enabled path reads no setting and always refreshes the foreground
        // service's notification.
        if(context == null){
            // Same two-part message layout as in showNotification: slot 0 first, slot 1 second,
            // joined in index order.
            CharSequence[] parts = new CharSequence[2];
            int step;
            int base;
            int firstIndex;
            CharSequence[] target;
            if (Integer.parseInt("") != 0) {
                step = 13;
                target = null;
                base = 256;
                firstIndex = 1;
            } else {
                base = 893;
                step = 15;
                target = parts;
                firstIndex = 0;
            }
            int firstCode;
            int firstCheck;
            if (step != 0) {
                firstCode = base / 212;
                firstCheck = XorStringDecoder.lastIndexOf();
            } else {
                firstCheck = 1;
                firstCode = 1;
            }
            String first = XorStringDecoder.lastIndexOf(firstCode,
                    firstCheck * 3 % firstCheck == 0 ? ""
                    : TimerTextHelper.insert("", 65));
            int nextStep;
            int secondIndex;
            String nextText;
            if (Integer.parseInt("") != 0) {
                nextStep = 10;
                secondIndex = 0;
                nextText = "";
            } else {
                target[firstIndex] = first;
                nextStep = 12;
                nextText = "";
                target = parts;
                secondIndex = 1;
            }
            int secondCode;
            if (nextStep != 0) {
                secondCode = 5;
            } else {
                secondCode = 1;
                secondIndex = 1;
                numberText = nextText;
            }
            int multiplier;
            int secondDivisor;
            if (Integer.parseInt(numberText) != 0) {
                multiplier = 1;
                secondDivisor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                multiplier = 3;
                secondDivisor = seed;
            }
            target[secondIndex] = XorStringDecoder.lastIndexOf(secondCode,
                    seed * multiplier % secondDivisor != 0 ? TimerTextHelper.insert("", 54)
                    : "");
            MascotLog.warning(TextUtils.concat(parts).toString());
            return;
        }

        // 常駐通知を更新
        ResidentForegroundService.updateResidentNotification(context);

    }

    /**
     * 常駐通知再表示
     * @param context
     */
    public static void restartNotification(Context context,int what) {
        int check = TimerTextHelper.insert();
        String text = check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(93, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        // showWhat is true, so the what value reaches either the service restart or the alarm
        // intent's extra.
        restartNotificationInner(context, what, true);
    }
    /**
     * 常駐通知再表示
     * @param context
     */
    public static void restartNotification(Context context) {
        int check = TimerTextHelper.insert();
        String text = check * 2 % check == 0 ? ""
                : TimerTextHelper.insert("", 18);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        // what is fixed at 0 but is never used, because showWhat is false. That selects the
        // service overload without what and, on the alarm path, the intent action that carries no
        // extra.
        restartNotificationInner(context, 0, false);
    }

    /**
     * Restarts the resident foreground service. If checkBatteryOptimization returns false, the
     * restart happens immediately, passing what only when showWhat is true. Otherwise the restart
     * is deferred to a broadcast one second later. If exact alarms may not be scheduled, nothing
     * is restarted at all and the call returns silently.
     */
    private static void restartNotificationInner(Context context, int what, boolean showWhat) {
        int check;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            code = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            code = -11;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(code,
                check * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 95));

        if (!StartupSystem.checkBatteryOptimization(context)) {
            if (showWhat) {
                ResidentForegroundService.restartForeground(context, what);
            } else {
                ResidentForegroundService.restartForeground(context);
            }
        } else {
            // This is the only guard on the deferred path. Without exact-alarm permission no alarm
            // is set and no fallback runs.
            if (AppUtils.isEnableScheduleExactAlarm(context)) {
                // アラームでフォアグランドを再開する
                int serviceCheck = XorStringDecoder.lastIndexOf();
                // The returned object is cast to AlarmManager below, so this lookup has to yield
                // the alarm service or the cast throws ClassCastException.
                Object systemService = context.getSystemService(XorStringDecoder.lastIndexOf(145,
                        serviceCheck * 5 % serviceCheck == 0 ? ""
                        : XorStringDecoder.lastIndexOf(114, "")));
                Intent intent;
                AlarmManager alarmManager;
                if (Integer.parseInt("") != 0) {
                    intent = null;
                    alarmManager = null;
                } else {
                    alarmManager = (AlarmManager) systemService;
                    intent = new Intent();
                }
                // An explicit component, so the broadcast is delivered only to
                // RestartResidentForegroundReceiver in this app.
                intent.setClass(context, RestartResidentForegroundReceiver.class);
                // The two restart kinds get different actions, and only the showWhat form carries
                // what as an int extra. For example, restartNotification(context, 2) yields an
                // intent with the extra set to 2, while restartNotification(context) yields the
                // other action with no extra.
                if (showWhat) {
                    int actionCheck = XorStringDecoder.lastIndexOf();
                    intent.setAction(XorStringDecoder.lastIndexOf(5,
                            actionCheck * 3 % actionCheck == 0 ? ""
                            : XorStringDecoder.lastIndexOf(28, "")));
                    int extraCheck = XorStringDecoder.lastIndexOf();
                    intent.putExtra(XorStringDecoder.lastIndexOf(4,
                            extraCheck * 4 % extraCheck == 0 ? ""
                            : XorStringDecoder.lastIndexOf(75, "")), what);
                } else {
                    int actionCheck = XorStringDecoder.lastIndexOf();
                    intent.setAction(XorStringDecoder.lastIndexOf(58,
                            actionCheck * 3 % actionCheck != 0
                            ? TimerTextHelper.insert("", 86)
                            : ""));
                }
                // The request code is always 0, and PendingIntent identity ignores extras. A
                // second call with the same action therefore maps to the same PendingIntent.
                // FLAG_CANCEL_CURRENT cancels the earlier one, so a pending restart is replaced
                // and the newest what value wins. FLAG_IMMUTABLE is required for apps targeting
                // API 31 and later.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                        0, intent, PendingIntent.FLAG_CANCEL_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE);
                // 1sec後
                long deckMillis = TimeUnit.SECONDS.toMillis(1L);
                // ELAPSED_REALTIME_WAKEUP counts time since boot, including deep sleep, and wakes
                // the device. The broadcast therefore arrives about 1000 ms after this call even
                // with the screen off, and setExact keeps the system from batching it later.
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + deckMillis,
                        pendingIntent);
            }
        }
    }


    /**
     * 定期測位更新時の通知　有効状態
     * @param context
     */
    public static void showRegularLocation(Context context){
        int check = TimerTextHelper.insert();
        String text = check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 44);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -88);
        }
        // 常駐通知を更新
        ResidentForegroundService.updateResidentNotification(context);
    }
    /**
     * 常駐通知定期測位更新 無効状態.
     * @param context
     */
    public static void hideRegularLocation(Context context){
        // Only ResidentNotificationControllerException is caught and ignored. Any other runtime
        // exception from the refresh still reaches the caller, and showRegularLocation has no such
        // guard at all.
        try {
            int check = TimerTextHelper.insert();
            String text = check * 3 % check != 0 ? TimerTextHelper.insert("", 126)
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 151);
            }
            // 常駐通知を更新
            ResidentForegroundService.updateResidentNotification(context);
        }catch (ResidentNotificationControllerException e){
            // 無視する
        }
    }

    /**
     * バックグラウンド起動通知表示.
     *
     * @param context
     */
    public static void showRunInBackgroundNotification(Context context) {
        int flag = Integer.parseInt("");
        int seed = 1;
        int check;
        int divisor;
        int code;
        if (flag != 0) {
            check = 1;
            divisor = 1;
            code = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            code = 54;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(code,
                check * 5 % divisor != 0 ? TimerTextHelper.insert("", 44)
                : "");

        // A null context only produces a single warning line. The service is not started, so the
        // caller sees no error.
        if (context == null) {
            int messageDivisor;
            int messageCode;
            if (Integer.parseInt("") != 0) {
                messageDivisor = 1;
                messageCode = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                messageCode = 6;
                messageDivisor = seed;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(messageCode,
                    seed * 4 % messageDivisor != 0 ? TimerTextHelper.insert("", 126)
                    : ""));
            return;
        }

        // No setting is checked here, so callers decide when to show it. showNotification, for
        // instance, checks the API level and the run-in-background setting before calling.
        ResidentForegroundService.startRunInBackground(context);
    }

    /**
     * バックグラウンド起動通知非表示.
     *
     * @param context
     */
    public static void hideRunInBackgroundNotification(Context context) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 2 % check == 0
                ? ""
                : TimerTextHelper.insert("", 70), 345);

        // A null context is logged and the stop is skipped, so any background notification already
        // showing stays up.
        if (context == null) {
            int messageCheck = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(messageCheck * 3 % messageCheck != 0
                    ? XorStringDecoder.lastIndexOf(119, "")
                    : "", 6));
            return;
        }

        // Stopped through the same service that startRunInBackground used, keeping start and stop
        // paired on one owner.
        ResidentForegroundService.stopRunInBackground(context);
    }
}
