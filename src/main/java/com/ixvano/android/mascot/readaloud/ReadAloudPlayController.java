/*
 * Wraps a ReadAloudPlayManager created at construction and forwards start, stop and stopAll to it.
 * start returns 0 without calling the manager when any argument is null, and it recreates the
 * manager if the field is null.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;

public class ReadAloudPlayController {
    public static final String TAG = "mascot";
    private static final String CLASS = "ReadAloudPlayController";
    private final static boolean DEBUG = false;

    private ReadAloudPlayManager mManager = null;

    public ReadAloudPlayController(Context context) {
        mManager = new ReadAloudPlayManager(context);
    }

    public ReadAloudPlayManager getManager() {
        return mManager;
    }

    public int start(Context context, ReadAloudData data, ReadAloudPlayManager.OnReadAloudPlayListener listener) {
        // 0 is the id returned for rejected input.
        int playId = 0;
        if (context == null || data == null || listener == null) {
            return playId;
        }
        if (mManager == null) {
            mManager = new ReadAloudPlayManager(context);
        }

        return mManager.start(data, listener);
    }

    /**
     * There is no null check on mManager here, unlike in start.
     */
    public void stop(int id) {
        try {
            mManager.stop(id);
        } catch (ReadAloudPlayControllerException cause) {
        }


    }

    public void stopAll() {
        try {
            mManager.stopAll();
        } catch (ReadAloudPlayControllerException cause) {
        }
    }
}
