/*
 * Schedules alarms that remove shown information and handles those alarms when they arrive. Two
 * static setters register AlarmManager alarms whose broadcast PendingIntents point back at this
 * receiver, and onReceive chooses its work by the delivered action. On the per-item path, the
 * request ID travels in both the data URI and an extra, and on delivery it is passed to
 * InformationPushService.hideInformation. On the improvement-report path, no ID travels, and on
 * delivery the fixed improvement-report notification is cancelled. Action, data and extra strings
 * are built at run time through TimerTextHelper and XorStringDecoder, so the strings built when
 * scheduling must equal the ones onReceive compares against.
 */
package com.ixvano.android.mascot.info.push.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.information.Information;
import com.ixvano.android.mascot.info.push.service.InformationPushService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * 情報の自動削除処理を行うブロードキャストレシーバ<br>
 */
public class InformationAutoDeleteReceiver extends BroadcastReceiver {

    /**
     * データリクエストID.
     */
    private static final String DATA_REQ_ID = "";

    /**
     * インテントエクストラのリクエストIDを取得するための名前
     */
    private static final String EXTRA_REQ_ID = "";
    private static final boolean DEBUG = false;

    /**
     * 機能改善報告通知アラーム用インテンドアクション名.
     */
    private static final String ACTION_AUTO_DELETE_IMPROVEMENT_REPORT_NOTIFICATION = "";

    /**
     * アラーム用インテンドアクション名.
     */
    private static final String ACTION_AUTO_DELETE_NOTIFICATION = "";

    /**
     * ブロードキャストレシーバ名.
     */
    private static final String CLASS_NAME = "";

    /**
     * 機能改善報告用の通知を表示するためのアラームに登録するインテント用のペンドインテントの作成.
     *
     * @param context Application Context
     * @return Intent PendingIntent
     */

    private static PendingIntent createImprovementReportPendingIntent(final Context context) {
        // Builds an explicit broadcast intent for this receiver that carries only an action, with
        // no data or extras. Repeated calls therefore produce intents equal under
        // Intent.filterEquals, and so map to the same PendingIntent for request code 0, as long as
        // the built action is the same.
        Intent intent = new Intent(context.getApplicationContext(),
                InformationAutoDeleteReceiver.class);
        int actionKey = TimerTextHelper.insert();
        // This action is what onReceive must recognise in order to cancel the improvement-report
        // notification. If the string built here and the one built in onReceive differ, the alarm
        // still fires but ends in the unknown-action warning branch.
        intent.setAction(TimerTextHelper.insert(actionKey * 2 % actionKey != 0
                ? TimerTextHelper.insert("", 117)
                : "", 3));
        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras,
        // and FLAG_ONE_SHOT lets it be sent once. FLAG_MUTABLE supplies the explicit mutability
        // flag that apps targeting Android 12 or later must set on every PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * 各リクエストIDに紐づく通知表示処理用のペンドインテントの作成.
     *
     * @param context     Application Context
     * @param information 情報データ
     * @return Intent PendingIntent
     */

    private static PendingIntent createPendingIntent(final Context context, final Information information) {
        // Only information that has a deletion time, meaning getDelTimeMills is not -1, gets an
        // intent. A null context, null information or a -1 deletion time goes to the else branch,
        // which logs a warning and returns null so the caller schedules nothing.
        if (context != null && information != null && information.getDelTimeMills() != -1L) {
            Intent intent = new Intent(context.getApplicationContext(),
                    InformationAutoDeleteReceiver.class);
            int dataKey = TimerTextHelper.insert();
            // The data URI is a built prefix followed by the request ID, so request IDs "A1" and
            // "B2" give two different URIs. Because data takes part in Intent.filterEquals, each
            // request ID gets its own PendingIntent and its own alarm, even though all of them use
            // request code 0.
            Uri dataUri = Uri.parse(TextUtils.concat(TimerTextHelper.insert(dataKey * 5 % dataKey == 0
                    ? "" : XorStringDecoder.lastIndexOf(70, ""), 697),
                    information.getReqId()).toString());
            intent.setData(dataUri);
            int actionKey = TimerTextHelper.insert();
            intent.setAction(TimerTextHelper.insert(actionKey * 3 % actionKey != 0
                    ? XorStringDecoder.lastIndexOf(53, "")
                    : "", 371));
            int extraKey = TimerTextHelper.insert();
            // The request ID is also stored as a string extra, and onReceive reads it back from
            // the extra, not from the URI. The extra key built here must therefore match the key
            // onReceive builds when it calls getStringExtra.
            intent.putExtra(TimerTextHelper.insert(2 * extraKey % extraKey == 0
                    ? ""
                    : TimerTextHelper.insert("", 81), 103), information.getReqId());
            // For a request ID that is already scheduled, FLAG_UPDATE_CURRENT updates the existing
            // PendingIntent instead of creating a second one.
            return PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            // 警告メッセージを組み立てて出力
            int multiplier = 4;
            int step = 2;
            int suffixIndex = 0;
            // Assembles a warning as a two-element CharSequence array holding a prefix and then a
            // suffix, both produced by the string helpers, and joins them with TextUtils.concat
            // for MascotLog.warning.
            CharSequence[] messageParts = new CharSequence[2];
            int key;
            int index;
            CharSequence[] target;
            if (Integer.parseInt("") != 0) {
                key = 1;
                index = 1;
                target = null;
            } else {
                key = TimerTextHelper.insert();
                target = messageParts;
                index = 0;
            }
            String prefix;
            if (key * 4 % key == 0) {
                prefix = "";
            } else {
                prefix = TimerTextHelper.insert("", 27);
            }
            String numberText;
            if (Integer.parseInt("") != 0) {
                step = 11;
                numberText = "";
            } else {
                prefix = TimerTextHelper.insert(prefix, 31);
                numberText = "";
            }
            if (step != 0) {
                target[index] = prefix;
                target = messageParts;
                numberText = "";
                suffixIndex = 1;
            }
            int secondKey;
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                multiplier = 1;
                secondKey = 1;
                divisor = 1;
                suffixIndex = 1;
            } else {
                secondKey = TimerTextHelper.insert();
                divisor = secondKey;
            }
            String suffix;
            if (secondKey * multiplier % divisor != 0) {
                suffix = XorStringDecoder.lastIndexOf(124, "");
            } else {
                suffix = "";
            }
            target[suffixIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 1) : suffix;
            MascotLog.warning(TextUtils.concat(messageParts).toString());
            // A null return tells setDeleteNotificationTimer not to register any alarm.
            return null;
        }
    }

