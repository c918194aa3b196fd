/*
 * Callback for launching an app or a URL from a prepared Intent.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;

public interface UiStartActivityListener {
    void doAppLaunch(Intent at, String operationLog);

    void doUrlLaunch(Intent at, boolean isApp);
}
