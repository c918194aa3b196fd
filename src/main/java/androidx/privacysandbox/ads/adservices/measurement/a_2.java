package androidx.privacysandbox.ads.adservices.measurement;

import android.app.Activity;

/*
 * API 34 outlines of the app's screens: each turns off one of the activity's transition animations through
 * Activity.overrideActivityTransition (the callers keep overridePendingTransition(0, 0) for older releases).
 * The open transition is the one played when the screen starts, the close transition the one played when it
 * finishes; callers reach these only on Android 14 and later.
 */
public final class a_2 {
    private a_2() {
    }

    private static void noAnimation(Activity activity, int overrideType) {
        activity.overrideActivityTransition(overrideType, 0, 0);
    }

    /** MascotChangeActivity.onCreate: no open animation. */
    public static void r(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_OPEN);
    }

    /** MascotListHaRequestPermissionDialogActivity.onCreate: no open animation. */
    public static void s(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_OPEN);
    }

    /** MascotDownloader.onPause before finish: no close animation. */
    public static void t(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    /** MascotDownloaderProcess.onPause before finish: no close animation. */
    public static void u(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    /** RequestPermissionActivity.onCreate, when the caller asks for no open animation: no open animation. */
    public static void v(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_OPEN);
    }

    /** MascotListHaRequestPermissionDialogActivity.finish: no close animation. */
    public static void A(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    /** MascotDownloader.onCreate, when the caller asks for no close animation: no close animation. */
    public static void B(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_CLOSE);
    }

    /** RequestPermissionActivity.onCreate, when the caller asks for no close animation: no close animation. */
    public static void C(Activity activity) {
        noAnimation(activity, Activity.OVERRIDE_TRANSITION_CLOSE);
    }
}
