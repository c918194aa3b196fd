package com.ixvano.android.mascot.chara.change;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * The Mascot checked text view.
 */
public final class MascotCheckedTextView extends AppCompatCheckedTextView implements Drawable.Callback {

    /**
     * Kept separately so the drawable callbacks below can recognise the check mark by identity.
     */
    private Drawable mCheckMark;

    /**
     * Instantiates a new Mascot checked text view.
     *
     * @param context the context
     */
    public MascotCheckedTextView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Mascot checked text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MascotCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Instantiates a new Mascot checked text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MascotCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Gets check mark.
     *
     * @return the check mark
     */
    public Drawable getCheckMark() {
        return mCheckMark;
    }


    @Override
    public void invalidateDrawable(Drawable drawable) {
        try {
            if (drawable == getCheckMark()) {
                this.invalidate();
            } else
                super.invalidateDrawable(drawable);
        } catch (MascotCheckedTextViewError e) {
        }
    }


    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == getCheckMark()) {
            // Drawable scheduling gives an absolute uptime, but postDelayed wants a relative
            // delay. For example, when = 10500 and now = 10000 gives 500 ms.
            final long delay = when - SystemClock.uptimeMillis();
            this.postDelayed(what, delay);
        } else {
            super.scheduleDrawable(who, what, when);
        }
    }


    @Override
    public void setCheckMarkDrawable(Drawable d) {
        if (d != null) {
            // The callback is set before the super call so the drawable's animation requests reach
            // the overrides in this view.
            d.setCallback(this);
            // A null argument leaves mCheckMark pointing at the previous drawable.
            mCheckMark = d;
        }
        super.setCheckMarkDrawable(d);
    }


    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == getCheckMark()) {
            // This undoes a runnable posted by scheduleDrawable for the same check mark.
            this.removeCallbacks(what);
        } else {
            super.unscheduleDrawable(who, what);
        }
    }
}
