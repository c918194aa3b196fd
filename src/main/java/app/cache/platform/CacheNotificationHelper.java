/*
 * Thin static wrappers over Android platform calls for a notification channel, job work items,
 * audio-focus request builders and a configuration's color mode; each forwards its arguments,
 * returns the platform result and keeps no state. The channel id "cache_notification" is written
 * out in three methods, so a builder posts into the channel made by createOfflinePlayChannel and
 * found by getCacheNotificationChannel only while all three spellings match.
 */
package app.cache.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

public final class CacheNotificationHelper {

    public static Notification.Builder createCacheNotificationBuilder(Context context) {
        return new Notification.Builder(context, "cache_notification");
    }

    public static NotificationChannel createOfflinePlayChannel() {
        // Low importance lets the channel's notifications appear without sound, and the channel
        // takes effect only after it is registered with a NotificationManager.
        NotificationChannel channel = new NotificationChannel(
                "cache_notification",
                "Offline Play",
                NotificationManager.IMPORTANCE_LOW);
        return channel;
    }

    public static NotificationChannel getCacheNotificationChannel(NotificationManager manager) {
        // Returns null when no channel with this id has been created yet.
        NotificationChannel channel = manager.getNotificationChannel("cache_notification");
        return channel;
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        JobWorkItem workItem = new JobWorkItem(intent);
        return workItem;
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // The constructor argument is the focus-gain type the request will ask for.
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(1);
        return builder;
    }

    public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        AudioFocusRequest.Builder updated = builder.setAcceptsDelayedFocusGain(true);
        return updated;
    }

    public static IBinder getJobServiceBinder(android.app.job.JobServiceEngine engine) {
        IBinder binder = engine.getBinder();
        return binder;
    }

    public static void enqueueJob(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem workItem) {
        scheduler.enqueue(jobInfo, workItem);
    }

    public static void setColorMode(Configuration configuration, int mode) {
        configuration.colorMode = mode;
    }
}
