/*
 * Keeps a mascot view in an overlay window and moves that window so the mascot stays inside
 * mCurrentRect, the area it may occupy. mViewRect mirrors the window's screen position and size,
 * and applyViewRect or setTranslatePosition copies every change into the window attributes. Layout
 * changes resize mViewRect while keeping the bottom centre fixed, and updateWindowPosition re-maps
 * it when the area or orientation changes. Drags and flings are clamped by containsRect; a fling
 * is a Scroller advanced on ticks of a UtilityTimer entry. A second, full-screen, untouchable
 * window can be attached for pinch scaling, and dismiss stops the animator, that window and any
 * fling before the main window is dismissed.
 */
package com.ixvano.android.mascot.aom.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.view.CharacterImageView;
import com.ixvano.android.mascot.chara.view.MascotTranslateCallback;
import com.ixvano.android.mascot.chara.view.SimpleOverlayWindow;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;

import java.util.Random;

/**
 * The overlay window of the mascot on the home screen (SYSTEM_ALERT_WINDOW): hosts an AomMascotView, moves it
 * inside the area the home screen allows (drag, fling, orientation change), and shows a pinched mascot in a
 * full-screen scaling window (AomWindow$1 handles the pinch). Sub windows (extra mascots) use a position number
 * other than 0. Built like PopupWindow; no anonymous classes here, their names belong to AomWindow$1...
 */
