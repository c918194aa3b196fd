package com.ixvano.android.mascot.top.common;

import android.content.Intent;

/** Implemented by screens that start activities on behalf of their contents. */
public interface RequestStartActivityInterface {
    /** How the activity is to be started. */
    enum StartActivityType {
        NORMAL,
        NEED_RESULT,
        SPECIFIC_SCHEME
    }

    void requestStartActivity(Intent intent, StartActivityType type, int requestCode, String url, int targetId);
}
