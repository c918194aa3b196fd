package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The screen savers' API-30 helpers (not part of androidx core 1.6.0): what the old
 * IMMERSIVE | LAYOUT_FULLSCREEN system-UI flags did, through the window-insets API.
 */
public final class WindowInsetsApiHelper {
    private WindowInsetsApiHelper() {
    }

    /** Hidden bars come back by a swipe and stay (the old IMMERSIVE flag). */
    public static void configureInsetsController(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    /** The content lays itself out under the system bars (the old LAYOUT_FULLSCREEN flag; always so from API 35). */
    public static void configureWindow(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
