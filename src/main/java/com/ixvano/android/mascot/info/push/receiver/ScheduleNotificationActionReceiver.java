/*
 * Builds the PendingIntents attached to today's schedule notification and handles the broadcasts
 * they send back. Both public factories pass an action string into createPendingIntent, which
 * packs the request ID, day value and optional push ID into a Bundle and wraps it either through
 * NotificationUtils or as an explicit broadcast to this receiver. onReceive accepts exactly two
 * actions. For either one it hides the notification and deletes its saved entry in the shared
 * NotificationDataManager, and if the action matches one further value it then reads the extras
 * back, writes an operation log and opens the day view. Any other input is logged as a warning and
 * dropped.
 */
package com.ixvano.android.mascot.info.push.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * スケジュール通知でユーザがタップしたことを受信する
 */
public class ScheduleNotificationActionReceiver extends BroadcastReceiver {

    private static final String CLASS_NAME = "";

    // デバッグモード
    private static final boolean DEBUG = false;

    // タップイベント時 IntentのAction
    public static final String ACTION_TAP_NOTIFICATION = "";

    // 通知削除イベント IntentのAction
    private static final String ACTION_DELETE_NOTIFICATION = "";

    // push ID
    private static final String EXTRA_PUSH_ID = "";

    // req ID
    private static final String EXTRA_REQ_ID = "";

    // 本日 or 明日
    private static final String EXTRA_TODAY = "";

