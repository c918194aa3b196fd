/*
 * Scroller that makes every scroll animation last the same time, whichever startScroll overload is
 * called.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {
    private static final String CLASS = "FixedSpeedScroller";
    private static final boolean DEBUG = false;
    /**
     * Fixed animation length in milliseconds, used by both overloads.
     */
    private static final int ANIMATION_DURATION = 300;

    public FixedSpeedScroller(final Context context, final Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy) {
        try {
            super.startScroll(startX, startY, dx, dy, ANIMATION_DURATION);
        } catch (final FixedSpeedScrollerException e) {
        }
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
        try {
            // The duration argument is ignored, so a request for 1000 still runs for 300.
            super.startScroll(startX, startY, dx, dy, ANIMATION_DURATION);
        } catch (final FixedSpeedScrollerException e) {
        }
    }
}
