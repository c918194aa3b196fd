/*
 * Runs the jobs scheduled by ProfilingSendManager and ProfilingDatabaseObserver, dispatching on
 * the job id. Each job is finished at once in onStartJob, and the real work runs afterwards on the
 * same looper. Ids 300000 and 300002 pass the sender type from the extras to
 * ProfilingController.startCalendarSender. Id 300001, a calendar change, schedules the delayed
 * database-update send and re-arms the trigger.
 */
package com.ixvano.android.mascot.externals.schedulememo.service;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 *スケジュールメモ連携用カレンダーDBの監視タイミングと、それにより発生したサービス完了の処理を行う
 */
public class ProfilingJobService extends JobService {
    private static final boolean DEBUG = false;
    private static final int BANDLE_ERROR_VALUE = -1;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Handler handler = new Handler(Looper.myLooper());
        // The work is posted rather than run inline so that it happens after the cancel below; for
        // job 300001, startMainJob schedules a new job with that same id, which the cancel would
        // otherwise remove.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    startMainJob(params);
                } catch (ProfilingJobService$Exception e) {
                }
            }});
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                .getSystemService(TimerTextHelper.insert("", 4));
        jobScheduler.cancel(params.getJobId());
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private void startMainJob(JobParameters params) {
        switch (params.getJobId()) {
            case 300000:
            case 300002:
            {
                PersistableBundle persistableBundle = params.getExtras();
                // An absent key yields BANDLE_ERROR_VALUE (-1), which skips the send and only
                // logs.
                int nType = persistableBundle.getInt(
                        XorStringDecoder.lastIndexOf(83, "")
                        , BANDLE_ERROR_VALUE);
                if (BANDLE_ERROR_VALUE == nType) {
                    MascotLog.warning(XorStringDecoder.lastIndexOf(225, ""));
                } else {
                    // Job 300002 follows a calendar change, so the trigger job 300001 is cancelled
                    // before sending.
                    if (300002 == params.getJobId()) {
                        ProfilingDatabaseObserver.stopDatabaseObserver();
                    }
                    ProfilingController.startCalendarSender(
                            getApplicationContext()
                            ,
                            nType
                    );
                }
            }
            break;
            case 300001:
            {
                ProfilingSendManager.setProfilingSendDatabaseUpdate(getApplicationContext());
            }
            break;
            default:
                break;
        }
        // Content-triggered jobs fire once, so the trigger is scheduled again here to catch the
        // next calendar change.
        if (300001 == params.getJobId()) {
            ProfilingDatabaseObserver.startDatabaseObserver(this);
        }
    }

}
