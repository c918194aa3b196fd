package com.ixvano.android.mascot.auth;

/**
 * Definitions shared by the callers of the ID manager app's status look-up.
 */
public interface IDimDefines {

    /** What made the app ask the ID manager app for the sign-in status. */
    enum GetIdStatusTrigger {
        AUTHENTICATION,
        AUTHENTICATION_STARTUP,
        EXPIRATION_ALARM,
        ACTIVITY_CREATED,
        ACTIVITY_FOREGROUND,
        STARTUP_SIMPLE_VOICE,
        UPDATE_RESIDENT_NOTIFICATION,
        OPT_OUT_CHECK
    }
}
