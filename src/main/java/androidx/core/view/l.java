package androidx.core.view;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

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
}