    /**
     * 機能改善報告用アラーム設定処理を行う。
     *
     * @param context    Application Context
     * @param delTimeMan アラームの削除タイミング
     */
    public static void setDeleteImprovementReportNotificationTimer(
            final Context context, final long delTimeMan) {
        // The trigger time is wall-clock milliseconds for AlarmManager.RTC, so it is compared with
        // System.currentTimeMillis. A null context, or a time at or before now such as delTimeMan
        // = now - 1, schedules nothing and logs nothing.
        final long currentMills = System.currentTimeMillis();
        if (context != null && currentMills < delTimeMan) {
            PendingIntent pendingIntent = null;
            AlarmManager alarmMgr = null;

            // The PendingIntent must exist before the cancel call below. cancel removes any
            // pending alarm whose intent matches this one, so calling this method again replaces
            // the report alarm rather than adding a second one.
            pendingIntent = createImprovementReportPendingIntent(
                    context);
            int serviceKey = TimerTextHelper.insert();
            alarmMgr = (AlarmManager) context
                    .getSystemService(TimerTextHelper.insert(serviceKey * 3 % serviceKey == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(105, ""), 2475));

            // 設定されているアラーム情報をキャンセル
            alarmMgr.cancel(pendingIntent);
            // 新しくアラームを設定
            if (AppUtils.isEnableScheduleExactAlarm(context)) {
                // setExact is used only when AppUtils reports that exact alarms may be scheduled;
                // otherwise set lets the system defer delivery. RTC is not a wakeup type, so a
                // sleeping device gets the broadcast only when it next wakes.
                alarmMgr.setExact(
                        AlarmManager.RTC, delTimeMan, pendingIntent);
            } else {
                alarmMgr.set(AlarmManager.RTC, delTimeMan, pendingIntent);
            }
        }
    }


