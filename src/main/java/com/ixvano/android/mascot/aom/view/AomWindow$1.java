/*
 * Lets the user pinch the mascot to enlarge it and then springs it back. When a pinch begins, the
 * character's bitmap is copied into a separate scaling image view that is laid exactly over the
 * character. While the pinch moves, that copy is scaled by the pinch span relative to its size.
 * When the pinch ends, the copy is removed if it was not enlarged; otherwise a squash, stretch and
 * bounce animation plays. All shared state lives on the outer AomWindow: mScaling, which this
 * class only reads, mScalingAnimator, which it creates and clears, and mScalingImageView.
 */
package com.ixvano.android.mascot.aom.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.MascotAnimationControl;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class AomWindow$1 implements MascotAnimationControl.OnScaleGestureListener {
    private static final boolean ENABLED_SCALE_LOG = false;
    /**
     * Outer window whose fields and scaling-window methods every callback reads or drives.
     */
    final AomWindow this$0;

    public AomWindow$1(final AomWindow this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onRedraw(final Bitmap bitmap) {
        try {
            // Swaps in a freshly drawn frame so the enlarged copy keeps showing the current
            // character image.
            this.this$0.mScalingImageView.setImageBitmap(bitmap);
        }
        catch (AomWindow$ParseException e) {}
    }
    
    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // Acts only during a scaling session and only while no spring-back animation owns the
        // view's scale.
        if (this.this$0.mScaling && this.this$0.mScalingAnimator == null) {
            // A pivot at or below zero is replaced by the view's centre, so growth spreads outward
            // from the middle.
            if (this.this$0.mScalingImageView.getPivotX() <= 0.0f) {
                this.this$0.mScalingImageView.setPivotX(this.this$0.mScalingImageView.getWidth() / 2);
            }
            if (this.this$0.mScalingImageView.getPivotY() <= 0.0f) {
                this.this$0.mScalingImageView.setPivotY(this.this$0.mScalingImageView.getHeight() / 2);
            }
            final float currentSpanX = detector.getCurrentSpanX();
            final float currentSpanY = detector.getCurrentSpanY();
            // Scale is the absolute finger span over the view size, not a change from the last
            // frame. For example, a 300 px span on a 150 px wide view gives 2.0.
            final float scaleX = currentSpanX / this.this$0.mScalingImageView.getWidth();
            final float scaleY = currentSpanY / this.this$0.mScalingImageView.getHeight();
            // A zero-sized view gives an infinite scale; skip that frame
            if (!Float.isInfinite(scaleX) && !Float.isInfinite(scaleY)) {
                // Values below 1 are clamped, so pinching inward never shrinks the copy below the
                // character's size. For example, a 100 px span on that 150 px view gives 0.67,
                // shown as 1.0.
                this.this$0.mScalingImageView.setScaleX(scaleX < 1.0f ? 1.0f : scaleX);
                this.this$0.mScalingImageView.setScaleY(scaleY < 1.0f ? 1.0f : scaleY);
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        final int key = TimerTextHelper.key();
        final String text = key * 5 % key == 0 ? "" : TimerTextHelper.text("", 67);
        TimerTextHelper.text(text, 129);
        // Visibility 0 is View.VISIBLE; the pinch is refused unless both the host and the
        // character view are showing.
        if (this.this$0.mHostView.getVisibility() != 0 || this.this$0.mAomView.getVisibility() != 0) {
            return false;
        }
        if (!this.this$0.mEnabledScaling) {
            return false;
        }
        if (this.this$0.mScaling) {
            return false;
        }
        // The cast assumes the character view holds a BitmapDrawable; without a drawable there is
        // nothing to copy, so the gesture is declined.
        final BitmapDrawable bitmapDrawable = (BitmapDrawable)this.this$0.mCharacterView.getDrawable();
        if (bitmapDrawable == null) {
            return false;
        }
        this.this$0.addScalingWindow();
        // Scale is reset first, so leftover values from an earlier session do not show on the new
        // copy.
        this.this$0.mScalingImageView.setScaleX(1.0f);
        this.this$0.mScalingImageView.setScaleY(1.0f);
        this.this$0.mScalingImageView.setImageBitmap(bitmapDrawable.getBitmap());
        // The margins from mViewRect and the size of mAomView put the copy exactly over the
        // character at scale 1.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((ViewGroup.LayoutParams)this.this$0.mScalingImageView.getLayoutParams());
        layoutParams.setMargins(this.this$0.mViewRect.left, this.this$0.mViewRect.top, 0, 0);
        layoutParams.width = this.this$0.mAomView.getWidth();
        layoutParams.height = this.this$0.mAomView.getHeight();
        this.this$0.mScalingImageView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.this$0.mScalingImageView.setVisibility(0);
        new Handler(Looper.myLooper()).postDelayed(new AomWindow$1$1(this), 50L);
        // A running spring-back is cancelled and cleared, because onScale does nothing while
        // mScalingAnimator is set.
        if (this.this$0.mScalingAnimator != null) {
            this.this$0.mScalingAnimator.cancel();
        }
        this.this$0.mScalingAnimator = null;
        return true;
    }
    
    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
        final int key = XorStringDecoder.decode();
        XorStringDecoder.decodeText(166, key * 5 % key != 0 ? TimerTextHelper.text("", 69) : "");
        if (!this.this$0.mScaling) {
            return;
        }
        if (this.this$0.mScalingAnimator != null) {
            return;
        }
        // If neither axis grew above 1, no animation is needed, so the real character is shown
        // again and the overlay is torn down at once.
        if (this.this$0.mScalingImageView.getScaleX() <= 1.0f && this.this$0.mScalingImageView.getScaleY() <= 1.0f) {
            this.this$0.mAomView.setVisibility(0);
            this.this$0.removeScalingWindow();
            return;
        }
        // Only the listener on the final bounce step receives callbacks, so it runs once the whole
        // sequence is finished.
        this.startSquashAndStretch(this.this$0.mScalingImageView, new AomWindow$1$2(this));
    }
    
    // Squashes the view, stretches it back and bounces it to its original scale
    public void startSquashAndStretch(final View view, final Animator.AnimatorListener animatorListener) {
        final long mDurationFactor = this.this$0.mDurationFactor;
        final double scaleX = view.getScaleX();
        // The exponent is twice mPinchoutFactor. With a scale of 2, a factor of 1 and mScaleFactor
        // 1, stretchX and stretchY are each 2^2 = 4.
        final double pinchoutExponent = this.this$0.mPinchoutFactor * 2.0f;
        final float stretchX = (float)Math.pow(scaleX, pinchoutExponent) * this.this$0.mScaleFactor;
        final double scaleY = view.getScaleY();
        final float stretchY = (float)Math.pow(scaleY, 2.0f * this.this$0.mPinchoutFactor) * this.this$0.mScaleFactor;
        // With those numbers, the squash height is 2 × (8 / 10) + 1 = 2.6, while the width drops
        // to 0.5.
        final float squashScaleY = 2.0f * ((stretchX + stretchY) / 10.0f) + 1.0f;
        // The pivot sits at the bottom centre, so the squash and stretch stay anchored to the
        // bottom edge.
        view.setPivotX((float)(view.getWidth() / 2));
        view.setPivotY((float)view.getHeight());
        final PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { 0.5f });
        final PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { squashScaleY });
        final ObjectAnimator squashAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { ofFloat, ofFloat2 });
        squashAnimator.setInterpolator(new AccelerateInterpolator());
        squashAnimator.setDuration(2L * mDurationFactor);
        // With the same numbers, the stretch width is 8 / 20 + 1 = 1.4 and the height is 0.5.
        final float stretchScaleX = (stretchX + stretchY) / 20.0f + 1.0f;
        final ObjectAnimator stretchAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { stretchScaleX }), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { 0.5f }) });
        // Repeat mode 2 is REVERSE, so this step plays forward and then back to its starting
        // values, which are the squash pose. It lasts 2 × mDurationFactor in total.
        stretchAnimator.setRepeatCount(1);
        stretchAnimator.setRepeatMode(2);
        stretchAnimator.setInterpolator(new DecelerateInterpolator());
        stretchAnimator.setDuration(mDurationFactor);
        final ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { 1.0f }), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { 1.0f }) });
        // The whole sequence lasts 2 + 2 + 3 = 7 times mDurationFactor.
        ofPropertyValuesHolder2.setDuration(3L * mDurationFactor);
        ofPropertyValuesHolder2.setInterpolator(new BounceInterpolator());
        ofPropertyValuesHolder2.addListener(animatorListener);
        // Storing the set in mScalingAnimator blocks onScale and onScaleEnd until the listener or
        // a new pinch clears it.
        this.this$0.mScalingAnimator = new AnimatorSet();
        this.this$0.mScalingAnimator.playSequentially(new Animator[] { squashAnimator, stretchAnimator, ofPropertyValuesHolder2 });
        this.this$0.mScalingAnimator.start();
    }
}
