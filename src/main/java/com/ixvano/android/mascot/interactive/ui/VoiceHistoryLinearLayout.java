package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The column of the voice agent's history; while a balloon animates it can hold back touches
 * from its children.
 */
public class VoiceHistoryLinearLayout extends LinearLayout {
    private boolean mFilterTouchEventForBalloonAnimation;

    public VoiceHistoryLinearLayout(Context context) {
        this(context, null);
    }

    public VoiceHistoryLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** True: touches do not reach the children (a balloon animates). */
    public void setFilterTouchEventForBalloonAnimation(boolean filter) {
        mFilterTouchEventForBalloonAnimation = filter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mFilterTouchEventForBalloonAnimation || super.onInterceptTouchEvent(ev);
    }
}