    /**
     * Builds a PendingIntent with no IDs at all. createPendingIntent therefore stores null for the
     * request ID and the day value and leaves out the push ID.
     */
    public static PendingIntent createDeleteIntent(final Context context) {
        int seed = TimerTextHelper.insert();
        // The action comes from TimerTextHelper.insert with a literal picked by a seed check. If
        // that action comes out empty, createPendingIntent logs a warning and returns null.
        return createPendingIntent(context, TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 43) : "", 585), null, null, null);
    }

    /**
     * Builds a PendingIntent carrying the given IDs. push_id may be null or empty, and is then
     * left out of the extras. req_id and today are stored as given, even when null.
     */
    public static PendingIntent createTapIntent(final Context context, final String push_id, final String req_id, final String today) {
        try {
            int seed = XorStringDecoder.lastIndexOf();
            // The action comes from XorStringDecoder with key 2223. A ParseException yields null,
            // so callers must handle a null result just as they do for invalid arguments.
            return createPendingIntent(context, XorStringDecoder.lastIndexOf(2223, seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(71, "")), push_id, req_id, today);
        } catch (ParseException unused) {
            return null;
        }
    }

    /**
     * With a non-null context and a non-empty action this returns a broadcast PendingIntent;
     * otherwise it logs a two-part warning and returns null. The flags value 1409286144 is
     * 0x54000000, which is PendingIntent.FLAG_ONE_SHOT | FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE.
     * Each intent can therefore be sent only once, replaces any earlier matching one, and cannot
     * have its extras filled in by the sender.
     */
    private static PendingIntent createPendingIntent(final Context context,
                                                     final String action,
                                                     final String push_id,
                                                     final String req_id,
                                                     final String today) {
        int step = 3;
        int branch = 6;
        int index = 0;
        Intent intent = null;
        // Both checks guard the Intent constructor and the context calls below, so a null context
        // never reaches them.
        if (context != null && !TextUtils.isEmpty(action)) {
            Bundle bundle = new Bundle();
            int reqIdSeed = TimerTextHelper.insert();
            // req_id and today are always written, so a null argument becomes an explicit null
            // extra that onReceive later reads back as null.
            bundle.putString(TimerTextHelper.insert(reqIdSeed * 4 % reqIdSeed == 0 ? "" : XorStringDecoder.lastIndexOf(14, ""), 6), req_id);
            int todaySeed = TimerTextHelper.insert();
            bundle.putString(TimerTextHelper.insert(todaySeed * 2 % todaySeed != 0 ? XorStringDecoder.lastIndexOf(2, "") : "", -35), today);
            // TextUtils.isEmpty treats null and "" alike, so the push ID key is missing from the
            // extras in both cases.
            if (!TextUtils.isEmpty(push_id)) {
                int pushIdSeed = TimerTextHelper.insert();
                bundle.putString(TimerTextHelper.insert(pushIdSeed * 4 % pushIdSeed == 0 ? "" : TimerTextHelper.insert("", 27), -9), push_id);
            }
            int actionSeed = TimerTextHelper.insert();
            PendingIntent pendingIntent;
            // One specific action goes through NotificationUtils. That call receives this
            // receiver's class name, the bundle, the same flags and a request code from
            // getIncrementRequestCode. Every other action becomes a plain explicit broadcast.
            if (TimerTextHelper.insert(actionSeed * 5 % actionSeed != 0 ? TimerTextHelper.insert("", 46) : "", -25).equals(action)) {
                pendingIntent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(context, action, ScheduleNotificationActionReceiver.class.getName(), bundle, 1409286144, NotificationUtils.getIncrementRequestCode());
            } else {
                // The explicit component means the resulting broadcast is delivered only to this
                // receiver class.
                Intent broadcastIntent = new Intent(context.getApplicationContext(), ScheduleNotificationActionReceiver.class);
                if (Integer.parseInt("") != 0) {
                    step = 11;
                } else {
                    broadcastIntent.setAction(action);
                    intent = broadcastIntent;
                }
                if (step != 0) {
                    // putExtras copies the bundle's entries into the intent, so the IDs travel
                    // inside the PendingIntent.
                    intent.putExtras(bundle);
                }
                // Every intent built here shares request code 0, and Android matches
                // PendingIntents by action and component but not by extras. FLAG_CANCEL_CURRENT
                // therefore makes a new call with the same action replace the earlier intent and
                // its extras.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 1409286144);
            }
            return pendingIntent;
        }
        // 引数が不正な場合は警告を出力する
        CharSequence[] messages = new CharSequence[2];
        // Invalid arguments end up here. The warning is assembled from two computed parts stored
        // in messages and logged before the method returns null.
        int flag = Integer.parseInt("");
        int seed = 1;
        CharSequence[] target;
        int key;
        int slot;
        if (flag != 0) {
            target = null;
            key = 1;
            slot = 1;
        } else {
            key = TimerTextHelper.insert();
            target = messages;
            slot = 0;
        }
        String headText;
        if (key * 4 % key == 0) {
            headText = "";
        } else {
            headText = XorStringDecoder.lastIndexOf(126, "");
        }
        String numberText;
        if (Integer.parseInt("") != 0) {
            branch = 9;
            numberText = "";
        } else {
            headText = TimerTextHelper.insert(headText, 4);
            numberText = "";
        }
        if (branch != 0) {
            // The head text fills slot 0 of messages and the tail text below fills slot 1.
            // TextUtils.concat then joins them in that order into one log line.
            target[slot] = headText;
            target = messages;
            index = 1;
            numberText = "";
        }
        int divisor;
        if (Integer.parseInt(numberText) != 0) {
            divisor = 1;
            step = 1;
            index = 1;
        } else {
            seed = TimerTextHelper.insert();
            divisor = seed;
        }
        String tailText;
        if (seed * step % divisor == 0) {
            tailText = "";
        } else {
            tailText = XorStringDecoder.lastIndexOf(18, "");
        }
        target[index] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(tailText, 775) : tailText;
        MascotLog.warning(TextUtils.concat(messages).toString());
        return null;
    }

    /**
     * A null intent or an unrecognised action is only logged. Either accepted action first hides
     * the notification and removes its saved data, so no stale entry remains whichever action
     * arrived.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) { // NOPMD - メソッドのサイズはひとつの制御にフォーカスした場合大きくなる場合がある
        int stage = 11;
        String emptyText = "";
        CharSequence[] target = null;
        int index = 0;
        String numberText = "";
        int seed = 1;
        // Nothing can be read without an intent, so the method logs a two-part warning and returns
        // before touching any notification state.
        if (intent == null) {
            // Intentがない場合は警告を出力する
            CharSequence[] messages = new CharSequence[2];
            int flag = Integer.parseInt("");
            int tailKey = 90;
            int branch;
            int headKey;
            String headNumberText;
            int headIndex;
            if (flag != 0) {
                branch = 6;
                headKey = 0;
                headNumberText = "";
                headIndex = 1;
            } else {
                target = messages;
                headNumberText = "";
                headIndex = 0;
                headKey = 90;
                branch = 13;
            }
            if (branch != 0) {
                // Starting from 90, this subtracts 67 and gives a head key of 23.
                headKey -= 67;
                headNumberText = "";
            } else {
                headKey = 1;
            }
            int value;
            int divisor;
            int factor;
            if (Integer.parseInt(headNumberText) != 0) {
                value = 1;
                divisor = 1;
                factor = 1;
            } else {
                value = XorStringDecoder.lastIndexOf();
                divisor = value;
                factor = 5;
            }
            String headText = XorStringDecoder.lastIndexOf(headKey, value * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(61, "") : "");
            if (Integer.parseInt("") != 0) {
                emptyText = "";
            } else {
                target[headIndex] = headText;
                target = messages;
                stage = 2;
                index = 1;
            }
            if (stage == 0) {
                numberText = emptyText;
                index = 1;
                tailKey = 1;
            }
            int tailDivisor;
            int tailFactor;
            if (Integer.parseInt(numberText) != 0) {
                tailDivisor = 1;
                tailFactor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                tailDivisor = seed;
                tailFactor = 5;
            }
            target[index] = XorStringDecoder.lastIndexOf(tailKey, seed * tailFactor % tailDivisor != 0 ? TimerTextHelper.insert("", 66) : "");
            MascotLog.warning(TextUtils.concat(messages).toString());
            return;
        }
        int flag = Integer.parseInt("");
        int factor = 3;
        int value;
        int divisor;
        int actionKey;
        if (flag != 0) {
            value = 1;
            divisor = 1;
            actionKey = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            divisor = value;
            actionKey = 3;
        }
        // This is the first accepted action. equals is called on the decoded string, so a null
        // action from the intent simply fails to match instead of throwing.
        boolean matchesAction = XorStringDecoder.lastIndexOf(actionKey, value * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(27, "")).equals(intent.getAction());
        int multiplier = 39;
        int branch = 7;
        int keyBase = 256;
        if (!matchesAction) {
            int otherActionKey;
            int otherValue;
            if (Integer.parseInt("") != 0) {
                otherActionKey = 1;
                otherValue = 1;
            } else {
                otherValue = XorStringDecoder.lastIndexOf();
                otherActionKey = 189;
            }
            // This checks the second accepted action. If the action matches neither, the receiver
            // logs a warning and returns without hiding or deleting anything.
            if (!XorStringDecoder.lastIndexOf(otherActionKey, otherValue * 4 % otherValue == 0 ? "" : TimerTextHelper.insert("", 109)).equals(intent.getAction())) {
                // 未知のアクションの場合は警告を出力する
                CharSequence[] messages = new CharSequence[2];
                int headIndex;
                if (Integer.parseInt("") != 0) {
                    branch = 15;
                    headIndex = 1;
                } else {
                    keyBase = 261;
                    target = messages;
                    headIndex = 0;
                }
                int headSeed;
                int headKey;
                if (branch != 0) {
                    // With keyBase set to 261, integer division 261 / 71 gives 3 as the head key.
                    headKey = keyBase / 71;
                    headSeed = XorStringDecoder.lastIndexOf();
                } else {
                    headSeed = 1;
                    headKey = 1;
                }
                String headText = XorStringDecoder.lastIndexOf(headKey, headSeed * 3 % headSeed == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""));
                int tailIndex;
                int tailBranch;
                if (Integer.parseInt("") != 0) {
                    tailIndex = 0;
                    emptyText = "";
                    tailBranch = 13;
                } else {
                    target[headIndex] = headText;
                    tailBranch = 12;
                    target = messages;
                    tailIndex = 1;
                }
                if (tailBranch != 0) {
                    index = 25;
                } else {
                    numberText = emptyText;
                    multiplier = 0;
                    tailIndex = 1;
                }
                int tailDivisor;
                int tailKey;
                if (Integer.parseInt(numberText) != 0) {
                    tailDivisor = 1;
                    tailKey = 1;
                } else {
                    tailDivisor = XorStringDecoder.lastIndexOf();
                    // With index set to 25 and multiplier still 39, the tail key is 25 * 39 = 975.
                    tailKey = index * multiplier;
                    seed = tailDivisor;
                }
                target[tailIndex] = XorStringDecoder.lastIndexOf(tailKey, seed * 2 % tailDivisor != 0 ? XorStringDecoder.lastIndexOf(11, "") : "");
                MascotLog.warning(TextUtils.concat(messages).toString());
                return;
            }
        }
        // 通知を消して通知データを削除する
        TodayScheduleControlService.hideAom(context);
        // The shared NotificationDataManager instance holds the saved notification data removed
        // below. Hiding runs first, so the notification is gone before its data is deleted.
        NotificationDataManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            manager = NotificationDataManager.getInstance(context);
            keyBase = 1158;
            branch = 8;
        }
        int dataKey;
        int dataSeed;
        if (branch != 0) {
            // keyBase is 1158 at this point, so integer division 1158 / 209 gives 5 as the key for
            // the data ID.
            dataKey = keyBase / 209;
            dataSeed = XorStringDecoder.lastIndexOf();
        } else {
            dataKey = 1;
            dataSeed = 1;
        }
        String dataId = XorStringDecoder.lastIndexOf(dataKey, dataSeed * 4 % dataSeed != 0 ? TimerTextHelper.insert("", 25) : "");
        int deleteBranch;
        if (Integer.parseInt("") != 0) {
            deleteBranch = 9;
            emptyText = "";
        } else {
            // The entry is removed under the decoded ID together with the notify ID of the
            // TODAY_SCHEDULE notification entry.
            manager.deleteNotificationData(dataId, NotificationUtils.NotificationEnum.TODAY_SCHEDULE.getNotifyId());
            deleteBranch = 13;
        }
        int tapKey;
        if (deleteBranch != 0) {
            tapKey = 5;
        } else {
            numberText = emptyText;
            tapKey = 1;
        }
        int tapDivisor;
        if (Integer.parseInt(numberText) != 0) {
            tapDivisor = 1;
            factor = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            tapDivisor = seed;
        }
        // Only an action equal to this further decoded value continues past cleanup. For any other
        // accepted action the method ends once the data is deleted.
        if (XorStringDecoder.lastIndexOf(tapKey, seed * factor % tapDivisor != 0 ? XorStringDecoder.lastIndexOf(91, "") : "").equals(intent.getAction())) {
            // スケジュール通知タップのアクション処理
            int firstExtraSeed = XorStringDecoder.lastIndexOf();
            // Both extras are read by computed keys and may be null if the sender did not store
            // them. They are passed as they are to the log call.
            String firstExtra = intent.getStringExtra(XorStringDecoder.lastIndexOf(39, firstExtraSeed * 4 % firstExtraSeed == 0 ? "" : XorStringDecoder.lastIndexOf(68, "")));
            int secondExtraSeed = XorStringDecoder.lastIndexOf();
            String secondExtra = intent.getStringExtra(XorStringDecoder.lastIndexOf(-111, secondExtraSeed * 3 % secondExtraSeed != 0 ? TimerTextHelper.insert("", 11) : ""));
            int logSeed = XorStringDecoder.lastIndexOf();
            // The third log argument is a fixed computed label, not a value taken from the intent.
            OperationLogUtil.outputTapScheduleNotificationLog(context, firstExtra, secondExtra, XorStringDecoder.lastIndexOf(-109, logSeed * 3 % logSeed != 0 ? TimerTextHelper.insert("", 113) : ""));
            int daySeed = XorStringDecoder.lastIndexOf();
            // The day view is opened with a null second argument and the day value read from
            // another extra. If that extra is missing, null is passed through.
            ScheduleMemoController.transitionDayActivity(context, null, intent.getStringExtra(XorStringDecoder.lastIndexOf(69, daySeed * 2 % daySeed != 0 ? XorStringDecoder.lastIndexOf(112, "") : "")));
        }
    }
}
