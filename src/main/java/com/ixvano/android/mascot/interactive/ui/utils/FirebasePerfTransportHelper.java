package com.ixvano.android.mascot.interactive.ui.utils;

import android.content.IntentFilter;

import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

/**
 * Outlined helpers that this part's classes call under the name FirebasePerfTransportHelper
 * (no Firebase class): they put a hidden text (text + suffix, as it came) into a filter or a
 * log entry. A check value is 0: the callers go on only with 0.
 */
public final class FirebasePerfTransportHelper {
    private FirebasePerfTransportHelper() {
    }

    /** Adds an action to the filter. */
    public static void addFilterAction(int key, String text, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
    }

    /** Adds an action to the filter. */
    public static void addAction(String text, int key, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
    }

    /** Names the parameter of a log entry; check value. */
    public static int initLogData(String text, int key, AppOperationLogData data, String suffix) {
        data.setParam(text + suffix);
        return 0;
    }

    /** Called before a notification builder is made; the outlined body had nothing left to do. */
    public static void prepare() {
    }
}
