/*
 * Shows and hides two location notifications. One asks the user to change location settings and
 * appears at most once a day. The other reports a background restriction and appears once until
 * its flag is cleared. Both start from createLocationNotificationBuilder, which sets the icons,
 * time and private lock-screen visibility. Each then adds text and a tap intent and is posted
 * under a fixed id from NotificationUtils.NotificationEnum. The last-shown time and the shown flag
 * are stored through LocationUtils. The hide methods cancel by the same ids.
 */
package com.ixvano.android.mascot.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * Notificationクラス.
 */

class LocationNotification {

    private static final String DAG_PACKAGE = "";

    private static final String CLASS = "";

    /*
     * 位置情報設定促進通知の再表示間隔(ミリ秒).
     */
    private static final long SHOW_INTERVAL = 1 * 24 * 60 * 60 * 1000;

    public LocationNotification() {
    }

    /*
     *  通知ステータスバーメッセージ表示：ロックスクリーン画面非表示.
     */
    private static Notification.Builder createLocationNotificationBuilder(Context context) {
        Notification.Builder builder;
        // setPriority is applied only on the older branch; from API 26 the platform takes
        // importance from the notification channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0 (API level 26) 以上の場合.
            a_2.q();
            builder = androidx.core.app.c.h(context, XorStringDecoder.decode(4, ""));
        } else {
            //対象API Level25以下 の場合
            builder = new Notification.Builder(context);
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        // The large icon is decoded from resources on each call, so every notification gets a
        // fresh bitmap.
        builder = builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), NotificationUtils.getLargeIconId()));

        // setShowWhen(true) makes the posting time visible, because the timestamp is set to the
        // moment the builder is created.
        builder = builder.setWhen(System.currentTimeMillis()).setShowWhen(true);

        // lockscreenVisibility プライベート設定
        builder.setVisibility(Notification.VISIBILITY_PRIVATE);

        return builder;
    }

    /**
     * 位置情報設定促進通知を表示する。
     * @param context コンテキスト情報
     */
    public static void showLocationSettingStatusNotification(Context context) {
        long lastHightLocationNotificationNotifyTime = LocationUtils.getLastHightLocationNotificationNotifyTime(context);
        long nowTime = System.currentTimeMillis();
        // Once-a-day limit. Example: shown 10 hours ago gives 36,000,000 < 86,400,000, so it
        // returns. If the stored time is later than now (clock moved back), the first condition
        // fails and the notification is shown again.
        if (lastHightLocationNotificationNotifyTime <= nowTime && (nowTime - lastHightLocationNotificationNotifyTime) < SHOW_INTERVAL) {
            return;
        }

        Notification.Builder builder = LocationNotification.createLocationNotificationBuilder(context);
        builder.setContentTitle(context.getResources().getString(R.string.location_setting_notification_title));

        String notificationMessage;
        int currentVersion = Build.VERSION.SDK_INT;
        // Android 9 and later get the accuracy message, matching the Android 9 branch in
        // LocationInterfaceManager.requestLocation that decides whether to call this.
        if (currentVersion >= Build.VERSION_CODES.P) {
            notificationMessage = context.getResources().getString(R.string.location_accuracy_setting_notification_message);
        } else {
            notificationMessage = context.getResources().getString(R.string.location_setting_notification_message);
        }
        builder.setContentText(notificationMessage);
        builder.setStyle(new Notification.BigTextStyle().bigText(notificationMessage));

        Intent bgManagerConfirmIntent = new Intent(XorStringDecoder.decode(-25, ""));
        // FLAG_IMMUTABLE is set on the tap intent; recent Android versions require a mutability
        // flag on every PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(
                context,
                0,
                bgManagerConfirmIntent,
                PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);

        String systemServiceStr = XorStringDecoder.decode(19, "");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(systemServiceStr);
        // The time is saved before posting and even if the manager lookup gives null, so a failed
        // lookup still holds off the next attempt for a day.
        LocationUtils.setLastHightLocationNotificationNotifyTime(context, System.currentTimeMillis());

        if (notificationManager != null) {
            notificationManager.notify(
                    NotificationUtils.NotificationEnum.LOCATION_SETTING_STATE.getNotifyId(),
                    builder.build()
            );
        }
    }

    /**
     * 位置情報設定促進通知を消去する。
     * @param context コンテキスト情報
     */
    public static void hideLocationSettingStatusNotification(Context context) {
        String systemServiceStr = TimerTextHelper.decode("", 4);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(systemServiceStr);

        if (notificationManager != null) {
            notificationManager.cancel(NotificationUtils.NotificationEnum.LOCATION_SETTING_STATE.getNotifyId());
        }
    }

    /**
     * バッググランド禁止状態通知を表示する。
     * @param context コンテキスト情報
     */
    public static void showRestrictBackgroundStatusNotification(Context context) {
        // Nothing is shown while the continuous location setting is off, and the shown flag stays
        // untouched.
        boolean isContinuousLocationSettingEnable = VoiceAgentConfig.getInstance(context.getApplicationContext()).getContinuousLocationSetting();
        if (!isContinuousLocationSettingEnable) {
            return;
        }

        final boolean isShowedNotification = LocationUtils.getRestrictBackgroundStatusNotificationShowedFlag(context);
        if (isShowedNotification) {
            return;
        }

        // The flag is set before the notification is built, so later calls return early until
        // hideRestrictBackgroundStatusNotification resets it.
        LocationUtils.setRestrictBackgroundStatusNotificationShowedFlag(context, true);

        Notification.Builder builder = LocationNotification.createLocationNotificationBuilder(context);
        builder.setContentTitle(context.getResources().getString(R.string.location_restrict_background_notification_title));

        String notificationMessage = context.getResources().getString(R.string.location_restrict_background_notification_message);
        builder.setContentText(notificationMessage);
        builder.setStyle(new Notification.BigTextStyle().bigText(notificationMessage));

        Intent bgManagerConfirmIntent = new Intent(XorStringDecoder.decode(68, ""));
        // The intent carries a data URI as well as an action, so the activity it opens is chosen
        // by both.
        bgManagerConfirmIntent.setData(Uri.parse(XorStringDecoder.decode(2907, "")));

        PendingIntent pi = PendingIntent.getActivity(
                context,
                0,
                bgManagerConfirmIntent,
                PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);

        String systemServiceStr = XorStringDecoder.decode(3, "");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(systemServiceStr);

        if (notificationManager != null) {
            notificationManager.notify(
                    NotificationUtils.NotificationEnum.RESTRICT_BACKGROUND.getNotifyId(),
                    builder.build()
            );
        }
    }

    /**
     * バッググランド禁止状態通知を消去する。
     * @param context コンテキスト情報
     */
    public static void hideRestrictBackgroundStatusNotification(Context context) {
        try {
            // The flag is reset only when background use is no longer restricted. While it still
            // is, the notification is cancelled but will not be shown again.
            if (!NetworkUtils.isRestrictedBackground(context)) {
                LocationUtils.setRestrictBackgroundStatusNotificationShowedFlag(context, false);
            }

            String systemServiceStr = TimerTextHelper.decode("", 6);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(systemServiceStr);

            if (notificationManager != null) {
                notificationManager.cancel(NotificationUtils.NotificationEnum.RESTRICT_BACKGROUND.getNotifyId());
            }
        } catch (LocationNotification$IOException e) {
            // ignore...
        }
    }
}
