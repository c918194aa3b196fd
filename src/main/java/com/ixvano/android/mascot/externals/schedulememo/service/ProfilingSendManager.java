/*
 * Decides when profiling data is sent by scheduling persisted, network-requiring jobs for
 * ProfilingJobService. Regular sends use job id 300000 with a latency of one hour or one
 * randomised around the configured interval. Calendar-driven sends go through
 * ProfilingDatabaseObserver and then job 300002 after a five-minute wait. Scheduling an id that is
 * already pending replaces that job, so each call restarts the timer for its id.
 */
package com.ixvano.android.mascot.externals.schedulememo.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Random;

/**
 *スケジュールメモ連携機能送信タイミングを管理する
 */
public class ProfilingSendManager {
    private static final long MINUTE_MILLISECOND_TIME = 60 * 1000;
    private static final long HOUR_MILLISECOND_TIME = 60 * 60 * 1000;
    private static final long DATABASE_UPDATE_WAITING_TIME = 5 * MINUTE_MILLISECOND_TIME;
    private static final boolean DEBUG = false;
    /**
     * JobService内に通知されたBundleよりSender種別を取り出すKey
     */
    public static final String BUNDLE_KEY_SENDER_TYPE = "";

    /**
     * Returns a latency in milliseconds drawn uniformly from half to one and a half times the
     * configured interval in minutes. For an interval of 60, the value is 30 plus 0..59, which is
     * 30 to 89 minutes, or 1,800,000 to 5,340,000 ms. The interval must be positive, since
     * Random.nextInt rejects a bound of zero or less.
     */
    private static long getAvoidBurstTraffic(Context context, int senderType) {
        int nTimeInterval = ProfilingController.getTimeInterval(context, senderType);
        int nPartTime = nTimeInterval / 2;

        Random random = new Random();
        nTimeInterval = random.nextInt(nTimeInterval);
        nTimeInterval = nTimeInterval + nPartTime;

        return nTimeInterval * MINUTE_MILLISECOND_TIME;
    }

    //JobSchedulerの生成を行う
    private static void makeJobScheduler(Context context, int jobId, int senderType, long latency) {
        JobScheduler jobScheduler;
        JobInfo.Builder builder;

        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt(TimerTextHelper.insert("", 30), senderType);

        jobScheduler = (JobScheduler) context.getSystemService(TimerTextHelper.insert("", 165));
        builder = new JobInfo.Builder(
                jobId,
                new ComponentName(context, ProfilingJobService.class))
                .setMinimumLatency(latency);

        builder = builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(persistableBundle);
        // Persisted jobs survive a device reboot; any network connection satisfies the constraint.
        builder = builder.setPersisted(true);

        if (jobScheduler.schedule(builder.build()) != JobScheduler.RESULT_SUCCESS) {
            MascotLog.warning(TimerTextHelper.insert("", 3));
        }
    }

    /**
     * 送信間隔の設定が変更された場合のスケジュールの変更を行う
     * @param context コンテキスト
     */
    public static void resetProfilingSend(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(
                TimerTextHelper.insert("", 59));
        JobInfo pendingJobData = jobScheduler.getPendingJob(300000);
        boolean bDataEnable = ProfilingController.getLicenseCompleted(context);
        // With no pending regular job, one is created only if the license is completed; a pending
        // job is cancelled if the license is not completed.
        if (null == pendingJobData) {
            if (bDataEnable) {
                long latency = getAvoidBurstTraffic(context, 3);
                makeJobScheduler(context, 300000, 3, latency);
            }
        } else {
            if (!bDataEnable) {
                jobScheduler.cancel(pendingJobData.getId());
            } else {
                long interval = ProfilingController.getTimeInterval(context, 3)
                        * MINUTE_MILLISECOND_TIME;
                final double defaultSafetyFactor = 1.5;
                // For a 60-minute interval the limit is 5,400,000 ms. A latency drawn by
                // getAvoidBurstTraffic for the current interval always stays below it, so only a
                // job scheduled under a longer previous interval is replaced.
                long dynamicLimit = (long) (interval * defaultSafetyFactor);
                if (pendingJobData.getMinLatencyMillis() > dynamicLimit) {
                    // 上限値を超えているためJobをリセットする
                    long latency = getAvoidBurstTraffic(context, 3);
                    makeJobScheduler(context, 300000, 3, latency);
                }
            }
        }
    }

    /**
     * 送信するデータ種別とその他のパラメータからJobScheduleを生成する
     * @param context コンテキスト
     * @param senderType センダータイプ
     * @param isBurst バーストトラフィック回避フラグ
     */
    public static void setProfilingSend(Context context, int senderType, boolean isBurst) {
        long lMinLatency;
        try {
            switch (senderType) {
                case 1:
                case 3: {
                    // With isBurst, the latency comes from the given type's interval, but the job
                    // carries type 3, so a type 1 request is sent as type 3. Without isBurst, the
                    // type is kept and the send waits one hour.
                    if (isBurst) {
                        lMinLatency = getAvoidBurstTraffic(context, senderType);
                        senderType = 3;
                    } else {
                        lMinLatency = HOUR_MILLISECOND_TIME;
                    }
                }
                break;
                // Type 2 schedules no regular job; it only arms the calendar trigger.
                case 2: {
                    //Databaseの変更を登録
                    ProfilingDatabaseObserver.startDatabaseObserver(context);
                    return;
                }
                default: {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(22, ""));
                    return;
                }
            }
            makeJobScheduler(context, 300000, senderType, lMinLatency);
        } catch (ProfilingSendManager$NullPointerException e) {
        }
    }

    /**
     * データベースの変更からJobScheduleを生成する
     * @param context コンテキスト
     */
    public static void setProfilingSendDatabaseUpdate(Context context) {
        // Each call reschedules job 300002 under the same id, so a burst of calendar changes
        // collapses into one send 300,000 ms after the last one.
        try {
            //待ち時間後に送信するJobを登録する
            makeJobScheduler(context, 300002, 2, DATABASE_UPDATE_WAITING_TIME);
        } catch (ProfilingSendManager$NullPointerException e) {
        }
    }
}
