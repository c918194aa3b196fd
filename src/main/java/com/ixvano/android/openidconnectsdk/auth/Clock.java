package com.ixvano.android.openidconnectsdk.auth;

/**
 * An abstraction over the system clock.
 */
interface Clock {
    /**
     * @see System#currentTimeMillis()
     */
    long getCurrentTimeMillis();
}
