/*
 * Turns touch gestures on the mascot image into drag, fling, pinch-scale and tap actions.
 * Touch-down pauses animation, freezes movement and stops the alter timer. A scroll start begins a
 * translation through mTranslateControlAgent, and the scroll end or fling closes it, paired with
 * execEvacuating and execEvacuated. mScaling runs from a successful onScaleBegin until
 * finishScaling, and while set it keeps movement frozen on reset and forwards new bitmaps for
 * redraw. Single taps and long presses go to the optional CharacterListener.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 画像をタッチ・スケール処理するためのViewクラス
 */
public class CharacterImageView extends ImageBaseView {
    /**
     * May be null, in which case taps are ignored and long presses do not reset the gesture.
     */
    private CharacterListener mCharacterListener;
    /**
     * True from an accepted onScaleBegin until finishScaling; read by notifyReset and
     * setImageBitmap.
     */
    private boolean mScaling = false;

    public CharacterImageView(Context context) {
        super(context);
    }

    public CharacterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharacterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void finishAll() {
        try {
            // Calls the base finishTranslation rather than this class's override, so execEvacuated
            // runs once, not twice.
            super.finishTranslation();
            execEvacuated();
        } catch (CharacterImageViewException e) {
        }
    }

    @Override
    public final void finishFling() {
        execEvacuated();
    }

    /**
     * 拡大縮小完了時.<br>
     * スケール中変数をfalseにして画像の移動を再開する<br>
     * マスコットの動きを再開する<br>
     */
    public final void finishScaling() {
        try {
            String str = "0";
            // str is "0", so both branches that depend on it run: animation resumes and mScaling
            // is cleared. This undoes in reverse what onScaleBegin set.
            if (Integer.parseInt(str) == 0) {
                // マスコットの動きを再開する
                mMascotController.resumeAnimationControl();
            }

            mTranslateControlAgent.doNotMove(false);
            if (Integer.parseInt(str) != 0) {
            } else {
                mScaling = false;
            }
            mMascotController.setScaling(false);
        } catch (CharacterImageViewException e) {
        }
    }


    @Override
    public final void finishTranslation() {
        try {
            super.finishTranslation();
            execEvacuated();
        } catch (CharacterImageViewException e) {
        }
    }

    @Override
    public final void notifyReset() {
        mMascotController.resumeAnimationControl();
        // While a pinch is in progress, a reset does not unfreeze movement; finishScaling does
        // that instead.
        if (!mScaling) {
            mTranslateControlAgent.doNotMove(false);
        }
    }

    @Override
    public final boolean onDown(final MotionEvent event) {
        // When the base class consumes the event, the pause and freeze below are skipped.
        if (super.onDown(event)) {
            return true;
        }

        // Pauses animation, blocks movement and stops the alter timer. A later scroll start, reset
        // or scale end undoes the first two.
        mMascotController.pauseAnimationControl();

        mTranslateControlAgent.doNotMove(true);
        mMascotController.stopAlterTimer();

        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent event) {
        // Long presses are ignored during multi-touch, so a pinch cannot trigger one.
        if (mMultiTouch) {
            return;
        }
        // リスナーが処理を継続しない場合はタッチジェスチャーをリセットする
        if (mCharacterListener != null && !mCharacterListener.onCharacterLongPress()) {
            // The listener returns false to end the gesture; RoomMascotView does so on every long
            // press.
            resetTouchGesture();
        }
    }


    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                                  final float distanceY) {
        try {
            // Each scroll step moves the character using the first and the current event.
            mTranslateControlAgent.translateTo(e1, e2);

            return true;
        } catch (CharacterImageViewException e) {
            return false;
        }
    }

    @Override
    public final boolean onScrollEnd(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                                     final float distanceY) {
        // The last position is applied before the translation is ended and the evacuated state is
        // signalled.
        mTranslateControlAgent.translateTo(e1, e2);
        mTranslateControlAgent.endTranslation();
        execEvacuated();

        return true;
    }

    @Override
    public final void onScrollStart(final MotionEvent event) {
        // Undoes the freeze from onDown so the drag can actually move the character.
        execEvacuating();

        mMascotController.resumeAnimationControl();

        mTranslateControlAgent.doNotMove(false);
        mTranslateControlAgent.startTranslation(event, this, this);
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent event) {
        if (mCharacterListener != null) {
            // The tap is always consumed, even when no listener is set.
            mCharacterListener.onCharacterSingleTap();
        }

        return true;
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
                                 final float velocityY) {
        // The drag translation is closed first. fling returns true when it starts motion, and only
        // then is evacuating signalled; finishFling later runs execEvacuated.
        mTranslateControlAgent.endTranslation();
        if (mTranslateControlAgent.fling(e2, velocityX, velocityY, this)) {
            execEvacuating();
        }
        return true;
    }

    public final void setCharacterListener(final CharacterListener listener) {
        try {
            mCharacterListener = listener;
        } catch (CharacterImageViewException e) {
        }
    }

    /**
     * 画像を設定し、スケール中であれば再描画を通知する
     *
     * @param bitmap ビットマップ
     */
    @Override
    public final void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // The scale listener gets each new frame only while a pinch is active.
        if (mScaling) {
            mScaleGestureListener.onRedraw(bitmap);
        }
    }

    /**
     * ピンチインアウト移動のイベント
     *
     * @param detector ピンチインアウト検出クラス
     * @return スケールリスナーの処理結果
     */
    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        try {
            // Delegates to the scale listener; false is returned only if the view's own exception
            // type is thrown.
            return mScaleGestureListener.onScale(detector);
        } catch (CharacterImageViewException e) {
            return false;
        }
    }

    @Override
    public final void onScaleEnd(final ScaleGestureDetector detector) {
        try {
            mScaleGestureListener.onScaleEnd(detector);
        } catch (CharacterImageViewException e) {
        }
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector detector) {
        // The listener decides whether scaling starts. If it refuses, animation stays paused but
        // movement is not frozen and the detector is told false.
        mScaling = mScaleGestureListener.onScaleBegin(detector);

        mMascotController.pauseAnimationControl();

        if (mScaling) {
            mTranslateControlAgent.doNotMove(true);
            mMascotController.setScaling(true);
        }
        return mScaling;
    }
}
