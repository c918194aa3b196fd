/*
 * Shows a room scene made of a background image, a mascot view and a search button, laid out in a
 * 16:15 drawing area fitted inside this view. Start-up waits on two signals: a first global layout
 * followed by this view's own layout change, and loadComplete from the data side. startRoomView
 * proceeds only once both have set their flags, then picks the data's background or a default
 * image. Drag and fling moves arrive through the translate-control interface and are clamped by
 * checkTranslatePosition so the mascot's rect stays inside the drawing area, with flings stepped
 * by a Scroller polled from a timer. initRoomView must run before the other methods, since it
 * looks up the child views and creates the scroller and timer.
 */
package com.ixvano.android.mascot.chara.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.view.MascotTranslateCallback;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class RoomView extends RelativeLayout implements TranslateControlInterface, View.OnLayoutChangeListener,
        UtilityTimer.UtilityTimerListener {
    private static final String CLASS = "RoomView";
    private static final boolean DEBUG = false;
    /**
     * Width part of the drawing area's 16:15 ratio; resizeCharacter fits the largest such
     * rectangle into this view.
     */
    private static final float ASPECT_WIDTH = 16;
    private static final float ASPECT_HEIGHT = 15;
    public static final int DEFAULT_BACKGROUND = R.drawable.s_d_3_illust_07;
    /**
     * Search button bottom margin as a fraction of the background height, applied by the global
     * layout listener; a 1000 px tall background gives 109 px.
     */
    private static final double BUTTON_BOTTOM_MARGIN_RATIO = 0.109;
    private MascotContentManager mDataProvider;
    /**
     * Drawing area size in pixels, recomputed by resizeCharacter on each layout; it stays (0, 0)
     * until the first layout, so earlier clamping works against an empty area.
     */
    private Point mRoomSize = new Point(0, 0);
    private ImageView mRoomBackground;
    private Button mSearchCharaButton;
    private RoomMascotView mRoomMascotView;

    /* for translation */
    private boolean mIsInitMascotPosition = false;
    /**
     * While true, setTranslatePosition drops every move, which freezes drags and fling steps
     * alike.
     */
    private boolean mDoNotMove = false;
    /**
     * Grab point recorded by startTranslation (gesture target position plus touch position),
     * subtracted from later drag positions in translateTo.
     */
    private Point mScrollOffset = new Point();
    private Scroller mScroller;
    private UtilityTimer mTimer;
    private static final int FLING_TIMER_ID = 1;
    /**
     * Interval given to the timer entry that drives fling steps through onTimerEvent.
     */
    private static final int FLING_INTERVAL = 17;
    /**
     * Callback of the current drag or fling; cleared when a fling finishes or is aborted and by
     * endTranslation, so finishFling is called at most once per fling.
     */
    private MascotTranslateCallback mTranslateCallback;
    /**
     * Fractions of the view width that the min and max straight-walk counts must cover.
     */
    private static final float MIN_RATE = 0.25f;
    private static final float MAX_RATE = 0.75f;

    /* for start */
    private boolean mStarted = false;
    /**
     * Set by loadComplete; one of the two flags startRoomView requires.
     */
    private boolean mLoaded = false;
    /**
     * Set once by the global layout listener; onLayoutChange ignores every event until then.
     */
    private boolean mGlobalLayoutChanged = false;
    /**
     * Set by the first layout change of this view after the global layout; the other flag
     * startRoomView requires.
     */
    private boolean mRoomLayouted = false;
    /**
     * A resume that arrived before start, replayed by startRoomView.
     */
    private boolean mPendingResumeActivity = false;
    private boolean mIsResumed = false;

    /* for resize */
    private static final float DRAWING_AREA_PARTITION_COUNT = 5;
    private static final float PHONE_RESIZE_SCALE = 1f;
    private RoomViewListener mRoomViewListener = null;
    /* for called updateEventData of MascotView in initializing  */
    private boolean mNeedUpdateEvent = false;
    /**
     * Kept so the listener can remove itself and so addGlobalLayoutListener does not register a
     * second one while one is pending.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = null;

    /**
     * Number of move steps needed to cross the given fraction of the view width at the speed from
     * getMoveSpeed(0); a zero speed returns Integer.MAX_VALUE to avoid dividing by zero.
     */
    private int getMaxWalkStraight(float rate) throws RoomViewException {
        int maxCount = Integer.MAX_VALUE;
        float moveSpeed = mDataProvider.getMoveSpeed(0);
        if (moveSpeed == 0) {
            return maxCount;
        }
        // Float math, then truncation: width 1080, speed 12, rate 0.75 gives 1080 / 12 * 0.75 =
        // 67.5, returned as 67.
        maxCount = (int)(getWidth() / moveSpeed * rate);
        return maxCount;
    }

    /**
     * Stops any fling and drops the callback without calling finishFling; returns whether the
     * fling timer was running, or false on RoomViewException.
     */
    @Override
    public final boolean abortFling() {
        boolean isFling = false;
        try {
            // Status 1 is read as a running fling, the same test fling uses to refuse a second
            // fling.
            if (mTimer.getStatus(FLING_TIMER_ID) == 1) {
                isFling = true;
            }
            mScroller.forceFinished(true);
            mTimer.stop(FLING_TIMER_ID);
            mTranslateCallback = null;
        } catch (RoomViewException e) {
            isFling = false;
        }
        return isFling;
    }

    public RoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers a one-shot global layout listener. It marks the first global layout, sizes the
     * search button margin from the background height, resizes the drawing area and, if data
     * loaded without a setting or mascot data, shows the default background and the button.
     */
    public void addGlobalLayoutListener() {
        if (mGlobalLayoutListener != null) return;

        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mGlobalLayoutChanged = true;
                // Removed first so the body runs once per registration.
                getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                mGlobalLayoutListener = null;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSearchCharaButton.getLayoutParams();
                marginLayoutParams.bottomMargin = (int)(mRoomBackground.getHeight() * BUTTON_BOTTOM_MARGIN_RATIO);
                // Needed for the new margin to take effect; the resulting layout pass reaches
                // onLayoutChange with mGlobalLayoutChanged now true, which lets the room start.
                requestLayout();
                resizeCharacter();
                Bitmap bitmap = null;
                // Shows the default image early for loaded but empty data; startRoomView makes the
                // same choice once started.
                if (mDataProvider.isLoaded() == true
                && (mDataProvider.hasMascotSetting() == false || mDataProvider.hasMascotData() == false)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_BACKGROUND);
                    if (bitmap != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        mRoomBackground.setImageDrawable(bitmapDrawable);
                        mSearchCharaButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Reports horizontal scrollability for any direction while the mascot is visible, and none
     * otherwise.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mRoomMascotView != null && mRoomMascotView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Returns how far the mascot's rect, moved by (x, y), would stick out of the drawing area on
     * each axis, or zero where it fits; callers subtract it. For example, an area from 0 to 800
     * and a mascot at x 700 of width 200 moved by +50 gives right 950 and an overshoot of 150, so
     * translateBy moves by -100 and the right edge lands on 800.
     */
    @Override
    public final Point checkTranslatePosition(int x, int y) {
        Point modifiedSumAmount = null;
        try {
            /* get rect of mascot */
            Rect mascotRect = new Rect(
                    (int)mRoomMascotView.getX(),
                    (int)mRoomMascotView.getY(),
                    (int)mRoomMascotView.getX() + mRoomMascotView.getWidth(),
                    (int)mRoomMascotView.getY() + mRoomMascotView.getHeight());
            mascotRect.offset(x, y);

            /* get rect of drawing area */
            Rect drawingAreaRect = new Rect(
                    (int)mRoomBackground.getX(),
                    (int)mRoomBackground.getY(),
                    (int)mRoomBackground.getX() + mRoomSize.x,
                    (int)mRoomBackground.getY() + mRoomSize.y);
            // When the background is wider than the drawing area, the area is centred
            // horizontally: a 1000 px background and an 800 px area shift it by 100. The top stays
            // aligned with the background.
            if(mRoomBackground.getWidth() != mRoomSize.x) {
                drawingAreaRect.offset((mRoomBackground.getWidth() - mRoomSize.x) / 2,  0);
            }

            modifiedSumAmount = new Point(0, 0);

            // Left overshoot is negative and right overshoot positive; if the mascot is wider than
            // the area only the left side is reported.
            if (mascotRect.left < drawingAreaRect.left) {
                modifiedSumAmount.x = mascotRect.left - drawingAreaRect.left;

            } else if (mascotRect.right > drawingAreaRect.right) {
                modifiedSumAmount.x = mascotRect.right - drawingAreaRect.right;

            }
            if (mascotRect.top < drawingAreaRect.top) {
                modifiedSumAmount.y = mascotRect.top - drawingAreaRect.top;

            } else if (mascotRect.bottom > drawingAreaRect.bottom) {
                modifiedSumAmount.y = mascotRect.bottom - drawingAreaRect.bottom;

            }
        } catch (RoomViewException e) {
            modifiedSumAmount = null;
        }
        return modifiedSumAmount;
    }

    @Override
    public final void doNotMove(boolean state) {
        try {
            mDoNotMove = state;
        } catch (RoomViewException e) {
        }
    }

    @Override
    public final void endTranslation() {
        try {
            mTranslateCallback = null;
        } catch (RoomViewException e) {
        }
    }

    @Override
    public final boolean fling(MotionEvent event, float velocityX, float velocityY,
            MascotTranslateCallback callback) {
        /* check now falling or not */
        if (mTimer.getStatus(FLING_TIMER_ID) == 1) {
            return false;
        }

        mTranslateCallback = callback;
        /*
         *  Horizontal bounds are half the view width around the mascot
         *  Vertical bounds are half the view height around the mascot
         */
        mTimer.start(FLING_TIMER_ID);
        final int halfWidth = (int)(getWidth() * 0.5f);
        final int halfHeight = (int)(getHeight() * 0.5f);
        mScroller.fling(
                (int)mRoomMascotView.getX(),
                (int)mRoomMascotView.getY(),
                (int)velocityX,
                (int)velocityY,
                (int)mRoomMascotView.getX() - halfWidth,
                (int)mRoomMascotView.getX() + halfWidth,
                (int)mRoomMascotView.getY() - halfHeight,
                (int)mRoomMascotView.getY() + halfHeight
        );
        return true;
    }

    @Override
    public final int getMaxWalkStraightCount() {
        try {
            return getMaxWalkStraight(MAX_RATE);
        } catch(RoomViewException e) {
            return 0;
        }
    }

    @Override
    public final int getMinWalkStraightCount() {
        try {
            return getMaxWalkStraight(MIN_RATE);
        } catch(RoomViewException e) {
            return 0;
        }
    }

    /**
     * Disables the button and removes it from layout; it does nothing before initRoomView has
     * found it.
     */
    public void hideSearchCharaButton() {
        if (mSearchCharaButton != null) {
            mSearchCharaButton.setEnabled(false);
            mSearchCharaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after the children are inflated and before any other method. It builds the mascot
     * view, registers both views for onLayoutChange and creates the Scroller and a timer bound to
     * Looper.myLooper(), so it must be called on a thread with a Looper. It then arms the global
     * layout listener and clears the start flags so start-up waits for layout and load again.
     */
    public final void initRoomView(MascotContentManager dataProvider, float mascotHeight) {
        mRoomMascotView = (RoomMascotView) findViewById(R.id.roomMascotView);
        mRoomMascotView.setDefaultLayout();
        mRoomMascotView.inflatChildLayout();
        mRoomMascotView.constructOthers(getContext(), this, dataProvider, mascotHeight,
                true, 0);
        mRoomBackground = (ImageView) findViewById(R.id.roomBackground);
        mSearchCharaButton = (Button) findViewById(R.id.searchCharaButton);
        // The mascot stays registered so it can be re-centred later; this view's own registration
        // is removed after its first counted layout change.
        mRoomMascotView.addOnLayoutChangeListener(this);
        this.addOnLayoutChangeListener(this);
        mDataProvider = dataProvider;

        mScroller = new Scroller(getContext());
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        mTimer.addEntry(FLING_INTERVAL, FLING_TIMER_ID, 1, null);

        addGlobalLayoutListener();

        mGlobalLayoutChanged = false;
        mRoomLayouted = false;
        mLoaded = false;
        mStarted = false;
        mPendingResumeActivity = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Second start signal: marks default event data as pending and tries to start, which only
     * succeeds if layout has already been counted.
     */
    public final void loadComplete() {
        mLoaded = true;
        mNeedUpdateEvent = true;
        startRoomView();
    }

    /**
     * Pauses the mascot and forgets any pending resume, so a later start does not replay a resume
     * that was followed by a pause.
     */
    public final void notifyPauseActivityAndPause() {
        mRoomMascotView.notifyPauseActivity();
        pauseAnimation();
        mPendingResumeActivity = false;
        mIsResumed = false;
    }

    /**
     * Resumes mRoomMascotView, or defers it until the room view has started.
     */
    public final void notifyResumeActivity() {
        mIsResumed = true;
        if (mStarted == false) {
            mPendingResumeActivity = true;
        } else {
            mRoomMascotView.notifyResumeActivity();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        resizeCharacter();
        translateBy(0, 0);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (mGlobalLayoutChanged == true) {
            if (v == this) {
                mRoomLayouted = true;
                removeOnLayoutChangeListener(this);
                startRoomView();
                // Posted so the mascot is laid out again after the current layout pass finishes
                // rather than during it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mRoomMascotView.requestLayout();
                        } catch (RoomViewException e) {
                        }
                    }
                });
            }
            if ((v == mRoomMascotView) && mStarted && mIsInitMascotPosition) {
                resetCharacterPosition();
            }
        }
    }

    @Override
    public final void onTimerEvent(int timerId) {
        switch (timerId) {
            case FLING_TIMER_ID:
                Point checkOffset;
                boolean doFling = mScroller.computeScrollOffset();
                int x = (int)(mScroller.getCurrX() - mRoomMascotView.getX());
                int y = (int)(mScroller.getCurrY() - mRoomMascotView.getY());
                checkOffset = checkTranslatePosition(x, y);
                int adjustedY = y;
                int adjustedX = x;
                if (checkOffset.x != 0 || checkOffset.y !=0) {
                    adjustedX = x - checkOffset.x;
                    adjustedY = y - checkOffset.y;
                    // When clamped, the code tries to keep the fling direction by scaling the
                    // other axis. Delta (40, 20) with an x overshoot of 10 gives adjustedX 30 and
                    // slopedY 20 * 30 / 40 = 15, so (30, 15) is used if it fits. Either delta
                    // being zero skips this, which also avoids dividing by zero.
                    if (x != 0 && y != 0) {
                        /* try to keep the direction of the fling */
                        int slopedY = y * adjustedX / x;
                        Point slopedOffset = checkTranslatePosition(adjustedX, slopedY);
                        if (slopedOffset.x == 0 && slopedOffset.y == 0) {
                            adjustedY = slopedY;
                        } else {
                            int slopedX = x * adjustedY / y;
                            slopedOffset = checkTranslatePosition(slopedX, adjustedY);
                            if (slopedOffset.x == 0 && slopedOffset.y == 0) {
                                adjustedX = slopedX;
                            }
                        }
                    }
                }
                setTranslatePosition(adjustedX, adjustedY, false);
                // The fling ends when the Scroller finishes or when any clamping happened, so
                // hitting an edge stops it; the callback is told once and then cleared.
                if (doFling == false || checkOffset.x != 0 || checkOffset.y != 0) {
                    mScroller.forceFinished(true);
                    mTimer.stop(FLING_TIMER_ID);
                    if (mTranslateCallback != null) {
                        mTranslateCallback.finishFling();
                        mTranslateCallback = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPreSettingTimer(int timerId) {
    }

    /**
     * Hides and pauses the mascot; playAnimation undoes both.
     */
    public void pauseAnimation() {
        try {
            mRoomMascotView.setVisibility(GONE);
            mRoomMascotView.pause();
        } catch (RoomViewException e) {
        }
    }

    public void playAnimation() {
        // Without both a mascot setting and mascot data the mascot is not shown.
        if (!mDataProvider.hasMascotSetting() || !mDataProvider.hasMascotData()) {
            return;
        }

        // First play after loadComplete applies default event data before showing the mascot.
        if (mNeedUpdateEvent) {
            // Set default event data after loading.
            mRoomMascotView.updateEventData(Const.DEFAULT, "", "", "", 0);
            mRoomMascotView.updateAnimation(true);
            mNeedUpdateEvent = false;
        }
        mRoomMascotView.setVisibility(VISIBLE);
        mRoomMascotView.play();
    }

    /**
     * Centres the mascot in the drawing area, adding half the extra background width. With a 1000
     * px background, an 800x750 area and a 200x300 mascot, x = 300 + 100 = 400 and y = 225. An
     * unsized mascot sets mIsInitMascotPosition instead, and onLayoutChange retries after start.
     */
    public final void resetCharacterPosition() {
        /* center the mascot in the drawing area */
        int space = 0;
        if (0 < mRoomMascotView.getWidth() && 0 < mRoomMascotView.getHeight()) {
            if (mRoomBackground.getWidth() - mRoomSize.x != 0){
                space = (mRoomBackground.getWidth() - mRoomSize.x) / 2;
            }
        } else {
            mIsInitMascotPosition = true;
            return;
        }

        mRoomMascotView.setX(((mRoomSize.x - mRoomMascotView.getWidth()) / 2) + space);
        mRoomMascotView.setY((mRoomSize.y - mRoomMascotView.getHeight())/2);
        mIsInitMascotPosition = false;

    }

    /**
     * Fits the largest 16:15 rectangle into the view and scales the mascot. A view of 1080x1920
     * has 1080 * 15 < 1920 * 16, so the area is 1080x1012. A view of 1920x1080 takes the other
     * branch and gives 1152x1080.
     */
    public final void resizeCharacter() {
        int width = getWidth();
        int height = getHeight();

        /* Aspect ratio of the drawing area is 16:15 */
        if (width * ASPECT_HEIGHT < height * ASPECT_WIDTH){
            mRoomSize.x = width;
            mRoomSize.y = (int)((width * ASPECT_HEIGHT) / ASPECT_WIDTH);
        } else {
            mRoomSize.x = (int)((height * ASPECT_WIDTH) / ASPECT_HEIGHT);
            mRoomSize.y = height;
        }
        float resizeScale;

        if (DeviceUtils.isTabletMode(getContext())){
            /* mascot width specified in dimens.xml */
            int defaultWidth = getResources().getDimensionPixelSize(R.dimen.mascot_width);
            // With a 1152 px area and a 200 px default width, 1152 / (5 * 200) gives a scale of
            // 1.152.
            resizeScale = mRoomSize.x / (DRAWING_AREA_PARTITION_COUNT * defaultWidth);
        } else {
            /* fixed scale on phone */
            resizeScale = PHONE_RESIZE_SCALE;
        }
        mRoomMascotView.setMascotResizeScale(resizeScale);
    }

    /**
     * The listener is told at the end of each successful startRoomView.
     */
    public void setRoomViewListener(RoomViewListener listener) {
        try {
            mRoomViewListener = listener;
        } catch (RoomViewException e) {
        }
    }

    @Override
    public final void setTranslatePosition(int amountX, int amountY, boolean needJudgement) {
        if (mDoNotMove == true) return;
        if (amountX == 0 && amountY == 0) return;

        if (mRoomMascotView != null) {
            float nextX = mRoomMascotView.getX();
            nextX = nextX + amountX;
            mRoomMascotView.setTranslationX(nextX);
            mRoomMascotView.setTranslationY(mRoomMascotView.getY() + amountY);
        }
    }

    public void showSearchCharaButton() {
        try {
            // The button is shown only when AppUtils.isPreinApplication returns true; otherwise
            // its state is left unchanged.
            if (AppUtils.isPreinApplication(getContext())) {
                if (mSearchCharaButton != null) {
                    mSearchCharaButton.setEnabled(true);
                    mSearchCharaButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (RoomViewException e) {
        }
    }

    /**
     * Called by both start signals, so whichever arrives second starts the room; later calls
     * repeat the work. It replays a pending resume and uses the data's background, hiding the
     * button, when both a setting and mascot data exist. Otherwise it shows the default image,
     * hides and pauses the mascot and offers the search button. A null bitmap clears the
     * background.
     */
    public final void startRoomView() {
        if ((mRoomLayouted == true) && (mLoaded == true)) {
            mStarted = true;
            if (mPendingResumeActivity) {
                mRoomMascotView.notifyResumeActivity();
            }

            if (getVisibility() == View.INVISIBLE) {
                setVisibility(View.VISIBLE);
            }

            if (mDataProvider != null) {
                Bitmap bitmap = null;
                if (mDataProvider.hasMascotSetting() == true
                        && mDataProvider.hasMascotData() == true) {
                    bitmap = mDataProvider.getBackgroundBitmap();
                    hideSearchCharaButton();
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), DEFAULT_BACKGROUND);
                    mRoomMascotView.setVisibility(View.GONE);
                    mRoomMascotView.pause();
                    showSearchCharaButton();
                }
                BitmapDrawable bitmapDrawable = null;
                if (bitmap != null) {
                    bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                }
                mRoomBackground.setImageDrawable(bitmapDrawable);
            }

            invalidate();
            if (mRoomViewListener != null) {
                mRoomViewListener.onStartRoomView();
            }
        }
    }

    @Override
    public final void startTranslation(MotionEvent motionEvent,
            View gestureTarget, MascotTranslateCallback callback) {
        mTranslateCallback = callback;
        mScrollOffset.x = (int)(gestureTarget.getX() + motionEvent.getX());
        mScrollOffset.y = (int)(gestureTarget.getY() + motionEvent.getY());
    }

    @Override
    public final boolean translateBy(int x, int y) {
        try {
            Point amount = checkTranslatePosition(x, y);
            int adjustedX = x - amount.x;
            int adjustedY = y - amount.y;
            setTranslatePosition(adjustedX, adjustedY, false);
        } catch (RoomViewException e) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean translateTo(MotionEvent motionEvent1, MotionEvent motionEvent2) {
        /* touch position relative to the mascot, minus the offset at translation start */
        int[] locationOnScreen = new int[2];
        locationOnScreen[0] = 0;
        locationOnScreen[1] = 0;
        mRoomMascotView.getLocationOnScreen(locationOnScreen);
        Point scrollOffset = new Point(
                (int)(motionEvent2.getRawX() - locationOnScreen[0]),
                (int)(motionEvent2.getRawY() - locationOnScreen[1]));
        scrollOffset.offset(-mScrollOffset.x, -mScrollOffset.y);
        translateBy(scrollOffset.x, scrollOffset.y);
        return true;
    }

    /**
     * Passes the blink setting to the mascot view, ignoring RoomViewException.
     */
    public final void updateMascotAnimation(boolean blinkEnable) {
        try {
            mRoomMascotView.updateAnimation(blinkEnable);
        } catch (RoomViewException e) {
        }
    }

    /**
     * Notified by startRoomView once the room has started.
     */
    public interface RoomViewListener {
        public void onStartRoomView();
    }

    @Override
    public void savePositionIfNeeded() {
    }
}
