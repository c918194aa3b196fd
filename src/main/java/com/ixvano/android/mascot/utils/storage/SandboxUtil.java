package com.ixvano.android.mascot.utils.storage;

import android.content.Context;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;

/**
 * SandboxUtil
 */
public class SandboxUtil {
    /** DEBUG log flag */
    private static final boolean DEBUG = false;
    /** Class information for log */
    private static final String CLASS = "";

    /**
     * Get app dedicated folder<br>
     * Get the folder dedicated to the app on the external storage<br>
     * Use getExternalFilesDir() method to get the app's dedicated folder on the external storage
     * @param context Context
     * @return Path to get
     */
    public static String getSandboxFilePath(Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 54) : "", 2499);
        if (context == null) {
            return null;
        }
        File file = context.getExternalFilesDir(null);
        // Since it is possible to get null in the document, check the actual
        return file != null ? file.getPath() : null;
    }

    /**
     * Exception for the sandbox utility
     */
    public static class Exception extends RuntimeException {
    }

}