public class AomWindow extends SimpleOverlayWindow implements TranslateControlInterface,
        View.OnLayoutChangeListener, UtilityTimer.UtilityTimerListener {

    /**
     * Id of the only timer entry: onTimerEvent ignores any other id, and getStatus(FLING_TIMER_ID)
     * == 1 is read as "a fling is running".
     */
    private static final int FLING_TIMER_ID = 1;
    private static final int FLING_INTERVAL = 16 + 1;
    /**
     * A fling may travel at most this fraction of the area from its start, because fling passes
     * left ± minX and top ± minY as the Scroller bounds; for example, an area 1080 wide gives minX
     * = 540.
     */
    private static final float MASCOT_FLING_ADJUST = 0.5f;
    private static final int WALK_STRAIGHT_MIN = 2;
    private static final int WALK_STRAIGHT_MAX = 6;

    final AomMascotView mAomView;
    final CharacterImageView mCharacterView;
    final ImageView mScalingImageView;
    private final FrameLayout mScalingHostView;
    AnimatorSet mScalingAnimator;
    /**
     * True only while mScalingHostView is attached to the window manager; addScalingWindow and
     * removeScalingWindow check it so the view is never added twice or removed when it is not
     * attached.
     */
    boolean mScaling;
    boolean mEnabledScaling = true;
    final float mScaleFactor = 1.0f;
    final float mPinchoutFactor = 0.5f;
    final long mDurationFactor = 80L;
    /**
     * Screen rect of the mascot window: its left and top match the window's x and y, and its size
     * comes from the last non-zero layout of mAomView. It stays empty until that first layout.
     */
    final Rect mViewRect = new Rect();
    /** The host view, visible to AomWindow$1 (SimpleOverlayWindow's field is protected in another package). */
    final View mHostView;

    private final int mPosition;
    /**
     * Area the mascot must stay inside, set by updateWindowPosition; while it is empty the
     * positioning methods return early and no clamping is done.
     */
    private final Rect mCurrentRect = new Rect();
    /**
     * Last orientation passed to updateWindowPosition; the UNDEFINED start value makes the first
     * call skip the proportional re-mapping.
     */
    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
    private final Scroller mScroller;
    private final UtilityTimer mTimer;
    private MascotTranslateCallback mTranslateCallback;
    /**
     * Touch point inside the mascot window at drag start, so that translateTo keeps that point
     * under the finger.
     */
    private final Point mScrollOffset = new Point();
    private boolean mEnabledTouchGesture = true;
    private int mSpeachImageIndex = -1;

    public AomWindow(Context context, MascotContentManager provider, int position) {
        super(context);
        mPosition = position;
        mAomView = new AomMascotView(context, this, provider, 1.0f, position);
        mAomView.addOnLayoutChangeListener(this);
        mCharacterView = (CharacterImageView) mAomView.findViewById(R.id.character_view);
        mAomView.setScaleGestureListener(new AomWindow$1(this));

        // The window wraps its content and is not focusable, so key input stays with the app
        // below. TOP|LEFT gravity makes x and y absolute screen offsets, which mViewRect relies
        // on, and FLAG_LAYOUT_NO_LIMITS lets the window reach past the screen bounds.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.RGBA_8888);
        params.packageName = context.getPackageName();
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        FrameLayout host = new FrameLayout(context);
        host.addView(mAomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setHostView(host, params);
        mHostView = host;

        // The scaling view is built once and stays GONE; its host window is attached only by
        // addScalingWindow.
        mScalingHostView = new FrameLayout(context);
        mScalingImageView = new ImageView(context);
        mScalingImageView.setVisibility(View.GONE);
        mScalingHostView.addView(mScalingImageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mScroller = new Scroller(context);
        // Timer callbacks run on the Looper of the constructing thread, so the window has to be
        // created on a thread that has a Looper.
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        // The fling entry is registered once here; fling, abortFling and onTimerEvent only start
        // and stop it.
        mTimer.addEntry(FLING_INTERVAL, FLING_TIMER_ID, FLING_TIMER_ID, null);
    }

    /**
     * Above API 25 (N_MR1) overlays must use TYPE_APPLICATION_OVERLAY; older releases use
     * TYPE_PHONE.
     */
    private static int overlayType() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public final AomMascotView getAomMascotController() {
        return mAomView;
    }

    public final Rect getCurrentRect() {
        return mCurrentRect;
    }

    public final int getOrientation() {
        return mOrientation;
    }

    public final Rect getViewRect() {
        return mViewRect;
    }

    public final boolean isCurrentRectValid() {
        return !mCurrentRect.isEmpty();
    }

    public final void setEnabledScaling(boolean enabled) {
        mEnabledScaling = enabled;
    }

    /** A sub window whose mascot is gone takes no more touches. */
    public final void setEnabledTouchGesture(boolean enabled) {
        mEnabledTouchGesture = enabled;
        mAomView.setEnabled(enabled);
        mCharacterView.setEnabled(enabled);
    }

    /** Lip-sync of the voice: remembers the mouth image and redraws the mascot. */
    public final void onSpeachAnimationImage(int index, boolean show) {
        // -1 means that no mouth image is shown.
        mSpeachImageIndex = show ? index : -1;
        mAomView.invalidate();
    }

    // ---- scaling window ----

    final void addScalingWindow() {
        // Adding a view that is already attached would throw, so a repeated call is ignored.
        if (mScaling) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Offsets the full-screen window by any difference between the window attributes and
        // mViewRect; this is 0 when they agree, which every position update in this class keeps.
        params.x = getAttributes().x - mViewRect.left;
        params.y = getAttributes().y - mViewRect.top;
        // If the window manager refuses the view, mScaling stays false, so a later
        // removeScalingWindow does nothing.
        try {
            getWindowManager().addView(mScalingHostView, params);
            mScaling = true;
        } catch (RuntimeException e) {
            mScaling = false;
        }
    }

    final void removeScalingWindow() {
        if (!mScaling) {
            return;
        }
        // The flag is cleared first, so the rest runs once even if removeView throws. The mascot
        // is made visible again and the scaling bitmap is released.
        mScaling = false;
        mScalingImageView.setVisibility(View.GONE);
        mScalingImageView.setImageBitmap(null);
        mAomView.setVisibility(View.VISIBLE);
        try {
            getWindowManager().removeView(mScalingHostView);
        } catch (RuntimeException ignored) {
        }
    }

    // ---- window ----

    @Override
    public void show() {
        // Without overlay permission the window cannot be added, so show does nothing.
        if (!Settings.canDrawOverlays(getContext())) {
            return;
        }
        try {
            super.show();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public final void hide() {
        try {
            super.hide();
            requestInvisible();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public final void dismiss() {
        // Stops the pinch animation, the scaling window and any fling before the main window goes,
        // so no later timer tick moves a window that has been dismissed.
        if (mScalingAnimator != null) {
            mScalingAnimator.cancel();
            mScalingAnimator = null;
        }
        removeScalingWindow();
        abortFling();
        try {
            super.dismiss();
            requestInvisible();
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Copies mViewRect's origin into the window attributes, and calls setAttributes only when the
     * origin has changed.
     */
    private void applyViewRect() {
        WindowManager.LayoutParams attributes = getAttributes();
        if (attributes.x != mViewRect.left || attributes.y != mViewRect.top) {
            attributes.x = mViewRect.left;
            attributes.y = mViewRect.top;
            setAttributes(attributes);
        }
    }

    /** Puts the mascot back to its start place: the bottom centre of the allowed area. */
    private boolean clearWindowPositionInner() {
        if (mCurrentRect.isEmpty()) {
            return false;
        }
        int width = mViewRect.width();
        int height = mViewRect.height();
        // Example: area 0,200–1080,1900 and a 300x400 view give left = 540 − 150 = 390 and top =
        // 1900 − 400 = 1500.
        int left = mCurrentRect.centerX() - width / 2;
        int top = mCurrentRect.bottom - height;
        mViewRect.set(left, top, left + width, top + height);
        return true;
    }

    public final void clearWindowPosition() {
        if (clearWindowPositionInner()) {
            applyViewRect();
        }
    }

    /** A sub mascot appears at a random place of the allowed area, away from the main mascot's rect. */
    public final void setRandamWindowPosition(Rect mainViewRect) {
        if (mCurrentRect.isEmpty()) {
            return;
        }
        Random random = new Random();
        // Candidates use the larger of the two sizes, so a spot clear of the main mascot is tested
        // with room for either one.
        int width = Math.max(mViewRect.width(), mainViewRect == null ? 0 : mainViewRect.width());
        int height = Math.max(mViewRect.height(), mainViewRect == null ? 0 : mainViewRect.height());
        // The range is at least 1 because Random.nextInt needs a positive bound; when the mascot
        // is as large as the area, the offset is always 0.
        int rangeX = Math.max(1, mCurrentRect.width() - width);
        int rangeY = Math.max(1, mCurrentRect.height() - height);
        Rect candidate = new Rect();
        // Tries up to ten random spots to avoid overlapping the main mascot; if all ten overlap,
        // the last one is used. With no main rect the first spot wins.
        for (int i = 0; i < 10; i++) {
            int left = mCurrentRect.left + random.nextInt(rangeX);
            int top = mCurrentRect.top + random.nextInt(rangeY);
            candidate.set(left, top, left + width, top + height);
            if (mainViewRect == null || !Rect.intersects(candidate, mainViewRect)) {
                break;
            }
        }
        // Only the candidate's origin is taken; the window keeps its own size.
        mViewRect.set(candidate.left, candidate.top, candidate.left + mViewRect.width(),
                candidate.top + mViewRect.height());
        applyViewRect();
    }

    /** The allowed area or the orientation changed: keep the mascot at the same relative place inside it. */
    public final void updateWindowPosition(int orientation, boolean force, Rect currentRect) {
        if (!Settings.canDrawOverlays(getContext()) || currentRect == null) {
            return;
        }
        Rect old = new Rect(mCurrentRect);
        // When the area changes, any running drag or fling is ended, because its coordinates refer
        // to the old area.
        if (!mCurrentRect.equals(currentRect)) {
            if (mTranslateCallback != null) {
                mTranslateCallback.finishAll();
            }
            abortFling();
            endTranslation();
        }
        mCurrentRect.set(currentRect);
        // An empty area leaves the mascot where it is.
        if (mCurrentRect.isEmpty()) {
            return;
        }
        boolean moved = false;
        // Re-maps only after a real orientation change, and only if the old area was larger than
        // the mascot in both directions, which keeps the divisors below positive.
        if (mOrientation != orientation && mOrientation != Configuration.ORIENTATION_UNDEFINED
                && !old.isEmpty() && old.width() > mViewRect.width() && old.height() > mViewRect.height()) {
            // Keeps the same share of free space. Example: old width 1080, mascot 200 and left
            // offset 440 become, in a new width of 1920, 440 × 1720 / 880 = 860; the
            // multiplication is done before the division.
            int left = mCurrentRect.left + (mViewRect.left - old.left)
                    * Math.max(0, mCurrentRect.width() - mViewRect.width()) / (old.width() - mViewRect.width());
            int top = mCurrentRect.top + (mViewRect.top - old.top)
                    * Math.max(0, mCurrentRect.height() - mViewRect.height()) / (old.height() - mViewRect.height());
            mViewRect.offsetTo(left, top);
            moved = true;
        }
        mOrientation = orientation;
        // Any part still outside the area is pushed back in by the overshoot that containsRect
        // reports.
        Point contain = containsRect(mViewRect, mCurrentRect);
        if (contain.x != 0 || contain.y != 0) {
            mViewRect.offset(-contain.x, -contain.y);
            moved = true;
        }
        // The window is updated when it moved or force is set; with force and a still empty
        // mViewRect, it is first reset to the start place.
        if ((force && mViewRect.isEmpty() && clearWindowPositionInner()) || moved || force) {
            applyViewRect();
        }
    }

    /**
     * Returns how far rect sticks out of containingRect on each axis: negative past the top or
     * left, positive past the bottom or right, 0 inside. Callers subtract it. Top and left take
     * priority when rect is bigger than the area. Example: rect top 50 in an area with top 100
     * gives y = −50.
     */
    private static Point containsRect(Rect rect, Rect containingRect) {
        Point p = new Point();
        if (rect.top < containingRect.top) {
            p.y = rect.top - containingRect.top;
        } else if (containingRect.bottom < rect.bottom) {
            p.y = rect.bottom - containingRect.bottom;
        }
        if (rect.left < containingRect.left) {
            p.x = rect.left - containingRect.left;
        } else if (containingRect.right < rect.right) {
            p.x = rect.right - containingRect.right;
        }
        return p;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        // A zero-sized view hides the window through requestInvisible instead of moving it.
        if (width <= 0 || height <= 0) {
            requestInvisible();
            return;
        }
        cancelInvisible();
        // Only size changes move the window; a layout at the same size keeps the position.
        if (width == mViewRect.width() && height == mViewRect.height()) {
            return;
        }
        boolean first = mViewRect.isEmpty();
        // keep the feet where they were
        int newLeft = mViewRect.left + (mViewRect.width() - width) / 2;
        // Example: 200x300 at left 100 with bottom 800, grown to 240x320, gives newLeft = 100 +
        // (200 − 240) / 2 = 80 and newTop = 480.
        int newTop = mViewRect.bottom - height;
        mViewRect.set(newLeft, newTop, newLeft + width, newTop + height);
        // On the first layout mViewRect was empty, so the start place replaces this result,
        // provided the area is known.
        if (first) {
            clearWindowPositionInner();
        }
        if (!mCurrentRect.isEmpty()) {
            Point contain = containsRect(mViewRect, mCurrentRect);
            mViewRect.offset(-contain.x, -contain.y);
        }
        applyViewRect();
    }

    // ---- TranslateControlInterface ----

    @Override
    public int getMinWalkStraightCount() {
        return WALK_STRAIGHT_MIN;
    }

    @Override
    public int getMaxWalkStraightCount() {
        return WALK_STRAIGHT_MAX;
    }

    @Override
    public final void setTranslatePosition(int x, int y, boolean checkPosition) {
        // A zero move is skipped so that setAttributes is not called without need.
        if (x == 0 && y == 0) {
            return;
        }
        // When checkPosition is set, the move is dropped while a drag callback is held or a fling
        // runs, so it cannot fight the gesture.
        if (checkPosition && (mTranslateCallback != null || mTimer.getStatus(FLING_TIMER_ID) == 1)) {
            return;
        }
        // mViewRect and the attributes are offset together, which keeps them in step.
        mViewRect.offset(x, y);
        WindowManager.LayoutParams attributes = getAttributes();
        attributes.x += x;
        attributes.y += y;
        setAttributes(attributes);
    }

    @Override
    public final Point checkTranslatePosition(int x, int y) {
        if (mCurrentRect.isEmpty()) {
            return new Point();
        }
        Rect newPosition = new Rect(mViewRect);
        newPosition.offset(x, y);
        return containsRect(newPosition, mCurrentRect);
    }

    @Override
    public final boolean translateTo(MotionEvent oldPoint, MotionEvent newPoint) {
        if (!mEnabledTouchGesture) {
            return false;
        }
        // Moves the window so that its left becomes rawX minus the offset recorded in
        // startTranslation, which keeps the grabbed point under the finger.
        Point p = new Point((int) (newPoint.getRawX() - mViewRect.left), (int) (newPoint.getRawY() - mViewRect.top));
        p.offset(-mScrollOffset.x, -mScrollOffset.y);
        return translateBy(p.x, p.y);
    }

    @Override
    public final boolean translateBy(int x, int y) {
        // Moves only as far as the area allows: at left 10 in an area starting at 0,
        // translateBy(−30, 0) gets an overshoot of −20 and moves by −10.
        Point adjust = checkTranslatePosition(x, y);
        setTranslatePosition(x - adjust.x, y - adjust.y, false);
        return true;
    }

    @Override
    public final void startTranslation(MotionEvent startPoint, View view, MascotTranslateCallback callback) {
        mTranslateCallback = callback;
        // The view's position in its parent plus the touch position inside the view.
        mScrollOffset.x = (int) (view.getX() + startPoint.getX());
        mScrollOffset.y = (int) (view.getY() + startPoint.getY());
    }

    @Override
    public final void endTranslation() {
        mTranslateCallback = null;
    }

    @Override
    public final boolean fling(MotionEvent oldPoint, float velocityX, float velocityY, MascotTranslateCallback callback) {
        // Refused while gestures are disabled or while a fling is already running.
        if (!mEnabledTouchGesture || mTimer.getStatus(FLING_TIMER_ID) == 1) {
            return false;
        }
        mTranslateCallback = callback;
        mTimer.start(FLING_TIMER_ID);
        int minX = (int) (mCurrentRect.width() * MASCOT_FLING_ADJUST);
        int minY = (int) (mCurrentRect.height() * MASCOT_FLING_ADJUST);
        // The Scroller starts from the current origin with bounds of ± half the area; the clamp to
        // the area itself is applied on each tick in onTimerEvent.
        mScroller.fling(mViewRect.left, mViewRect.top, (int) velocityX, (int) velocityY,
                mViewRect.left - minX, mViewRect.left + minX, mViewRect.top - minY, mViewRect.top + minY);
        return true;
    }

    @Override
    public final boolean abortFling() {
        // Reports whether a fling was running, then stops the Scroller and timer and drops the
        // callback, which stops setTranslatePosition from blocking checked moves.
        boolean ret = mTimer.getStatus(FLING_TIMER_ID) == 1;
        mScroller.forceFinished(true);
        mTimer.stop(FLING_TIMER_ID);
        mTranslateCallback = null;
        return ret;
    }

    @Override
    public void savePositionIfNeeded() {
    }

    @Override
    public void doNotMove(boolean flag) {
    }

    // ---- fling timer ----

    @Override
    public final void onTimerEvent(int timerId) {
        if (timerId != FLING_TIMER_ID) {
            return;
        }
        // computeScrollOffset advances the Scroller; false means the fling has run out.
        boolean finish = !mScroller.computeScrollOffset();
        int dx = mScroller.getCurrX() - mViewRect.left;
        int dy = mScroller.getCurrY() - mViewRect.top;
        // Each tick moves by the gap between the Scroller and the window, clamped to the area;
        // touching an edge ends the fling rather than sliding along it.
        Point cp = checkTranslatePosition(dx, dy);
        setTranslatePosition(dx - cp.x, dy - cp.y, false);
        if (cp.x != 0 || cp.y != 0) {
            finish = true;
        }
        // On finish the callback hears finishFling once and is released.
        if (finish) {
            mScroller.forceFinished(true);
            mTimer.stop(FLING_TIMER_ID);
            if (mTranslateCallback != null) {
                mTranslateCallback.finishFling();
                mTranslateCallback = null;
            }
        }
    }

    @Override
    public void onPreSettingTimer(int timerStatus) {
    }
}
