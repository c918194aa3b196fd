package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.MascotLog;

/** Writes a user experience step to the app log. */
final class UserExperienceLog {

    private UserExperienceLog() {
    }

    static void event(final UxEvent event) {
        MascotLog.debug("UX " + event.name());
    }
}
