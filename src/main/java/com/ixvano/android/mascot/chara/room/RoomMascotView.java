/*
 * Mascot view for the room screen that animates the character only while animation is enabled and
 * the window has focus. notifyResumeActivity and notifyPauseActivity only set the flag. play and
 * onWindowFocusChanged route through playIfNecessary, which either starts the animation and
 * behavior controllers or calls pause to stop both and finish evacuate data. The view registers
 * itself as its own character listener, so single taps and long presses switch behavior under the
 * same two conditions.
 */
package com.ixvano.android.mascot.chara.room;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.CharacterListener;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;

/**
 * Room表示用マスコットView
 */
public class RoomMascotView extends AbsMascotView implements CharacterListener {
    private static final String CLASS = RoomMascotView.class.getSimpleName();

    private static final boolean DEBUG = false;
    /** アニメーションが有効かどうか */
    private boolean mIsEnableAnimation = false;

    public RoomMascotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * アニメーション・動きの制御を行う
     *
     * @param isWindowFocus true:アニメーション有効 false: 無効
     */
    private void playIfNecessary(boolean isWindowFocus) {
        // Both conditions must hold. For example, a resumed activity whose window has lost focus
        // goes to pause, not play.
        if (mIsEnableAnimation && isWindowFocus) {
            startAnimationControl();
            startBehaviorControl();
        } else {
            pause();
        }
    }

    @Override
    public final void constructOthers(final Context context,
                                      final TranslateControlInterface agent,
                                      final MascotContentManager manager,
                                      final float resolution,
                                      final boolean shouldAdjustBitmap,
                                      final int cacheBitmapHeapSize) {
        try {
            super.constructOthers(context, agent, manager, resolution, shouldAdjustBitmap, cacheBitmapHeapSize);

            // Registered only after the base setup has run, so tap and long-press callbacks reach
            // this view's handlers.
            this.setCharacterListener(this);
        } catch (RoomMascotViewException e) {
        }
    }

    @Override
    public void finishEvacuateEvent() {
        // 回避処理は行わない
    }

    @Override
    public final boolean isGetRandomData() {
        // Fixed answer; callers of this view are told to use random data.
        return true;
    }

    /**
     * アニメーションを無効にする
     */
    public final void notifyPauseActivity() {
        try {
            // Only clears the flag and does not stop anything already running; the stop happens on
            // the next play or focus change.
            mIsEnableAnimation = false;
        } catch (RoomMascotViewException e) {
        }
    }

    /**
     * アニメーションを有効にする
     */
    public final void notifyResumeActivity() {
        try {
            // Only sets the flag; animation starts on the next play call or focus gain.
            mIsEnableAnimation = true;
        } catch (RoomMascotViewException e) {
        }
    }

    /**
     * 長押し：キャラクターの動きを切り替える<br>
     */
    @Override
    public final boolean onCharacterLongPress() {
        if (mIsEnableAnimation && hasWindowFocus()) {
            changeBehavior();
        }
        // Returns false on every path, so CharacterImageView resets the touch gesture after each
        // long press.
        return false;
    }

    /**
     * シングルタップ：キャラクターの動きを切り替える<br>
     */
    @Override
    public final void onCharacterSingleTap() {
        try {
            if (mIsEnableAnimation && hasWindowFocus()) {
                changeBehavior();
            }
        } catch (RoomMascotViewException e) {
        }
    }

    /**
     * フォーカスの有無に応じてアニメーション・動きを制御する<br>
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        try {
            playIfNecessary(hasWindowFocus);
        } catch (RoomMascotViewException e) {
        }
    }

    public final void pause() {
        try {
            // Both controllers are stopped before evacuate data is finished.
            stopAnimationControl();
            stopBehaviorControl();

            finishEvacuateEventData(this);
        } catch (RoomMascotViewException e) {
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.room_mascot_view;
    }

    @Override
    public final int getSelectPattern() {
        // The pattern is fixed at 2, and setSelectPattern ignores its argument, so this value
        // never changes.
        return 2;
    }

    @Override
    public final void setSelectPattern(int pattern) {

    }

    public final void play() {
        try {
            // Uses the window's current focus, so calling play without focus pauses instead of
            // starting.
            playIfNecessary(hasWindowFocus());
        } catch (RoomMascotViewException e) {
        }
    }

    @Override
    public void startLoading() {

    }
}
