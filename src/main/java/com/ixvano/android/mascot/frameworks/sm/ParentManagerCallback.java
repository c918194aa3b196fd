/*
 * Declares the synchronous event entry point that AbsStatusManager implements.
 */
package com.ixvano.android.mascot.frameworks.sm;

import android.content.Intent;

public interface ParentManagerCallback {

    public void sendSyncEvent(Intent event);
}
