package com.ixvano.android.mascot.startup;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * A step of the start-up sequence that works in the background (server access, settings).
 * When it ends it reports its exit code for its step and stage to the start-up screen.
 */
public abstract class BaseStartupTask {

    private final WeakReference<AppCompatActivity> mActivity;
    private final StartupController mController;
    private final int mWhat;
    private final int mStage;
    private boolean mCompleted;

    public BaseStartupTask(@NonNull WeakReference<AppCompatActivity> activity, @NonNull StartupController controller,
                           int what, int stage) {
        mActivity = activity;
        mController = controller;
        mWhat = what;
        mStage = stage;
    }

    /**
     * Does the task's work.
     *
     * @return true while the work goes on in the background (the loading indicator shows)
     */
    public abstract boolean exec();

    /** Starts the task; shows the loading indicator while it runs, unless one already shows. */
    public void start(boolean isLoading) {
        mCompleted = false;
        boolean running = exec();
        if (running && !isLoading && !mCompleted) {
            mController.startLoading();
        }
    }

    public void start() {
        start(false);
    }

    /** Reports the end of the task with {@code exitCode} to the start-up screen. */
    public void notifyTaskCompleted(final int exitCode) {
        mCompleted = true;
        final AppCompatActivity activity = mActivity.get();
        if (activity == null || activity.isFinishing() || !(activity instanceof StartupSequenceListener)) {
            return;
        }
        final long id = mController.getId();
        final StartupSequenceListener listener = (StartupSequenceListener) activity;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.sequenceCompleted(id, mWhat, mStage, exitCode);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.sequenceCompleted(id, mWhat, mStage, exitCode));
        }
    }

    public WeakReference<AppCompatActivity> getActivity() {
        return mActivity;
    }

    public StartupController getController() {
        return mController;
    }

    public int getWhat() {
        return mWhat;
    }

    public int getStage() {
        return mStage;
    }
}
