// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (firebase-crashlytics, not served): the step that
// runs when sending a crash report has finished. There is no report server here.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** True when the report was sent (the sent report is then done with), false when sending failed. */
    public static Boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
