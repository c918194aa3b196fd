/*
 * Posts, replaces and removes the alarm notifications, using alarm records read through
 * AlarmInfoDbHelper. setNotification(Context) picks the first fired alarm whose state is known, or
 * else the first snoozed alarm, and hands it to notifyAlarm; if there is neither, it cancels the
 * fired-alarm notification. notifyAlarm always cancels the previous fired-alarm notification first
 * and then posts a new one under the same ALARM_FIRED id, so at most one such notification is
 * shown. The expiration path posts a separate notification under the ALARM_EXPIRATION id, showing
 * the current hour and minute. Every method is static, and each one that uses a Context returns
 * after a warning log when the Context is null.
 */
package com.ixvano.android.mascot.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.c;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.util.Calendar;

public class AlarmNotificationManager {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Keeps no state: the constructor only makes one decoder call with key 6 and discards its
     * result.
     */
    public AlarmNotificationManager() {
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(6,
                seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 88));
    }

    /**
     * Cancels the fired-alarm notification only when the database reports that no alarm is fired
     * and no alarm is snoozed. If either lookup returns null or a non-empty array, the
     * notification stays.
     */
    public static void deleteFiredNotification(Context context) {
        int skipFlag = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int divisor;
        int key;
        if (skipFlag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 125;
            divisor = seed;
        }
        String tag = XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 57));
        // A null Context cannot open the database, so the method logs a warning and exits. The
        // message is the decoded tag followed by a second decoded string; on the normal path that
        // second string uses key 23 + 61 = 84.
        if (context == null) {
            StringBuilder builder = new StringBuilder();
            int step;
            int logKey;
            if (Integer.parseInt("") != 0) {
                step = 12;
                logKey = 0;
            } else {
                builder.append(tag);
                logKey = 23;
                step = 13;
            }
            int messageKey;
            if (step != 0) {
                logSeed = XorStringDecoder.lastIndexOf();
                messageKey = logKey + 61;
            } else {
                messageKey = 1;
            }
            MascotLog.warning(builder.append(XorStringDecoder.lastIndexOf(messageKey,
                    logSeed * 4 % logSeed != 0 ? TimerTextHelper.insert("", 123) : ""))
                    .toString());
            return;
        }
        // The helper is created fresh on every call, and both id lookups go through it in this
        // order.
        AlarmInfoDbHelper helper = new AlarmInfoDbHelper(context);
        int[] firedIds;
        if (Integer.parseInt("") != 0) {
            firedIds = null;
            helper = null;
        } else {
            firedIds = helper.findFiredAlarmId();
        }
        int[] snoozeIds = helper.findSnoozeAlarmId();
        // Only remove the notification once no alarm is ringing or snoozed
        if (firedIds != null && firedIds.length == 0 && snoozeIds != null && snoozeIds.length == 0) {
            deleteNotifyAlarm(NotificationUtils.NotificationEnum.ALARM_FIRED.getNotifyId(), context);
        }
    }

    /**
     * Cancels whatever notification is posted under notifyId. Cancelling an id that has no
     * notification posted is a no-op in NotificationManager, so callers can call this before
     * posting without checking first.
     */
    public static void deleteNotifyAlarm(int notifyId, Context context) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -29;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 90));
        int serviceSeed = XorStringDecoder.lastIndexOf();
        // The service name comes from the decoder with key 1083, and the result is cast to
        // NotificationManager.
        NotificationManager systemService = (NotificationManager) context.getSystemService(XorStringDecoder.lastIndexOf(1083,
                serviceSeed * 3 % serviceSeed == 0 ? ""
                : TimerTextHelper.insert("", 114)));
        // When getSystemService returns null, nothing is cancelled and no error is raised.
        if (systemService != null) {
            systemService.cancel(notifyId);
        }
    }

    /**
     * Builds and posts the alarm notification for alarmId. State 2 uses the snooze title; states 1
     * and 3 use the ringing title; any other state leaves the title, text, action, receiver and
     * extras null but still posts. alarmId is stored in the extras so that the receiver can tell
     * which alarm was tapped or dismissed.
     */
    private static void notifyAlarm(int alarmState, int alarmId, Context context) {
        int skipFlag = Integer.parseInt("");
        String iconCheck = "";
        String keyCheck;
        int keyStep;
        if (skipFlag != 0) {
            keyCheck = "";
            keyStep = 14;
        } else {
            keyStep = 3;
            keyCheck = "";
        }
        int snoozeKey = 256;
        int iconStep = 0;
        int dividend;
        int divisor;
        if (keyStep != 0) {
            dividend = 211;
            divisor = 35;
            keyCheck = "";
        } else {
            dividend = 256;
            divisor = 0;
        }
        int tagKey;
        int tagSeed;
        if (Integer.parseInt(keyCheck) != 0) {
            tagKey = 1;
            tagSeed = 1;
        } else {
            // On the normal path this is integer division, so tagKey is 211 / 35 = 6.
            tagKey = dividend / divisor;
            tagSeed = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(tagKey,
                tagSeed * 2 % tagSeed != 0 ? TimerTextHelper.insert("", 23) : "");
        String deleteCheck;
        int firedId;
        int deleteStep;
        if (Integer.parseInt("") != 0) {
            deleteCheck = "";
            firedId = 1;
            deleteStep = 10;
        } else {
            firedId = NotificationUtils.NotificationEnum.ALARM_FIRED.getNotifyId();
            deleteStep = 9;
            deleteCheck = "";
        }
        // deleteStep is 9 here, so the previous fired-alarm notification is cancelled before any
        // state check. This is why a state that returns early below leaves no notification
        // showing.
        if (deleteStep != 0) {
            deleteNotifyAlarm(firedId, context);
            deleteCheck = "";
        }
        Integer.parseInt(deleteCheck);
        String action;
        String receiverName;
        String title;
        String text;
        Bundle bundle;
        // The labelled blocks pick one of three ways to fill the notification content: break
        // content skips the ringing setup after the snooze values are set, and break ringing skips
        // it with all content left null.
        ringing: {
            content: {
                if (alarmState != 1) {
                    if (alarmState == 2) {
                        // Snoozed alarm
                        int snoozeCheck = Integer.parseInt("");
                        int titleStep = 12;
                        int nameStep;
                        if (snoozeCheck != 0) {
                            nameStep = 8;
                            receiverName = null;
                        } else {
                            // Tapping a snoozed alarm routes to AlarmNotificationReceiver.
                            // snoozeKey becomes 407, so the action key below is 407 / 119 = 3.
                            receiverName = AlarmNotificationReceiver.class.getName();
                            snoozeKey = 407;
                            nameStep = 12;
                        }
                        int actionKey;
                        int actionSeed;
                        if (nameStep != 0) {
                            actionKey = snoozeKey / 119;
                            actionSeed = XorStringDecoder.lastIndexOf();
                        } else {
                            actionKey = 1;
                            actionSeed = 1;
                        }
                        action = XorStringDecoder.lastIndexOf(actionKey,
                                actionSeed * 4 % actionSeed == 0
                                ? ""
                                : TimerTextHelper.insert("", 52));
                        // A new Bundle is made for each notification. It is later used both for
                        // the tap intent and as the extras of the delete broadcast.
                        bundle = new Bundle();
                        int extraSeed = XorStringDecoder.lastIndexOf();
                        bundle.putInt(XorStringDecoder.lastIndexOf(-5,
                                extraSeed * 5 % extraSeed != 0
                                ? XorStringDecoder.lastIndexOf(78, "") : ""), alarmId);
                        String textCheck;
                        int titleRes;
                        Resources resources;
                        if (Integer.parseInt("") != 0) {
                            textCheck = "";
                            titleRes = 1;
                            resources = null;
                            titleStep = 6;
                        } else {
                            resources = context.getResources();
                            titleRes = R.string.alarm_notification_snooze_tittle;
                            textCheck = "";
                        }
                        // titleStep is still 12 on this path, so the snooze title is always read
                        // here.
                        if (titleStep != 0) {
                            title = resources.getString(titleRes);
                            textCheck = "";
                        } else {
                            title = null;
                        }
                        int textRes;
                        Resources textResources;
                        if (Integer.parseInt(textCheck) != 0) {
                            textRes = 1;
                            textResources = null;
                        } else {
                            textResources = context.getResources();
                            textRes = R.string.alarm_notification_ringing_text;
                        }
                        // The snoozed notification reuses the ringing text; only its title
                        // differs.
                        text = textResources.getString(textRes);
                        break content;
                    }
                    // When the state is not 1, 2 or 3, this branch runs and the content fields
                    // stay null.
                    if (alarmState != 3) {
                        action = null;
                        receiverName = null;
                        bundle = null;
                        title = null;
                        text = null;
                        break ringing;
                    }
                }
                // States 1 and 3: alarm is ringing
                if (NotificationUtils.isFullScreenIntent()) {
                    // When NotificationUtils reports full-screen intent mode, nothing is posted
                    // for a ringing alarm. The earlier cancel has already removed the old
                    // notification.
                    return;
                }
                int nameKey;
                int nameStep;
                if (Integer.parseInt("") != 0) {
                    nameKey = 0;
                    nameStep = 10;
                    receiverName = null;
                } else {
                    receiverName = AlarmNotificationReceiver.class.getName();
                    nameKey = 37;
                    nameStep = 11;
                }
                int titleStep = 15;
                int actionKey;
                int actionSeed;
                if (nameStep != 0) {
                    // The action key for the ringing case is 37 * 15 = 555, which differs from the
                    // snooze key of 3.
                    actionKey = nameKey * 15;
                    actionSeed = XorStringDecoder.lastIndexOf();
                } else {
                    actionKey = 1;
                    actionSeed = 1;
                }
                action = XorStringDecoder.lastIndexOf(actionKey,
                        actionSeed * 3 % actionSeed == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(78, ""));
                bundle = new Bundle();
                int extraSeed = XorStringDecoder.lastIndexOf();
                // This extra key is decoded with 195, not the -5 used on the snooze path. Both
                // paths put the same alarmId value.
                bundle.putInt(XorStringDecoder.lastIndexOf(195,
                        extraSeed * 4 % extraSeed == 0 ? ""
                        : TimerTextHelper.insert("", 38)), alarmId);
                String textCheck;
                int titleRes;
                Resources resources;
                if (Integer.parseInt("") != 0) {
                    textCheck = "";
                    titleRes = 1;
                    resources = null;
                } else {
                    resources = context.getResources();
                    titleRes = R.string.alarm_notification_tittle;
                    // titleStep changes from 15 to 7, which is still non-zero, so the ringing
                    // title is read in the next step.
                    titleStep = 7;
                    textCheck = "";
                }
                if (titleStep != 0) {
                    title = resources.getString(titleRes);
                    textCheck = "";
                } else {
                    title = null;
                }
                int textRes;
                Resources textResources;
                if (Integer.parseInt(textCheck) != 0) {
                    textRes = 1;
                    textResources = null;
                } else {
                    textResources = context.getResources();
                    textRes = R.string.alarm_notification_ringing_text;
                }
                text = textResources.getString(textRes);
            }
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        PendingIntent contentIntent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(context, action, receiverName,
                bundle, 335544320, 0);
        // Builds an explicit broadcast to AlarmNotificationReceiver, fired when the user dismisses
        // the notification.
        Intent deleteBroadcast = new Intent(context, AlarmNotificationReceiver.class);
        int intentSeed = XorStringDecoder.lastIndexOf();
        int broadcastStep;
        if (com.google.firebase.perf.transport.a_2.a(32,
                intentSeed * 5 % intentSeed == 0
                ? ""
                : TimerTextHelper.insert("", 66), deleteBroadcast, "") != 0) {
            broadcastStep = 13;
        } else {
            // The extras, including alarmId, are copied only when the check above returns zero.
            // broadcastStep is 13 or 3, and both are non-zero, so the delete PendingIntent is
            // created in either case.
            deleteBroadcast.putExtras(bundle);
            broadcastStep = 3;
        }
        // FLAG_ONE_SHOT | FLAG_IMMUTABLE
        PendingIntent deleteIntent = broadcastStep != 0
                ? PendingIntent.getBroadcast(context, NotificationUtils.getIncrementRequestCode(), deleteBroadcast, 1140850688)
                : null;
        Notification.Builder builder;
        // API 26 and above obtain the builder through c.h. Older versions build it directly with
        // public visibility and default priority.
        if (Build.VERSION.SDK_INT > 25) {
            com.google.firebase.perf.transport.a_2.q();
            int channelSeed = XorStringDecoder.lastIndexOf();
            builder = c.h(context,
                    XorStringDecoder.lastIndexOf(5,
                    channelSeed * 2 % channelSeed != 0
                    ? XorStringDecoder.lastIndexOf(93,
                    "")
                    : ""));
        } else {
            builder = new Notification.Builder(context);
            builder.setVisibility(1).setPriority(0);
        }
        // The same title is used for both the ticker and the content title.
        builder.setTicker(title);
        String builderCheck;
        int builderStep;
        if (Integer.parseInt("") != 0) {
            builderCheck = "";
            builderStep = 14;
        } else {
            builder.setContentTitle(title);
            builderStep = 5;
            builderCheck = "";
        }
        if (builderStep != 0) {
            builder.setContentText(text);
            builderCheck = "";
            builderStep = 0;
        } else {
            builderStep += 4;
        }
        if (Integer.parseInt(builderCheck) != 0) {
            builderStep += 10;
        } else {
            // The builderStep bookkeeping keeps the value non-zero on the normal path (0 + 8), so
            // the delete intent is set as well.
            builder.setContentIntent(contentIntent);
            builderStep += 8;
            builderCheck = "";
        }
        if (builderStep != 0) {
            builder.setDeleteIntent(deleteIntent);
            builderCheck = "";
        } else {
            iconStep = builderStep + 8;
        }
        int decodeStep;
        Resources iconResources;
        if (Integer.parseInt(builderCheck) != 0) {
            decodeStep = iconStep + 6;
            iconCheck = builderCheck;
            iconResources = null;
        } else {
            iconResources = context.getResources();
            decodeStep = iconStep + 5;
        }
        Bitmap largeIcon;
        if (decodeStep != 0) {
            // The large icon is the blue alarm drawable; the small status-bar icon set below is
            // the gray one.
            largeIcon = BitmapFactory.decodeResource(iconResources, R.drawable.icons_alarm_blue);
            iconCheck = "";
        } else {
            largeIcon = null;
        }
        if (Integer.parseInt(iconCheck) == 0) {
            builder.setLargeIcon(largeIcon);
        }
        builder.setSmallIcon(R.drawable.icons_alarm_gray);
        int serviceSeed = XorStringDecoder.lastIndexOf();
        Object systemService = context.getSystemService(XorStringDecoder.lastIndexOf(33,
                serviceSeed * 2 % serviceSeed == 0 ? ""
                : TimerTextHelper.insert("", 28)));
        Notification notification;
        NotificationManager manager;
        if (Integer.parseInt("") != 0) {
            notification = null;
            manager = null;
        } else {
            manager = (NotificationManager) systemService;
            // The notification is built only after every builder setter has run; the flags below
            // change this built object.
            notification = builder.build();
        }
        // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
        notification.flags |= 0x22;
        if (manager != null) {
            // Posting under the shared ALARM_FIRED id replaces any fired or snoozed notification
            // already shown.
            manager.notify(NotificationUtils.NotificationEnum.ALARM_FIRED.getNotifyId(), notification);
        }
    }

    /**
     * Posts the expiration notice for the given hour and minute, first cancelling any earlier one
     * under ALARM_EXPIRATION. The text comes from a string resource filled with the time as
     * formatted by AlarmUtils.changeStringAlarmSettingsTime.
     */
    private static void notifyAlarmExpiration(int hour, int minute, Context context) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 5;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0
                ? TimerTextHelper.insert("", 26)
                : "");
        int deleteStep;
        int expirationId;
        if (Integer.parseInt("") != 0) {
            deleteStep = 9;
            expirationId = 1;
        } else {
            expirationId = NotificationUtils.NotificationEnum.ALARM_EXPIRATION.getNotifyId();
            deleteStep = 14;
        }
        NotificationManager manager = null;
        Notification notification;
        if (deleteStep != 0) {
            deleteNotifyAlarm(expirationId, context);
            // This Notification object is separate from the one the builder returns later; only
            // the builder's result is posted.
            notification = new Notification();
        } else {
            notification = null;
        }
        Notification.Builder builder;
        // This test uses >= 26, the same threshold as the > 25 test in notifyAlarm, and picks the
        // builder the same way.
        if (Build.VERSION.SDK_INT >= 26) {
            com.google.firebase.perf.transport.a_2.q();
            int channelSeed = XorStringDecoder.lastIndexOf();
            builder = c.h(context,
                    XorStringDecoder.lastIndexOf(-62,
                    channelSeed * 4 % channelSeed != 0
                    ? XorStringDecoder.lastIndexOf(29, "")
                    : ""));
        } else {
            builder = new Notification.Builder(context);
            builder.setVisibility(1).setPriority(0);
        }
        // The title is the same one the ringing notification uses; the content text is what tells
        // the user the alarm has expired.
        builder.setContentTitle(context.getResources().getString(R.string.alarm_notification_tittle));
        int textCheck = Integer.parseInt("");
        String iconCheck = "";
        int textStep;
        String resourceCheck;
        if (textCheck != 0) {
            textStep = 8;
            resourceCheck = "";
        } else {
            builder.setContentText(context.getResources()
                    .getString(R.string.alarm_notification_ringing_expiration_text,
                    AlarmUtils.changeStringAlarmSettingsTime(hour, minute)));
            resourceCheck = "";
            textStep = 15;
        }
        Resources resources;
        int iconStep;
        if (textStep != 0) {
            resources = context.getResources();
            resourceCheck = "";
            iconStep = 0;
        } else {
            iconStep = textStep + 15;
            resources = null;
        }
        Bitmap bitmap;
        if (Integer.parseInt(resourceCheck) != 0) {
            iconStep += 11;
            iconCheck = resourceCheck;
            bitmap = null;
        } else {
            // The same blue large icon and gray small icon are used as in the fired-alarm
            // notification.
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.icons_alarm_blue);
            iconStep += 10;
        }
        if (iconStep != 0) {
            builder.setLargeIcon(bitmap);
            iconCheck = "";
            iconStep = 0;
        } else {
            iconStep += 4;
        }
        if (Integer.parseInt(iconCheck) != 0) {
            iconStep += 12;
        } else {
            builder.setSmallIcon(R.drawable.icons_alarm_gray);
            iconStep += 15;
        }
        if (iconStep != 0) {
            // Auto-cancel removes the notice when it is tapped, unlike the ongoing fired-alarm
            // notification.
            builder.setAutoCancel(true);
        }
        // FLAG_IMMUTABLE
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 67108864));
        int serviceSeed = XorStringDecoder.lastIndexOf();
        Object systemService = context.getSystemService(XorStringDecoder.lastIndexOf(162,
                serviceSeed * 5 % serviceSeed != 0 ? TimerTextHelper.insert("", 60) : ""));
        if (Integer.parseInt("") == 0) {
            manager = (NotificationManager) systemService;
            notification.flags |= 2;
        }
        // The builder's result is the notification that gets posted; the flag change above is made
        // on the other object.
        Notification builtNotification = builder.build();
        if (manager != null) {
            manager.notify(NotificationUtils.NotificationEnum.ALARM_EXPIRATION.getNotifyId(), builtNotification);
        }
    }

    /**
     * Chooses what to show from the database. The first fired alarm wins when findAlarmState
     * returns something other than -1; otherwise the first snoozed alarm is shown as state 2;
     * otherwise the fired notification is cancelled. For example, with no fired alarms and snoozed
     * ids {4, 9}, alarm 4 is shown as snoozed.
     */
    public static void setNotification(Context context) {
        int skipFlag = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int divisor;
        int key;
        if (skipFlag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1519;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("     ", 49));
        if (context == null) {
            int logDivisor;
            int logKey;
            if (Integer.parseInt("") != 0) {
                logDivisor = 1;
                logKey = 1;
            } else {
                logSeed = XorStringDecoder.lastIndexOf();
                logKey = 26;
                logDivisor = logSeed;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(logKey,
                    logSeed * 3 % logDivisor != 0 ? TimerTextHelper.insert("", 29)
                    : ""));
            return;
        }
        AlarmInfoDbHelper helper = new AlarmInfoDbHelper(context);
        int[] firedIds = helper.findFiredAlarmId();
        // Only index 0 is used. When several alarms are fired at once, the others are not shown,
        // because they would share the same notification id anyway.
        if (firedIds != null && 1 <= firedIds.length) {
            int alarmState = helper.findAlarmState(firedIds[0]);
            // A state of -1 does not stop the method: it falls through to the snoozed lookup
            // instead.
            if (alarmState != -1) {
                notifyAlarm(alarmState, firedIds[0], context);
                return;
            }
        }
        int[] snoozeIds = helper.findSnoozeAlarmId();
        if (snoozeIds != null && 1 <= snoozeIds.length) {
            notifyAlarm(2, snoozeIds[0], context);
            return;
        }
        // Unlike deleteFiredNotification, this cancels without checking the lists again, because
        // both were already found empty or null.
        deleteNotifyAlarm(NotificationUtils.NotificationEnum.ALARM_FIRED.getNotifyId(), context);
    }

    /**
     * Reads the current local time and posts the expiration notice for it.
     */
    public static void setNotificationExpiration(Context context) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0
                ? TimerTextHelper.insert("", 104)
                : "", -21);
        if (context == null) {
            int logSeed = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(logSeed * 3 % logSeed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(4, ""), 1271));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hourCheck = Integer.parseInt("");
        int hour = 1;
        int step;
        int value;
        if (hourCheck != 0) {
            step = 10;
            value = 1;
        } else {
            // Calendar field 11 is HOUR_OF_DAY (0–23) and field 12 is MINUTE, so 14:05 passes hour
            // 14 and minute 5.
            value = calendar.get(11);
            step = 7;
        }
        if (step != 0) {
            // value first holds the hour and is then reused for the minute, so the two assignments
            // must stay in this order.
            int minute = calendar.get(12);
            hour = value;
            value = minute;
        }
        notifyAlarmExpiration(hour, value, context);
    }

    /**
     * Shows the notification for one specific alarm, using its stored state, instead of choosing
     * from the fired and snoozed lists.
     */
    public static void setNotification(Context context, int alarmId) {
        try {
            int seed = TimerTextHelper.insert();
            TimerTextHelper.insert(seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(119, "")
                    : "", 16);
            if (context == null) {
                int logSeed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(logSeed * 5 % logSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 67), 5));
                return;
            }
            AlarmInfoDbHelper helper = new AlarmInfoDbHelper(context);
            int alarmState;
            if (Integer.parseInt("") != 0) {
                alarmState = 1;
            } else {
                alarmState = helper.findAlarmState(alarmId);
            }
            // A state of -1 from findAlarmState leads to a warning log and no notification change.
            if (alarmState == -1) {
                int logSeed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(logSeed * 5 % logSeed == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(113, ""), 105));
                return;
            }
            // The state is passed through unchanged, so states 1, 2 and 3 follow the same branches
            // as in the list-driven overload.
            notifyAlarm(alarmState, alarmId, context);
        } catch (AlarmNotificationManager$Exception e) {}
    }
}
