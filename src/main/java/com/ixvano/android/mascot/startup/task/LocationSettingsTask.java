/*
 * Checks the device's location setting as one start-up step and reports the outcome to its
 * controller. exec reads the location manager through the weakly held activity, turns the setting
 * into -1 or -2, and posts that code to the main thread.
 */
package com.ixvano.android.mascot.startup.task;

import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.StartupController;

import java.lang.ref.WeakReference;

/**
 * Start-up step that checks the device's location setting: -1 when location is on, -2 when it is off.
 */
public class LocationSettingsTask extends BaseStartupTask {

    /** Location is on. */
    public static final int RESULT_LOCATION_ENABLED = -1;
    /** Location is off. */
    public static final int RESULT_LOCATION_DISABLED = -2;

    public LocationSettingsTask(@NonNull WeakReference<AppCompatActivity> activity, @NonNull StartupController controller,
                                int what, int stage) {
        super(activity, controller, what, stage);
    }

    @Override
    public boolean exec() {
        AppCompatActivity activity = getActivity().get();
        boolean enabled = false;
        // If the activity has already been collected, enabled stays false, so the step reports -2
        // as if location were off.
        if (activity != null) {
            LocationManager lm = activity.getSystemService(LocationManager.class);
            enabled = lm != null && lm.isLocationEnabled();
        }
        final int result = enabled ? RESULT_LOCATION_ENABLED : RESULT_LOCATION_DISABLED;
        // Posting through the main looper means notifyTaskCompleted always runs on the main
        // thread, whatever thread called exec.
        new Handler(Looper.getMainLooper()).post(() -> notifyTaskCompleted(result));
        return false;
    }
}
