package androidx.core.view;

import android.view.WindowInsets;

/**
 * The app's API-29 call outline (R8 put it under this package name): a new, empty window-insets builder.
 */
public final class j {
    private j() {
    }

    public static WindowInsets.Builder f() {
        return new WindowInsets.Builder();
    }
}
