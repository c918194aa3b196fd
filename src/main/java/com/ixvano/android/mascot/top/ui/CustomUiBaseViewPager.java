/*
 * ViewPager whose swiping can be switched off with setPagingEnabled or setViewPagerStatus. While
 * paging is off, onTouchEvent consumes nothing and canScroll reports false without asking the
 * superclass. A page change listener, registered by both constructors, turns paging back on
 * whenever a page is selected, so a disable lasts only until the next page change. Touch
 * interception always passes ACTION_DOWN to the superclass, but later events are intercepted only
 * while paging is on. An IllegalArgumentException during interception is logged as a warning, and
 * the event is treated as not intercepted.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * Define's an original UI View Pager
 */
public class CustomUiBaseViewPager extends ViewPager implements ViewPagerStateInterface {
    // Define's
    private static final String CLASS = "";
    // Debug
    private static final boolean DEBUG = false;
    // PagingをEnableかDisable
    private boolean mIsPagingEnabled = true;

    /**
     * Field initializers run before the constructor bodies, so this listener already exists when
     * the constructors register it.
     */
    private SimpleOnPageChangeListener mSimpleOnPageChangeListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Any page selection clears an earlier disable, whatever caused the page change.
            setPagingEnabled(true);
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            /* no implement. */
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            /* no implement. */
        }
    };

    /**
     * Constructor
     *
     * @param context Context
     */
    public CustomUiBaseViewPager(final Context context) {
        super(context);
        // Both constructors must register the listener; otherwise a disabled pager would never
        // turn itself back on.
        addOnPageChangeListener(mSimpleOnPageChangeListener);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public CustomUiBaseViewPager(final Context context,
                                 final AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(mSimpleOnPageChangeListener);
    }

    /**
     * Paging enabled/disabled
     *
     * @param status Enabled or Disabled
     */
    public void setPagingEnabled(final boolean status) {
        // Read on every touch event by canScroll, onTouchEvent and onInterceptTouchEvent.
        mIsPagingEnabled = status;
    }

    /**
     * Paging enable/disable
     *
     * @param isEnabled Enabled or Disabled
     */
    @Override
    public void setViewPagerStatus(final boolean isEnabled) {
        setPagingEnabled(isEnabled);
    }

    @Override
    public boolean canScroll(final View v, final boolean checkV, final int dx, final int x,
                             final int y) {
        try {
            // The && short-circuits, so while paging is off the superclass check is never run.
            return mIsPagingEnabled && super.canScroll(v, checkV, dx, x, y);
        } catch (final CustomUiBaseViewPagerException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        try {
            // While paging is off, the event is reported as not consumed.
            return mIsPagingEnabled && super.onTouchEvent(event);
        } catch (final CustomUiBaseViewPagerException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN always reaches the superclass, even while paging is off, so the
                // pager can record where the gesture starts.
                return super.onInterceptTouchEvent(event);
            } else {
                // After the down event, interception happens only while paging is on; otherwise
                // move and up events are left to the child views.
                return mIsPagingEnabled && super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            final int seed = XorStringDecoder.lastIndexOf();
            // The warning message is produced at run time by XorStringDecoder, and the exception
            // is attached to it.
            MascotLog.warning(XorStringDecoder.lastIndexOf(18,
                    ((seed * 2) % seed) != 0 ? XorStringDecoder.lastIndexOf(84, "") : ""), e);
            // A failed interception returns false, so the child views keep receiving the gesture.
            return false;
        }
    }
}
