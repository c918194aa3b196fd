/*
 * Declares what a controller for moving a view offers: setting or checking a position, and
 * dragging from two events or by offsets. It also offers a start/end pair around a translation
 * with a MascotTranslateCallback, flinging with velocities and aborting it, saving the position,
 * and a range of walk-straight counts.
 */
package com.ixvano.android.mascot.chara.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public interface TranslateControlInterface
{
    int getMinWalkStraightCount();
    int getMaxWalkStraightCount();
    void setTranslatePosition(int x,
                              int y, boolean shouldSave);
    Point checkTranslatePosition(final int x,
                                 final int y);
    boolean translateTo(final MotionEvent e1,
                        final MotionEvent e2);
    boolean translateBy(final int dx,
                        final int dy);
    void startTranslation(final MotionEvent event,
                          final View hostView, final MascotTranslateCallback callback);
    void endTranslation();
    boolean fling(final MotionEvent e1, final float velocityX,
                  final float velocityY, final MascotTranslateCallback listener);
    boolean abortFling();
    void savePositionIfNeeded();
    void doNotMove(boolean flag);
}
