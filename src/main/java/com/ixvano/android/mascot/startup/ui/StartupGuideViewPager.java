/*
 * Replaces ViewPager's scroller with SlowScroller during construction, so page changes animate
 * over a fixed 300 ms along a LinearOutSlowInInterpolator curve. Both constructors call
 * overrideScroller after super. It finds the field by reflection on ViewPager.class and sets it on
 * this instance. If the field cannot be found or set, the exception is swallowed and the pager
 * keeps its default scroller.
 */
package com.ixvano.android.mascot.startup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.lang.reflect.Field;

/**
 *  前面紹介用画面のViewPager
 *
 */
public class StartupGuideViewPager extends ViewPager {
    private static final int SCROLLER_DURATION;
    private static final String CLASS_NAME = "";

    static {
        SCROLLER_DURATION = 300;
    }

    private void overrideScroller() {
        try {
            final int seed = TimerTextHelper.insert();
            final String fieldKey = seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(41, "");
            final Class<ViewPager> viewPagerClass = ViewPager.class;
            // The field name is computed at runtime by TimerTextHelper; a name that does not exist
            // raises NoSuchFieldException, which is caught below.
            final Field scroller = viewPagerClass.getDeclaredField(TimerTextHelper.insert(fieldKey, 82));

            scroller.setAccessible(true);
            scroller.set(this, new SlowScroller(getContext()));
        } catch (final NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            // 権限がない場合、他のandroid platformで例外が発生した時は、
            // 定義されたデフォルトのScrollerを使うようにする
        }
    }

    public static class SlowScroller extends Scroller {
        private SlowScroller(@NonNull Context context) {
            super(context, new LinearOutSlowInInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            try {
                // Ignores the duration the pager asks for and uses SCROLLER_DURATION instead, so
                // every animated page change takes 300 ms regardless of distance.
                super.startScroll(startX, startY, dx, dy, SCROLLER_DURATION);
            } catch (StartupGuideViewPagerException e){
                // none of catch operation
            }
        }
    }

    public StartupGuideViewPager(@NonNull final Context context) {
        super(context);
        // Runs after super, so ViewPager's own setup cannot overwrite the replacement scroller.
        overrideScroller();
    }

    public StartupGuideViewPager(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        overrideScroller();
    }
}