    /**
     * 情報の自動削除用アラーム設定処理を行う。
     *
     * @param context     Application Context
     * @param information 情報データ
     * @param delTimeMan  アラームの削除タイミング
     */
    public static void setDeleteNotificationTimer(
            final Context context, Information information, final long delTimeMan) {
        // A null PendingIntent means the context or information was missing or had no deletion
        // time. In that case no alarm is set and only a warning is logged.
        final PendingIntent pendingIntent = createPendingIntent(
                context, information);
        if (pendingIntent != null) {
            int serviceKey = TimerTextHelper.insert();
            AlarmManager alarmMgr = (AlarmManager) context
                    .getSystemService(TimerTextHelper.insert(serviceKey * 5 % serviceKey == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(110, ""), 799));
            // Android12以上の場合はsetを使用する
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Unlike the improvement-report alarm, this one uses ELAPSED_REALTIME, so
                // delTimeMan counts from device boot as SystemClock.elapsedRealtime does, not
                // wall-clock time. No past-time check is made, and AlarmManager fires a past
                // trigger time at once. Setting an alarm for a PendingIntent equal to a scheduled
                // one replaces the earlier alarm, so no cancel is needed first.
                alarmMgr.set(AlarmManager.ELAPSED_REALTIME, delTimeMan, pendingIntent);
            } else {
                // Below Android 12, setExact needs no exact-alarm permission, so the alarm fires
                // at the given time. From Android 12 on, exact alarms require that permission,
                // which plain set does not.
                alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME, delTimeMan, pendingIntent);
            }

        } else {
            // 警告メッセージを組み立てて出力
            CharSequence[] messageParts = new CharSequence[2];
            // Builds the same kind of two-part warning as createPendingIntent does and logs it
            // through MascotLog.warning.
            int firstCheck = Integer.parseInt("");
            int suffixIndex = 0;
            int secondKey = 1;
            CharSequence[] target;
            int key;
            int index;
            if (firstCheck != 0) {
                target = null;
                key = 1;
                index = 1;
            } else {
                key = TimerTextHelper.insert();
                target = messageParts;
                index = 0;
            }
            String prefix;
            if (key * 3 % key != 0) {
                prefix = XorStringDecoder.lastIndexOf(55, "");
            } else {
                prefix = "";
            }
            int secondCheck = Integer.parseInt("");
            int multiplier = 5;
            String numberText;
            int step;
            if (secondCheck != 0) {
                numberText = "";
                step = 5;
            } else {
                prefix = TimerTextHelper.insert(prefix, 60);
                step = 15;
                numberText = "";
            }
            if (step != 0) {
                target[index] = prefix;
                target = messageParts;
                numberText = "";
                suffixIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                suffixIndex = 1;
                multiplier = 1;
            } else {
                secondKey = TimerTextHelper.insert();
                divisor = secondKey;
            }
            String suffix;
            if (secondKey * multiplier % divisor != 0) {
                suffix = TimerTextHelper.insert("", 10);
            } else {
                suffix = "";
            }
            target[suffixIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 166) : suffix;
            // This warning is the only effect of this branch; the caller gets no other sign that
            // scheduling was skipped.
            MascotLog.warning(TextUtils.concat(messageParts).toString());
        }
    }

    /**
     * Chooses its work by the intent action: the request-ID action hides that information, the
     * improvement-report action cancels its notification, and an unknown action or a null intent
     * is only logged. The locals declared first are shared by every warning branch below, which
     * reuse and overwrite them.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String numberText = "";
        int step = 11;
        CharSequence[] target = null;
        int multiplier = 5;
        int suffixIndex = 0;
        int secondKey = 1;
        if (intent != null) {
            // ACTION名から処理内容ごとに分岐
            int actionKey = TimerTextHelper.insert();
            // The delete action is built at run time and compared by calling equals on the built
            // string with intent.getAction, so an intent with a null action fails this match
            // instead of throwing.
            String deleteAction;
            if (actionKey * 3 % actionKey != 0) {
                deleteAction = XorStringDecoder.lastIndexOf(80, "");
            } else {
                deleteAction = "";
            }
            //　情報の自動削除
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(deleteAction, 208) : deleteAction)
                    .equals(intent.getAction())) {
                int extraKey = TimerTextHelper.insert();
                // The request ID is taken from the extra that createPendingIntent wrote; the data
                // URI is not read here.
                final String reqId = intent
                        .getStringExtra(TimerTextHelper.insert(extraKey * 3 % extraKey != 0
                                ? TimerTextHelper.insert("", 57)
                                : "", 103));
                // TextUtils.isEmpty is true for both null and zero-length values, so
                // hideInformation is only ever called with a non-empty request ID.
                if (!TextUtils.isEmpty(reqId)) {
                    // 対象の情報を削除
                    InformationPushService.hideInformation(context, reqId);
                } else {
                    // 警告メッセージを組み立てて出力
                    CharSequence[] messageParts = new CharSequence[2];
                    int key;
                    int index;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        index = 1;
                    } else {
                        key = TimerTextHelper.insert();
                        target = messageParts;
                        index = 0;
                    }
                    String prefix;
                    if (key * 3 % key == 0) {
                        prefix = "";
                    } else {
                        prefix = XorStringDecoder.lastIndexOf(43, "");
                    }
                    int innerStep;
                    String innerNumberText;
                    if (Integer.parseInt("") != 0) {
                        innerStep = 12;
                        innerNumberText = "";
                    } else {
                        prefix = TimerTextHelper.insert(prefix, 975);
                        innerNumberText = "";
                        innerStep = 8;
                    }
                    if (innerStep != 0) {
                        target[index] = prefix;
                        target = messageParts;
                        innerNumberText = "";
                        suffixIndex = 1;
                    }
                    int divisor;
                    if (Integer.parseInt(innerNumberText) != 0) {
                        divisor = 1;
                        multiplier = 1;
                        suffixIndex = 1;
                    } else {
                        secondKey = TimerTextHelper.insert();
                        divisor = secondKey;
                    }
                    String suffix;
                    if (secondKey * multiplier % divisor != 0) {
                        suffix = XorStringDecoder.lastIndexOf(11, "");
                    } else {
                        suffix = "";
                    }
                    target[suffixIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 609) : suffix;
                    // An alarm without a request ID ends here: the warning is logged and no
                    // information is hidden.
                    MascotLog.warning(TextUtils.concat(messageParts).toString());
                }
            } else {
                int improvementKey = TimerTextHelper.insert();
                String improvementAction;
                if (improvementKey * 5 % improvementKey == 0) {
                    improvementAction = "";
                } else {
                    improvementAction = TimerTextHelper.insert("", 20);
                }
                // This check runs only after the delete action fails to match, so an action equal
                // to both built strings would be handled as a delete.
                if ((Integer.parseInt("") == 0
                        ? TimerTextHelper.insert(improvementAction, 627)
                        : improvementAction).equals(intent.getAction())) {
                    int serviceKey = TimerTextHelper.insert();
                    // Gets NotificationManager through a service name built at run time and
                    // cancels the fixed improvement-report notification ID. Cancelling an ID that
                    // is not currently shown has no effect.
                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService(TimerTextHelper.insert(serviceKey * 4 % serviceKey == 0
                                    ? ""
                                    : XorStringDecoder.lastIndexOf(25, ""), 5));
                    notificationManager.cancel(NotificationUtils.NotificationEnum.IMPROVEMENT_REPORT.getNotifyId());
                } else {
                    // 警告メッセージを組み立てて出力
                    CharSequence[] messageParts = new CharSequence[2];
                    int key;
                    int index;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        index = 1;
                    } else {
                        key = TimerTextHelper.insert();
                        target = messageParts;
                        index = 0;
                    }
                    String prefix;
                    if (key * 3 % key == 0) {
                        prefix = "";
                    } else {
                        prefix = TimerTextHelper.insert("", 114);
                    }
                    if (Integer.parseInt("") != 0) {
                        numberText = "";
                    } else {
                        prefix = TimerTextHelper.insert(prefix, 67);
                        step = 6;
                    }
                    if (step != 0) {
                        target[index] = prefix;
                        target = messageParts;
                        numberText = "";
                        suffixIndex = 1;
                    }
                    int divisor;
                    if (Integer.parseInt(numberText) != 0) {
                        divisor = 1;
                        multiplier = 1;
                        suffixIndex = 1;
                    } else {
                        secondKey = TimerTextHelper.insert();
                        divisor = secondKey;
                    }
                    String suffix;
                    if (secondKey * multiplier % divisor != 0) {
                        suffix = TimerTextHelper.insert("", 120);
                    } else {
                        suffix = "";
                    }
                    target[suffixIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 9) : suffix;
                    // Any action other than the two handled ones ends here, logged and otherwise
                    // ignored.
                    MascotLog.warning(TextUtils.concat(messageParts).toString());
                }
            }
        } else {
            // 警告メッセージを組み立てて出力
            CharSequence[] messageParts = new CharSequence[2];
            int key;
            int index;
            if (Integer.parseInt("") != 0) {
                key = 1;
                index = 1;
            } else {
                key = TimerTextHelper.insert();
                target = messageParts;
                index = 0;
            }
            String prefix;
            if (key * 4 % key == 0) {
                prefix = "";
            } else {
                prefix = XorStringDecoder.lastIndexOf(71, "");
            }
            if (Integer.parseInt("") != 0) {
                step = 15;
                numberText = "";
            } else {
                prefix = TimerTextHelper.insert(prefix, -3);
            }
            if (step != 0) {
                target[index] = prefix;
                target = messageParts;
                numberText = "";
                suffixIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                multiplier = 1;
                suffixIndex = 1;
            } else {
                secondKey = TimerTextHelper.insert();
                divisor = secondKey;
            }
            String suffix;
            if (secondKey * multiplier % divisor != 0) {
                suffix = TimerTextHelper.insert("", 117);
            } else {
                suffix = "";
            }
            target[suffixIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(suffix, 391) : suffix;
            // A null intent is only logged; nothing is hidden or cancelled.
            MascotLog.warning(TextUtils.concat(messageParts).toString());
        }
    }
}
