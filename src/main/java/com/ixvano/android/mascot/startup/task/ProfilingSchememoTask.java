/*
 * Runs the calendar profiling step during startup. exec starts
 * ProfilingController.startCalendarSender with calendar id 1 and this task as the callback. When
 * profiling reports back, onFinish writes a true completion flag under a derived key into a new
 * StartupDataStore; onError takes no action. exec returns false, unlike the network tasks, which
 * return true.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.lang.ref.WeakReference;

/**
 *
 *  プロファイリング処理
 *
 */
public class ProfilingSchememoTask extends BaseStartupTask implements ProfilingController.OnCallbackListener {
    private static final String CLASS_NAME = "";

    /**
     * コンストラクタ
     *
     * @param activityWeakReference {@link AppCompatActivity} {@link WeakReference}
     * @param startupController     {@link StartupController}
     * @param taskId                タスクID
     * @param retryNumberMax        リトライ回数最大値
     */
    public ProfilingSchememoTask(@NonNull WeakReference<AppCompatActivity> activityWeakReference,
                                 @NonNull StartupController startupController,
                                 int taskId,
                                 int retryNumberMax) {
        super(activityWeakReference, startupController, taskId, retryNumberMax);
    }

    @Override
    public boolean exec() {

        // If the activity is gone, profiling is not started at all.
        Activity activity = getActivity().get();
        if (activity != null) {
            int calendarId = 1;
            // Profiling always targets calendar id 1; results come back through onFinish or
            // onError.
            ProfilingController.startCalendarSender(activity, calendarId, this);
        }
        return false;
    }

    /**
     * プロファイリング処理終了後
     */
    @Override
    public void onFinish() {

        // The completion flag is written only while the activity is still alive; otherwise the
        // finish goes unrecorded.
        Activity activity = getActivity().get();
        if (activity != null) {
            // プロファイリング完了フラグ
            DataStore dataStore = new StartupDataStore(activity);
            int keySeed = TimerTextHelper.insert();
            // The flag key comes from TimerTextHelper.insert with 121 applied to a seed-selected
            // start.
            final String PROFILING_FINISH_KEY =
                    TimerTextHelper.insert(keySeed * 2 % keySeed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(29, ""), 121);
            // Marks profiling as finished, so that later startup code reading this key can tell it
            // completed.
            dataStore.setBoolean(PROFILING_FINISH_KEY, true);
        }
    }

    /**
     * プロファイリング処理失敗時
     *
     * @param errorCode    エラーコード
     * @param errorMessage エラー文
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
    }

}
