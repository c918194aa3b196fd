/*
 * Posts and cancels one notification that sends the user toward the overlay permission setting.
 * show creates the channel on first use, builds a tap PendingIntent that broadcasts
 * MascotBroadcastReceiver.ACTION_START_MANAGE_OVERLAY_PERMISSION, and posts the notification; hide
 * cancels it. Both methods use the id from
 * NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY, so they must keep using that
 * same id. show and hide can be called in any order and any number of times.
 */
package com.ixvano.android.mascot.aom.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.receiver.MascotBroadcastReceiver;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * The notice asking the user to allow "display over other apps" (needed for the mascot on the home screen).
 * A tap goes through MascotBroadcastReceiver.ACTION_START_MANAGE_OVERLAY_PERMISSION to the permission setting,
 * as UsageAccessNotification does for usage access.
 */
public class ManageOverlayPermissionNotification {

    private static final String CHANNEL_ID = "aom_permission";

    private ManageOverlayPermissionNotification() {
    }

    /**
     * @param isInitiative true when the app itself asks (heads-up), false for a quiet reminder
     */
    public static void show(Context context, boolean isInitiative) {
        // Uses the application context when there is one, otherwise the context passed in.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service nothing can be posted, so the call does nothing.
        if (manager == null) {
            return;
        }
        int importance = isInitiative ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
        // The same message string serves as both the channel name and the notification text.
        String text = app.getString(R.string.manage_overlay_setting_headup_setup_message);
        // The channel is created only when it is absent, so the importance from the first show
        // call stays; isInitiative on later calls does not change how the notification appears.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, text, importance));
        }
        PendingIntent pendingIntent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(
                app,
                MascotBroadcastReceiver.ACTION_START_MANAGE_OVERLAY_PERMISSION,
                MascotBroadcastReceiver.class.getName(),
                null,
                PendingIntent.FLAG_UPDATE_CURRENT,
                NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY.getNotifyId());
        // setAutoCancel removes the notification once it is tapped; the text is repeated in
        // BigTextStyle so a long message can be expanded instead of cut off.
        Notification notification = new Notification.Builder(app, CHANNEL_ID)
                .setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(app.getResources(), NotificationUtils.getLargeIconId()))
                .setContentText(text)
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // Posting again under the same id replaces a notification already shown instead of adding
        // a second one.
        manager.notify(NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY.getNotifyId(), notification);
    }

    /**
     * A null context is ignored, and cancelling an id with nothing posted has no effect.
     */
    public static void hide(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY.getNotifyId());
        }
    }
}
