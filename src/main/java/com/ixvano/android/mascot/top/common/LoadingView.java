/*
 * Full-size overlay that centres a spinner over a white background and blocks touches to what lies
 * beneath. show and hide toggle it, with show offering an optional fade-in.
 */
package com.ixvano.android.mascot.top.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Full-size loading overlay with a spinner; shown while a page loads. */
public class LoadingView extends FrameLayout {
    private static final long FADE_MILLIS = 200L;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoadingBackgroundColor(Color.WHITE);
        // Clickable so taps on the overlay are consumed instead of reaching the views below.
        setClickable(true);
    }

    public void setLoadingBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Shows the overlay, fading it in when withAnimation is set. */
    public void show(boolean withAnimation) {
        // Stops a fade still running from an earlier show, so it cannot change alpha after this
        // call.
        animate().cancel();
        setVisibility(VISIBLE);
        if (withAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MILLIS).start();
        } else {
            setAlpha(1f);
        }
    }

    public void hide() {
        animate().cancel();
        // Alpha goes back to 1 so a fade cut short here does not leave a partial value behind.
        setAlpha(1f);
        setVisibility(GONE);
    }
}
