package androidx.core.view;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * The app's API-30 call outlines (R8 put them under this package name): each forwards to one
 * platform method.
 */
public final class l {
    private l() {
    }

    /** The window lays itself out behind the system bars and the IME; insets come to the listeners. */
    public static void u(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    /** Sets the system-gesture insets of an insets builder. */
    public static WindowInsets.Builder g(WindowInsets.Builder builder, Insets insets) {
        return builder.setSystemGestureInsets(insets);
    }

    /** Navigation bars shown again (API 31+): the default bar behaviour. */
    public static void B(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    /** Navigation bars shown again (API 30): bars come back by a swipe (the API-30 default). */
    @SuppressWarnings("deprecation")
    public static void D(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }

    /** Navigation bars hidden, immersive sticky: a swipe shows them for a while only. */
    public static void C(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Navigation bars hidden (the old HIDE_NAVIGATION flag). */
    public static void A(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.navigationBars());
    }
}
