/*
 * Filters log lines by a numeric level, 4 by default, and writes the rest to Android's log under
 * one tag.
 */
package jp.co.brimeto.vgate.asr.logger.impl;

import android.util.Log;

/** LoggerDefault's output: lines at or below the set level (0 none .. 6 verbose) go to android.util.Log. */
public class DefaultLogSink {
    private static final String TAG = "vgasrmw";
    private short level = 4;

    public void setLevel(short level) {
        this.level = level;
    }

    public void trace(short lineLevel, String message) {
        // Lines at zero or below are always dropped, as are lines above the set level: with level
        // 4, a level-5 line is dropped. Levels 1 and 2 both log as errors, and anything above 5
        // logs as verbose.
        if (lineLevel <= 0 || lineLevel > level) {
            return;
        }
        switch (lineLevel) {
            case 1:
            case 2: Log.e(TAG, message); break;
            case 3: Log.w(TAG, message); break;
            case 4: Log.i(TAG, message); break;
            case 5: Log.d(TAG, message); break;
            default: Log.v(TAG, message); break;
        }
    }
}
