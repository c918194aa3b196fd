/*
 * Watches the calendar events provider so that a change there leads to a delayed profiling send.
 * startDatabaseObserver lazily builds a process-wide singleton, which keeps the first context it
 * is given, and schedules a JobScheduler job with id 300001 that is triggered by changes to
 * CalendarContract.Events.CONTENT_URI. ProfilingJobService runs that job and calls
 * ProfilingSendManager.setProfilingSendDatabaseUpdate. stopDatabaseObserver cancels the pending
 * job, but only if a singleton already exists in this process.
 */
package com.ixvano.android.mascot.externals.schedulememo.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 *スケジュールメモ連携用カレンダーのDB監視を行う
 */
public class ProfilingDatabaseObserver {
    private static ProfilingDatabaseObserver sProfilingDatabaseObserver = null;
    private Context mContext = null;
    private ContentObserver mObserver = null;
    private static final boolean DEBUG = false;

    private ProfilingDatabaseObserver(Context context) {
        mContext = context;
    }

    /**
     * The singleton is created only when a non-null context is given. A null context returns the
     * existing instance, or null when none has been made yet, so stopDatabaseObserver never
     * creates one.
     */
    private static synchronized ProfilingDatabaseObserver getInstance(Context context) {
        try {
            if (null == sProfilingDatabaseObserver) {
                if (null == context) {
                    return null;
                }
                sProfilingDatabaseObserver = new ProfilingDatabaseObserver(context);
            }
            return sProfilingDatabaseObserver;
        } catch (ProfilingDatabaseObserver$NullPointerException e) {
            return null;
        }
    }

    private void startContentObserver() {
        if (mObserver == null) {
            // Callbacks are delivered on the looper of the thread that calls this method.
            mObserver = new ContentObserver(new Handler(Looper.myLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    try {
                        super.onChange(selfChange);
                        ProfilingSendManager.setProfilingSendDatabaseUpdate(mContext);
                    } catch (ProfilingDatabaseObserver$NullPointerException e) {
                    }
                }
            };
        }
        if (null != mObserver) {
            // notifyForDescendants is true, so changes to individual event URIs under the events
            // table also reach onChange, and each change schedules a fresh delayed send.
            mContext.getContentResolver().registerContentObserver(
                    CalendarContract.Events.CONTENT_URI,
                    true,
                    mObserver
            );
        } else {
            MascotLog.warning(TimerTextHelper.insert("", 73));
        }
    }

    /**
     * DBの監視を開始する
     * @param context コンテキスト
     */
    public static void startDatabaseObserver(Context context) {
        ProfilingDatabaseObserver profilingDatabaseObserver =
                ProfilingDatabaseObserver.getInstance(context);
        if (profilingDatabaseObserver == null) {
            MascotLog.warning(TimerTextHelper.insert("", 158));
            return;
        }
        profilingDatabaseObserver.startJobScheduleObserver();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void startJobScheduleObserver() {
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(
                XorStringDecoder.lastIndexOf(77, "")
        );
        // Flags 0 means only notifications for the events URI itself fire the job, not those for
        // descendant URIs. A content-triggered job runs once, so ProfilingJobService reschedules
        // it after it fires.
        JobInfo.TriggerContentUri triggerUri = new JobInfo.TriggerContentUri(
                CalendarContract.Events.CONTENT_URI,
                0);
        // The fixed id 300001 lets ProfilingJobService recognise this job and lets
        // stopJobScheduleObserver find it. Scheduling again with the same id replaces the pending
        // job rather than adding a second one.
        JobInfo jobInfo = new JobInfo.Builder(
                300001,
                new ComponentName(mContext, ProfilingJobService.class))
                .addTriggerContentUri(triggerUri)
                .setTriggerContentMaxDelay(0)
                .build();
        int result = jobScheduler.schedule(jobInfo);
        if (result != JobScheduler.RESULT_SUCCESS) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(55, ""));
        }
    }

    private void stopContentObserver() {
        if (null != mObserver) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
        }
    }

    /**
     * DBの監視を終了する
     */
    public static void stopDatabaseObserver() {
        ProfilingDatabaseObserver profilingDatabaseObserver =
                ProfilingDatabaseObserver.getInstance(null);
        if (profilingDatabaseObserver == null) {
            return;
        }
        profilingDatabaseObserver.stopJobScheduleObserver();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void stopJobScheduleObserver() {
        JobScheduler jobScheduler = (JobScheduler) mContext.
                getSystemService(TimerTextHelper.insert("", 1121));
        // Cancelling only when a job is pending makes this a no-op if the trigger has already
        // fired or was never scheduled.
        JobInfo pendingJobData = jobScheduler.getPendingJob(300001);
        if (pendingJobData != null) {
            jobScheduler.cancel(pendingJobData.getId());
        }
    }

}
