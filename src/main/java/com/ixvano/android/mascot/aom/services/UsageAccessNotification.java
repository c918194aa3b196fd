/*
 * Posts and removes the notification that asks the user to grant usage access. show builds a tap
 * intent for MascotBroadcastReceiver's start-usage-setting action, picks a builder by SDK level,
 * sets icons, title, text, timestamp, auto-cancel and an expanded big-text style, then posts it
 * under the USAGE_ACCESS id from NotificationUtils. hide cancels that same id, so both methods
 * must keep sharing it. Service names and log text are built at run time through TimerTextHelper
 * and XorStringDecoder rather than written as literals.
 */
package com.ixvano.android.mascot.aom.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.c;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.receiver.MascotBroadcastReceiver;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * 使用状況アクセス設定促進の通知を表示する.
 */

public class UsageAccessNotification {

    /** クラス名. */
    private static final String CLASS = "";
    /** ログ出力フラグ. */
    private static final boolean DEBUG = false;
    private static final String TAG = "";

    /**
     * 使用状況アクセス設定促進Notificationの非表示を行う.
     *
     * @param applicationContext Applicationのコンテキスト
     */
    public static void hide(Context applicationContext) {

        // A null context cannot look up the NotificationManager, so this case only logs a warning
        // instead of cancelling.
        if (applicationContext != null) {
            // The key feeds the modulo test that chooses which string goes to TimerTextHelper as
            // the system service name.
            int key = TimerTextHelper.insert();
            ((NotificationManager) applicationContext.getSystemService(TimerTextHelper.insert(key * 4 % key == 0
                    ? "" : TimerTextHelper.insert("", 101), 6)))
                    .cancel(NotificationUtils.NotificationEnum.USAGE_ACCESS.getNotifyId());
        } else {
            int key = TimerTextHelper.insert();
            String logTag;
            if (key * 2 % key == 0) {
                logTag = "";
            } else {
                logTag = TimerTextHelper.insert("", 120);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 13;
            } else {
                logTag = TimerTextHelper.insert(logTag, 149);
                step = 15;
            }
            int messageKey;
            int divisor;
            int factor;
            // When step is nonzero, the message key, divisor and factor 4 feed the modulo test
            // that picks the warning text. Otherwise all three are 1.
            if (step != 0) {
                messageKey = TimerTextHelper.insert();
                divisor = messageKey;
                factor = 4;
            } else {
                messageKey = 1;
                factor = 1;
                divisor = 1;
            }
            // Only a warning is logged here. No notification is touched and nothing is thrown to
            // the caller.
            DcmLog.warning(logTag,
                    TimerTextHelper.insert(messageKey * factor % divisor != 0
                            ? TimerTextHelper.insert("", 63)
                            : "", 4));
        }
    }

    /**
     * 使用状況アクセス設定促進Notificationの表示を行う.
     */
    public static void show(Context applicationContext) {

        // Tapping the notification sends a broadcast carrying ACTION_START_USAGE_SETTING to
        // MascotBroadcastReceiver.
        PendingIntent pendingIntent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(
                applicationContext,
                MascotBroadcastReceiver.ACTION_START_USAGE_SETTING,
                MascotBroadcastReceiver.class.getName(),
                null,
                335544320,
                0);

        int flag = Integer.parseInt("");
        Notification.BigTextStyle bigTextStyle = null;
        Resources resources;

        // The resources looked up here are the ones used to decode the large icon below.
        if (flag != 0) {
            pendingIntent = null;
            resources = null;
        } else {
            resources = applicationContext.getResources();
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(resources, NotificationUtils.getLargeIconId());
        boolean autoCancel = false;
        Notification.Builder builder;

        // Above N_MR1 the builder comes from a helper that is given the context and a run-time
        // string. The branch below is used on older versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            a_2.q();

            int key = TimerTextHelper.insert();
            builder = c.h(
                    applicationContext,
                    TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 58) : "", 15));
        } else {
            // Visibility and priority are set here only for the older branch.
            builder = new Notification.Builder(applicationContext);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(Notification.PRIORITY_DEFAULT);
        }

        Notification.Builder current = builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);
        int titleFlag = Integer.parseInt("");
        String tag = "";
        int step;
        String nextFlag;
        String usageText;

        // When titleFlag is 0, the large icon and title are set up and step becomes 9. The nonzero
        // step then makes the next block apply the title.
        if (titleFlag != 0) {
            step = 11;
            nextFlag = "";
            usageText = null;
        } else {
            current = current.setLargeIcon(largeIcon);
            usageText = applicationContext.getString(R.string.usage_access_notification_title);
            nextFlag = "";
            step = 9;
        }

        // This block reuses usageText: after it is used as the title, it is reloaded with the body
        // text that the following block sets as content text.
        if (step != 0) {
            current = current.setContentTitle(usageText);
            usageText = applicationContext.getString(R.string.usage_access_notification_text);
            nextFlag = "";
            step = 0;
        } else {
            step += 6;
        }

        int nextStep;
        // Tracing the usual path: step is 0 here, so nextStep is 0 + 15 = 15. Being nonzero, that
        // turns on the timestamp and auto-cancel below.
        if (Integer.parseInt(nextFlag) != 0) {
            nextStep = step + 15;
            tag = nextFlag;
        } else {
            current = current.setContentText(usageText).setWhen(System.currentTimeMillis());
            nextStep = step + 15;
        }

        if (nextStep != 0) {
            current = current.setShowWhen(true);
            tag = "";
            autoCancel = true;
        }

        // The content intent and auto-cancel are applied together, so tapping both starts the
        // usage setting flow and dismisses the notification.
        if (Integer.parseInt(tag) == 0) {
            current.setAutoCancel(autoCancel).setContentIntent(pendingIntent);
        }

        // The accent colour is set on the original builder, which the chained calls above also
        // return.
        builder.setColor(applicationContext.getResources()
                .getColor(R.color.notification_small_bg_color, null));

        int serviceKey = TimerTextHelper.insert();
        NotificationManager notificationManager = (NotificationManager) applicationContext
                .getSystemService(TimerTextHelper.insert(serviceKey * 3 % serviceKey == 0
                        ? "" : XorStringDecoder.lastIndexOf(91, ""), 4));

        // The big-text style repeats the body text so the full message is visible when the
        // notification is expanded.
        Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
        int styleStep;

        if (Integer.parseInt("") != 0) {
            styleStep = 12;
        } else {
            textStyle.bigText(applicationContext.getString(R.string.usage_access_notification_text));
            styleStep = 7;
            bigTextStyle = textStyle;
        }

        if (styleStep != 0) {
            builder.setStyle(bigTextStyle);
        }
        // Posting with the USAGE_ACCESS id replaces any earlier copy rather than adding a second
        // notification. That same id lets hide remove it.
        notificationManager.notify(NotificationUtils.NotificationEnum.USAGE_ACCESS.getNotifyId(), builder.build());
    }
}
