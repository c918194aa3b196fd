/*
 * Hosts a PopupView in a system overlay window and keeps that window inside a caller-supplied
 * bounding rectangle, mCurrentRect. It moves the window in response to drags, flings, popup
 * resizes and orientation changes. mViewRect mirrors the window's bounds and is copied into the
 * window attributes' x/y after each change. mPositionState records whether the window is still at
 * its centered start position or has been moved by the user, which decides how a resize
 * repositions it. Drags run startTranslation, translateTo, translateBy, setTranslatePosition;
 * flings drive a Scroller stepped by a repeating timer in onTimerEvent. Clamping stays off until
 * updateWindowPosition supplies a non-empty bounding rect.
 */
package com.ixvano.android.mascot.aom.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.CharacterImageView;
import com.ixvano.android.mascot.chara.view.MascotTranslateCallback;
import com.ixvano.android.mascot.chara.view.SimpleOverlayWindow;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;

public class PopupWindow extends SimpleOverlayWindow implements TranslateControlInterface, View
	  .OnLayoutChangeListener, UtilityTimer.UtilityTimerListener, PopupView.PopupStatusChangedListener{
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private static final int FLING_TIMER_ID = 1;
    /**
     * Period of each fling step in milliseconds, 17 ms.
     */
    private static final int FLING_INTERVAL = 16+1;

    /**
     * Fraction of the bounding rect size a fling may travel from its start on each axis; for a
     * 1080 px wide rect, up to 540 px left or right.
     */
    public static final float MASCOT_FLING_ADJUST = 0.5f;

    public static final int INVALIDATE_DELAY_TIME = 50;

    private UtilityTimer mTimer;
    private PopupView mPopupView = null;
    private CharacterImageView mCharacterView = null;
    /**
     * Area the window must stay inside; while empty, clamping and recentering are skipped.
     */
    private Rect mCurrentRect = new Rect();
    private int mOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Window bounds in the same top-left based coordinates as the window attributes' x/y.
     */
    private Rect mViewRect = new Rect();
    private Scroller mScroller;
    private MascotTranslateCallback mTranslateCallback;
    private static final int TOP_LEF = 0;
    private static final int CENTER = 1;
    private static final int MOVE = 2;
    /**
     * Starts as TOP_LEF, becomes CENTER after recentering and MOVE after any translation;
     * onLayoutChange recenters only in the first two states.
     */
    private int mPositionState = TOP_LEF;
    /**
     * Touch position inside the window at drag start, kept so the same point stays under the
     * finger.
     */
    private Point mScrollOffset = new Point();
    /**
     * Bound to the constructing thread's looper; invalidates the host view shortly after a
     * non-empty layout.
     */
    private Handler mInvalidateHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                mHostView.invalidate();
            } catch (PopupWindowException e) {
                // do nothing
            }
        }
    };

    public PopupWindow(Context con) {
        super(con);
        mPopupView = new PopupView(con, this);
        mPopupView.addOnLayoutChangeListener(this);
        mPopupView.setPopupStatusChangedListener(this);
        // TYPE_APPLICATION_OVERLAY is used above N_MR1 (API 26 and later) and TYPE_PHONE on older
        // releases.
        final int LAYOUT_FLAG = (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) ? WindowManager
                .LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams
                .TYPE_PHONE;
        WindowManager.LayoutParams viewParam = new WindowManager.LayoutParams(WindowManager
                .LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                0x01020128, PixelFormat.RGBA_8888);
        viewParam.packageName = con.getPackageName();
        // The window takes the orientation of the activity behind it.
        viewParam.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        // With top-left gravity, attributes x/y are plain offsets from the screen's top-left
        // corner, matching mViewRect.
        viewParam.gravity = Gravity.TOP | Gravity.LEFT;
        mPositionState = TOP_LEF;
        mScroller = new Scroller(con);
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        // Registers the fling timer without starting it; only fling starts it, and abortFling or
        // the end of a fling stops it.
        mTimer.addEntry(FLING_INTERVAL, FLING_TIMER_ID, FLING_TIMER_ID, null);
        FrameLayout viewGroup = new FrameLayout(con);
        FrameLayout popupHostView = new FrameLayout(con);
        popupHostView.addView(mPopupView, new ViewGroup.LayoutParams(WindowManager.LayoutParams
                .WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        viewGroup.addView(popupHostView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        mPopupView.setVisibility(View.VISIBLE);
        setHostView(viewGroup, viewParam);
        // The window is shown as soon as it is built.
        addPopupView();
    }

    /**
     * Moves mViewRect so it is centered horizontally in the bounding rect, with its top
     * popup_init_margin_top below the rect's top. The window attributes are not touched, so
     * callers must copy the result. Returns false and changes nothing when the rect is empty. For
     * a rect spanning 0 to 1080 and a view from 100 to 300 (center 200), adjustX is 340 and the
     * view moves to 440 to 640.
     */
    private boolean clearWindowPositionInner() {
        int adjustX, adjustY;

        if (mCurrentRect.isEmpty()) {
            return false;
        }

        adjustX = mCurrentRect.centerX() - mViewRect.centerX();
        adjustY = mContext.getResources().getDimensionPixelSize(R.dimen.popup_init_margin_top) +
                mCurrentRect.top - mViewRect.top;

        mViewRect.offset(adjustX, adjustY);
        mPositionState = CENTER;
        return true;
    }

    /**
     * Returns how far rect sticks out of containingRect on each axis: negative past the top or
     * left, positive past the bottom or right, zero when inside. Subtracting it brings rect back
     * inside. The top and left checks win when rect is larger than the container. For a rect right
     * edge of 1200 against a container right edge of 1080, x is 120.
     */
    private Point containsRect(Rect rect, Rect containingRect) {
        Point positionToBeContained = new Point();
        if (rect.top < containingRect.top) {
            positionToBeContained.y = rect.top - containingRect.top;
        } else if (containingRect.bottom < rect.bottom) {
            positionToBeContained.y = rect.bottom - containingRect.bottom;
        }
        if (rect.left < containingRect.left) {
            positionToBeContained.x = rect.left - containingRect.left;
        } else if (containingRect.right < rect.right) {
            positionToBeContained.x = rect.right - containingRect.right;
        }
        return positionToBeContained;
    }

    /**
     * A changed bounding rect ends any drag or fling after telling the callback finishAll. A null
     * argument is ignored.
     */
    private void setCurrentRect(Rect other) {
        if (other == null) {
            return;
        }
        if (!mCurrentRect.equals(other)) {
            if (mTranslateCallback != null) {
                mTranslateCallback.finishAll();
            }
            abortFling();
            endTranslation();
        }
        mCurrentRect.set(other);
        if (!mCurrentRect.isEmpty()) {
            // Feeds a synthetic layout change whose old right and bottom are one smaller, so
            // onLayoutChange does not treat the bounds as unchanged and reclamps the window to the
            // new rect.
            onLayoutChange(mPopupView, 0, 0, mPopupView.getWidth(), mPopupView.getHeight(), 0,
                    0, mPopupView.getWidth() - 1, mPopupView.getHeight() - 1);
        }
    }

    /**
     * Fixes the view's layout size to the rect's size; the view must already have layout params.
     */
    private static void setViewSize(View view, Rect rect) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = rect.width();
        layoutParams.height = rect.height();
        view.setLayoutParams(layoutParams);
    }

    private static void setViewSizeMinimum(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public final PopupView getAomMascotController() {
        return mPopupView;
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

    /**
     * Valid means a non-empty bounding rect has been supplied.
     */
    public final boolean isCurrentRectValid() {
        try {
            return !mCurrentRect.isEmpty();
        } catch (PopupWindowException npe) {
            return false;
        }
    }

    @Override
    public final void endTranslation() {
        try {
            mTranslateCallback = null;
        } catch (PopupWindowException e) {
            // do nothing
        }
    }

    /**
     * The start point combines the child view's position inside the window with the touch position
     * inside that child, giving the touch point relative to the window.
     */
    @Override
    public final void startTranslation(MotionEvent startPoint, View view, MascotTranslateCallback
            callback) {
        mTranslateCallback = callback;
        mScrollOffset.x = (int) (view.getX() + startPoint.getX());
        mScrollOffset.y = (int) (view.getY() + startPoint.getY());
    }

    /**
     * Computes the delta that puts the recorded start point under the finger's raw position. With
     * the view left at 100, raw x 350 and offset 50, the delta is 200 and the window's left
     * becomes 300.
     */
    @Override
    public final boolean translateTo(MotionEvent oldPoint, MotionEvent newPoint) {
        Point newWindowPosition = new Point((int) (newPoint.getRawX() - mViewRect.left), (int)
                (newPoint.getRawY() - mViewRect.top));
        newWindowPosition.offset(-mScrollOffset.x, -mScrollOffset.y);
        return translateBy(newWindowPosition.x, newWindowPosition.y);
    }

    @Override
    public final void doNotMove(boolean isFalled) {

    }

    /**
     * Subtracts the overflow from the requested delta, so the window stops at the bounding rect's
     * edge; always reports success.
     */
    @Override
    public final boolean translateBy(int x, int y) {
        Point ajustDelta = checkTranslatePosition(x, y);
        setTranslatePosition(x - ajustDelta.x, y - ajustDelta.y, false);
        return true;
    }

    /**
     * Returns the overflow the window would have after moving by (x, y), or (0, 0) when no
     * bounding rect is set.
     */
    @Override
    public final Point checkTranslatePosition(int x, int y) {
        if (mCurrentRect.isEmpty()) {
            return new Point();
        }
        Rect newPosition = new Rect(mViewRect);
        newPosition.offset(x, y);
        return containsRect(newPosition, mCurrentRect);
    }

    /**
     * Refuses a second fling while the timer reports status 1. The Scroller only limits travel to
     * half the rect size around the start point; keeping the window inside the rect is done per
     * step in onTimerEvent. Velocities are truncated to int.
     */
    @Override
    public final boolean fling(MotionEvent oldPoint, float velocityX, float velocityY,
							   MascotTranslateCallback callback) {
        if (mTimer.getStatus(FLING_TIMER_ID) == 1) {
            return false;
        }
        mTranslateCallback = callback;
        mTimer.start(FLING_TIMER_ID);
        int minX = (int) (mCurrentRect.width() * MASCOT_FLING_ADJUST), minY = (int)
                (mCurrentRect.height() * MASCOT_FLING_ADJUST);
        mScroller.fling(mViewRect.left, mViewRect.top, (int) velocityX, (int) velocityY, mViewRect.left -
                (minX), (int) minX + mViewRect.left, mViewRect.top - (minY), (int) minY +
                mViewRect.top);
        return true;
    }

    /**
     * Returns whether a fling was running; the scroller, timer and callback are cleared either
     * way.
     */
    @Override
    public final boolean abortFling() {
        boolean ret = mTimer.getStatus(FLING_TIMER_ID) == 1;
        mScroller.forceFinished(true);
        mTimer.stop(FLING_TIMER_ID);
        mTranslateCallback = null;
        return ret;
    }

    /**
     * Moves the window by a delta, not to an absolute position. The pair Integer.MIN_VALUE only
     * marks the window as moved, and a zero delta does nothing. When checkPosition is true, the
     * call is ignored while a drag or fling is in progress. mViewRect and the attributes are
     * offset by the same amount so they stay in step.
     */
    @Override
    public final void setTranslatePosition(int x, int y, boolean checkPosition) {
        if (x == Integer.MIN_VALUE && y == Integer.MIN_VALUE) {
            mPositionState = MOVE;
            return;
        }
        if (x == 0 && y == 0) {
            return;
        }
        if (checkPosition && (mTranslateCallback != null || mTimer.getStatus(FLING_TIMER_ID) ==
                1)) {
            return;
        }
        mViewRect.offset(x, y);
        mPositionState = MOVE;
        WindowManager.LayoutParams attributes = getAttributes();
        attributes.x += x;
        attributes.y += y;
        setAttributes(attributes);
    }

    /**
     * A RuntimeException from showing the window is logged instead of propagated; hide, dismiss
     * and requestInvisible below do the same.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(663, ""));
        }
    }

    @Override
    public final void hide() {
        try {
            super.hide();
            requestInvisible();
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(1219, ""));
        }
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
            requestInvisible();
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(16, ""));
        }
    }

    @Override
    public void requestInvisible() {
        try {
            super.requestInvisible();
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(4, ""));
        }
    }

    /**
     * The window is added while marked invisible, and the mark is then cleared; afterwards
     * onLayoutChange decides visibility from the popup's layout size.
     */
    public void addPopupView() {
        if (!isShowing()) {
            requestInvisible();
            show();
            cancelInvisible();
        }
    }

    /**
     * Recenters the window and writes the attributes only when they differ, avoiding a needless
     * window update.
     */
    public final void clearWindowPosition() {
        try {
            if (clearWindowPositionInner()) {
                WindowManager.LayoutParams attributes = getAttributes();
                if (attributes.x != mViewRect.left || attributes.y != mViewRect.top) {
                    attributes.x = mViewRect.left;
                    attributes.y = mViewRect.top;
                    setAttributes(attributes);
                }
            }
        } catch (RuntimeException re) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(199, ""));
        }
    }

    public final void updateWindowPosition(int orientation, boolean force, Rect currentRect) {
        // Without overlay permission the window is left as it is and the bounding rect is not
        // updated.
        if (!Settings.canDrawOverlays(getContext())) {
            return;
        }
        // Backup
        final int backupWidth = mCurrentRect.width(), backupHeight = mCurrentRect.height();
        int[] backupOffset = new int[]{0, 0};
        int popupX = 0, popupY = 0, popupWidth = 0, popupHeight = 0;
        boolean moved = false;
        if (mPopupView != null) {
            if (mPopupView.getVisibility() == View.VISIBLE) {
                popupX = (int) mPopupView.getX();
                popupY = (int) mPopupView.getY();
                popupWidth = mPopupView.getWidth();
                popupHeight = mPopupView.getHeight();
            } else {
                popupX = mViewRect.width();
                popupHeight = mViewRect.height();
                popupY = 0;
            }
            // Absolute position of the popup on screen before the bounding rect changes, used to
            // rescale it afterwards.
            backupOffset[0] = mViewRect.left + popupX;
            backupOffset[1] = mViewRect.top + popupY;
        }

        // A changed rect cancels any drag or fling in progress; an empty rect then stops the
        // update.
        setCurrentRect(currentRect);
        if (mCurrentRect.isEmpty()) {
            return;
        }

        // On an orientation change the window is hidden and the popup relaid out; it becomes
        // visible again when onLayoutChange sees a non-empty layout.
        if (mOrientation != orientation) {
            requestInvisible();
            mPopupView.requestLayout();
            if (mOrientation != Configuration.ORIENTATION_UNDEFINED && orientation != Configuration
                    .ORIENTATION_UNDEFINED) {
                // Keeps the popup at the same fraction of the free space. Example: old width 1080,
                // popup width 200 and absolute x 440 give 440/880 of the free width; with a new
                // width of 1920, (1920-200)*440/880 = 860, then popupX is subtracted to get the
                // window's left. A zero free size leaves the offset at 0.
                int offsetX = backupWidth - popupWidth == 0 ? 0 : ((mCurrentRect.width() -
                        popupWidth) * backupOffset[0] / (backupWidth - popupWidth)) - popupX, offsetY = backupHeight - popupHeight == 0 ? 0 : (
                        (mCurrentRect.height() - popupHeight) * backupOffset[1] / (backupHeight -
                        popupHeight)) - popupY;
                mViewRect.set(offsetX, offsetY, offsetX + mViewRect.width(), offsetY + mViewRect
                        .height());
                Point containPoint = containsRect(mViewRect, mCurrentRect);
                if (!containPoint.equals(new Point())) {
                    mViewRect.offset(-containPoint.x, -containPoint.y);
                }
                moved = true;
            }
        }
        mOrientation = orientation;
        // Parsed as (force && recentered) || moved, so recentering happens only when force is set,
        // and the attributes are written after either a recenter or a rescale.
        if (force && clearWindowPositionInner() || moved) {
            WindowManager.LayoutParams attributes = getAttributes();
            if (attributes.x != mViewRect.left || attributes.y != mViewRect.top) {
                attributes.x = mViewRect.left;
                attributes.y = mViewRect.top;
                setAttributes(attributes);
            }
        }
    }

    /**
     * Handles only resizes where the popup's top-left stays put. A new size is capped at the
     * bounding rect's size and applied to mViewRect, keeping its top-left. The window is then
     * recentered if it has not been moved, or shifted and clamped if it has. The attributes are
     * always written afterwards.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int rigth, int bottom, int
            oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            Rect layoutRect = new Rect(left, top, rigth, bottom);
            // An empty popup layout hides the window; a non-empty one shows it and invalidates the
            // host 50 ms later.
            if (layoutRect.isEmpty()) {
                requestInvisible();
            } else {
                cancelInvisible();
                mInvalidateHandler.sendMessageDelayed(new Message(), INVALIDATE_DELAY_TIME);
            }

            // Unchanged bounds need no repositioning.
            if (left == oldLeft && top == oldTop && rigth == oldRight && bottom == oldBottom) {
                return;
            }

            if (left == oldLeft && top == oldTop) {
                rigth -= left;
                if (rigth > mCurrentRect.width()) {
                    rigth = mCurrentRect.width();
                }

                bottom -= top;
                if (bottom > mCurrentRect.height()) {
                    bottom = mCurrentRect.height();
                }

                final int bkvWidth = mViewRect.width(), bkvHeight = mViewRect.height();
                final int bkmLeft = mViewRect.left, bkmTop = mViewRect.top;
                final int bkmRight = mViewRect.left + rigth, bkmBottom = mViewRect.top + bottom;
                mViewRect.set(bkmLeft, bkmTop, bkmRight, bkmBottom);
                switch (mPositionState) {
                case TOP_LEF:
                case CENTER:
                    clearWindowPositionInner();
                    break;
                case MOVE:
                    // Shifting by the whole width change keeps the right edge fixed, and by half
                    // the height change keeps the vertical center. Example: width 300 to 260 moves
                    // right 40, and height 200 to 160 moves down 20.
                    Point bkPoint = new Point();
                    bkPoint.x = bkvWidth - rigth;
                    bkPoint.y = (bkvHeight - bottom) / 2;
                    if (!bkPoint.equals(new Point())) {
                        // 幅か高さが変更された
                        mViewRect.offset(bkPoint.x, bkPoint.y);
                    }
                    // Pulls the resized window back inside the bounding rect if the shift pushed
                    // it out.
                    bkPoint = containsRect(mViewRect, mCurrentRect);
                    if (!bkPoint.equals(new Point())) {
                        mViewRect.offset(-bkPoint.x, -bkPoint.y);
                    }
                    break;
                default:
                    break;
                }
                WindowManager.LayoutParams attributes = getAttributes();
                attributes.x = mViewRect.left;
                attributes.y = mViewRect.top;
                setAttributes(attributes);
            }
        } catch (PopupWindowException e) {
            // do nothing
        }
    }

    /**
     * On each tick, advances the scroller, takes the delta from the window to the scroller's
     * position and clamps it to the bounding rect.
     */
    @Override
    public final void onTimerEvent(int timerId) {
        switch (timerId) {
        case FLING_TIMER_ID:
            boolean finish = !mScroller.computeScrollOffset();
            int adjustX = mScroller.getCurrX() - mViewRect.left;
            int adjustY = mScroller.getCurrY() - mViewRect.top;

            Point cp = checkTranslatePosition(adjustX, adjustY);
            int moveX = adjustX, moveY = adjustY;
            if (cp.x != 0 || cp.y != 0) {
                int rx, ry;
                rx = adjustX - cp.x;
                ry = adjustY - cp.y;
                moveX = rx;
                moveY = ry;
                // When both axes move and one is clamped, the other axis is scaled by the same
                // ratio so the window keeps its direction. Example: delta (100, 50) with x
                // overflow 40 gives rx 60 and scaledY 50*60/100 = 30, so the move is (60, 30). If
                // neither scaled move fits, the plain clamped delta is used.
                if (adjustX != 0 && adjustY != 0) {
                    // Keep the fling direction while clamping into the current rect
                    int scaledY = (adjustY * rx) / adjustX;
                    Point scaledCheck = checkTranslatePosition(rx, scaledY);
                    if (scaledCheck.x == 0 && scaledCheck.y == 0) {
                        moveY = scaledY;
                    } else {
                        int scaledX = (adjustX * ry) / adjustY;
                        scaledCheck = checkTranslatePosition(scaledX, ry);
                        if (scaledCheck.x == 0 && scaledCheck.y == 0) {
                            moveX = scaledX;
                        }
                    }
                }
            }
            setTranslatePosition(moveX, moveY, false);
            // Reaching the edge of the bounding rect ends the fling, even if the scroller has time
            // left.
            if (cp.x != 0 || cp.y != 0) {
                finish = true;
            }
            if (finish) {
                mScroller.forceFinished(true);
                mTimer.stop(FLING_TIMER_ID);
                // finishFling is sent once, and the callback is dropped so a later fling or drag
                // must supply its own.
                if (mTranslateCallback != null) {
                    mTranslateCallback.finishFling();
                    mTranslateCallback = null;
                }
            }
            break;
        default:
        }
    }

    /**
     * Hides the window until the next non-empty layout makes it visible again in onLayoutChange.
     */
    @Override
    public final void popupSizeChanged() {
        requestInvisible();
    }

    @Override
    public void onPreSettingTimer(int timerStatus) {

    }

    @Override
    public int getMaxWalkStraightCount() {
        return 0;
    }

    @Override
    public int getMinWalkStraightCount() {
        return 0;
    }

    @Override
    public void savePositionIfNeeded() {

    }
}
