/*
 * Wraps a non-empty control-info JSONArray in a new TaskInfo. ResponseParser.parse calls it when a
 * response holds a task-info array.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import org.json.JSONArray;

final class TaskInfoDejsonizer {
    private static final boolean DEBUG = false;

    private static final String TAG;

    static {
        int seed = TimerTextHelper.predicateSeed();
        TAG = new String(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(123, ""), 5));
    }

    private TaskInfoDejsonizer() {
    }

    /**
     * Static factory; the class cannot be instantiated.
     */
    public static TaskInfo dejsonize(final JSONArray controlInfo) {
        try {
            // Null or an array of length 0 throws IllegalArgumentException, which the catch below
            // does not intercept; an array of length 1 or more passes.
            if (controlInfo == null || controlInfo.length() < 1) {
                throw new IllegalArgumentException();
            }

            final TaskInfo taskInfo = new TaskInfo();
            // Stores the caller's array itself, not a copy.
            taskInfo.setControlInfo(controlInfo);

            return taskInfo;
        } catch (final TaskInfoDejsonizerException ignored) {
        }

        return null;
    }
}
