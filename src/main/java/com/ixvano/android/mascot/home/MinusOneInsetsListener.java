/*
 * Forwards each view's window-insets dispatch to MinusOneActivity.applyWindowInsetsBridge and
 * returns the insets that method produces.
 */
package com.ixvano.android.mascot.home;

import android.view.View;
import android.view.WindowInsets;

public final class MinusOneInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(final View v, final WindowInsets insets) {
        return MinusOneActivity.applyWindowInsetsBridge(v, insets);
    }
}
