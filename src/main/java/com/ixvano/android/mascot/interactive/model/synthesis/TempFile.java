/*
 * Points to one audio cache file in the app's cache directory by appending TEMP_FILE_NAME to the
 * directory's absolute path. Because the path is always the same, only one such file exists at a
 * time. createTempFile only builds the File object and creates nothing on disk, while
 * deleteTempFile removes the file at that same path. SpeechSynthesisProcess deletes it once
 * playback completes.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;

public final class TempFile {
    private static final String TAG;
    private static final String TEMP_FILE_NAME;

    static {
        int seed;
        TAG = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(71, ""), 1855));
        int nameSeed;
        // The name is joined to the directory path with no separator added, so it must carry its
        // own leading separator for the file to sit inside the cache directory.
        TEMP_FILE_NAME = new String(TimerTextHelper.insert((nameSeed = TimerTextHelper.insert()) * 2 % nameSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(58, ""), 62));
    }

    private TempFile() {
        super();
    }
    /**
     * Builds the same path that deleteTempFile removes; the file itself is not created here.
     */
    public static File createTempFile(Context context) {
        try {
            final File CACHE_DIR = context.getCacheDir();
            return new File(CACHE_DIR.getAbsolutePath() + TEMP_FILE_NAME);
        } catch(TempFile$NullPointerException e) {
            return null;
        }
    }
    public static void deleteTempFile(Context context) {
        final File CACHE_DIR = context.getCacheDir();
        // A null cache directory skips deletion. The boolean from File.delete is ignored, so a
        // file that is already gone is not treated as an error.
        if(CACHE_DIR != null) {
            File file = new File(CACHE_DIR.getAbsolutePath() + TEMP_FILE_NAME);
            file.delete();
        }
    }
}
