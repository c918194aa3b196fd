/*
 * Hosts a full-screen panel, the MinusOneFragment supplied by the shared MinusOneController, which
 * the user drags or flings sideways to open or close. dispatchTouchEvent sends every event to
 * onTouch, which lets a widget fragment take it first and then decides once per gesture whether it
 * is horizontal or vertical. A horizontal drag feeds move(), which stores a pixel offset, and
 * HScrollRunnable copies that offset to the body view's X every 10 ms while mRunChoreographer is
 * set. On release, up() picks open or close by how far the body has moved, and startAnimation
 * animates the same offset; a finished close asks the controller to finish the activity. Lifecycle
 * callbacks attach and detach the controller, register a broadcast receiver that can close the
 * panel, and reset the scroll state on stop and start.
 */
package com.ixvano.android.mascot.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.l;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.m;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.domain.AuthorizationDomainRequestServer;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.home.constants.MinusOneDirectionType;
import com.ixvano.android.mascot.home.constants.SeamlessTransitionAnimationType;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.home.manager.StatusBarManager;
import com.ixvano.android.mascot.home.ui.MinusOneFragment;
import com.ixvano.android.mascot.home.ui.MinusOneStartupScreen;
import com.ixvano.android.mascot.home.util.PdcaLogUtil;
import com.ixvano.android.mascot.home.widget.MinusOneWidgetCustomizeFragment;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.pixel.PixelUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MinusOneActivity extends FragmentActivity {

    public static final String EXTRA_KEY_START_TYPE = "";
    public static final String EXTRA_KEY_DOCOMO_HOME_KISEKAE_PACKAGE_NAME = "";

    /** プレート用エディタのパッケージ名をIntentから取得するためのキー */
    public static final String EXTRA_KEY_DOCOMO_HOME_PLATE_EDITOR_PACKAGE_NAME = "";
    private static final String HOME_KEY = "";
    private static final String RECENTAPPS = "";
    private static final String REASON = "";
    private static final String INTENT_ACTION_SWITCH_DISPLAY = "";


    /**
     * Values of mEnableMoveMode; MinusOneGestureListener reads MOVE_HORIZONTAL and compares
     * against the literal 2 for vertical mode.
     */
    public final static int MOVE_HORIZONTAL = 1;
    private final static int MOVE_VERTICAL = 2;
    private final static int MOVE_INVALID = -1;
    /**
     * Also stored in mDownX and mDownY to mean that no touch is in progress.
     */
    private final static int INVALID_POINTER = -1;
    /**
     * Delay between the reposts that HScrollRunnable makes of itself.
     */
    private final static int SLIDE_ANIMATION_INTERVAL = 10; // ms
    /**
     * Horizontal movement, in dp, that must be exceeded before horizontal mode is granted.
     */
    static final int CLOSE_DISTANCE = 4; // dp
    private final static boolean TOUCH_DEBUG = false; // 常にfalseにすること
    // open,close処理時間
    static final int OPEN_CLOSE_DURING = 300;
    // open,closeアニメーション
    // 1以上の値
    // 1より大きくすると、減速が強くなる
    // 1だと均等に速度が落ちていく
    static final float OPEN_CLOSE_INTERPOLATOR_FACTOR =
            2.0f;
    // 移動を許可するまでにかかる時間
    static final int CLOSE_ENABLE_TIME = 400;
    /** クラス名 */
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /** ミニアプリコントローラ */
    MinusOneController mMinusOneController;
    /**
     * Written by onTouch, move and onStart; startAnimation uses it to choose the start and end
     * positions, and the gesture listener uses it to map the fling direction to open or close.
     */
    MinusOneDirectionType mDirectionType;
    /**
     * Raw screen X of the press. When only left slides are allowed, it is pushed right along with
     * the finger.
     */
    private int mDownX = INVALID_POINTER;
    private int mDownY = INVALID_POINTER;
    /**
     * Set at most once per gesture while it is MOVE_INVALID. ACTION_DOWN resets only vertical
     * mode; horizontal mode is cleared by HScrollRunnable.
     */
    int mEnableMoveMode = MOVE_INVALID;
    private float mInitialMotionX;
    /**
     * 最初にボタン押下した箇所
     */
    private float mLastMotionX;
    /**
     * Pointer whose X is tracked during ACTION_MOVE; a move without it is consumed and ignored.
     */
    private int mActivePointerId = INVALID_POINTER;
    private View mViewGroup = null;
    private View mBody = null;
    /**
     * Runs HScrollRunnable on the looper of the thread that creates the activity.
     */
    Handler mHScrollPaceMaker = new Handler(Looper.myLooper());
    /**
     * While true, HScrollRunnable keeps applying mHomeScrollDistance. Once it is false, the next
     * run puts the body back at translation 0.
     */
    boolean mRunChoreographer = false;
    /**
     * Set by the gesture listener so that ACTION_UP does not call up() for a gesture whose fling
     * already started an animation.
     */
    boolean mFling = false;
    HScrollRunnable mHScrollRunnable;
    /** 横移動用 */
    private int mHomeScrollDistance;

    private ScaleGestureDetector mScaleGestureDetector;
    private BroadcastReceiver mReceiver = null;
    /**
     * Set in onStop; onStart then moves the body back to the open position.
     */
    private boolean mIsReShow = false;
    /**
     * Previous configuration, passed to the orientation log beside the new one.
     */
    private Configuration mPrevConfig = null;
    private int mStartType = 0;
    /**
     * 2020モデルとしての起動の有効可否
     */
    boolean mIsValidHome2020;
    /**
     * 過去モデルとしての起動可否
     */
    boolean mIsDocomoHomePastModel;
    private GestureDetector mDetector;

    private int mTouchSlop;
    /**
     * True from a release or fling until the open/close animation ends. While it is set, onTouch
     * still forwards events to the fragments but swallows them, and HScrollRunnable keeps looping
     * even at offset 0.
     */
    boolean mIsAnimate = false;

    /**
     * Static entry point that forwards to onBackEvent for code holding a reference to the
     * activity.
     */
    public static void runBackEventBridge(MinusOneActivity that) {
        that.onBackEvent();
    }

    /**
     * Stores the insets in the StatusBarManager singleton and returns them unchanged.
     */
    public static WindowInsets applyWindowInsetsBridge(View v, WindowInsets windowInsets) {
        StatusBarManager.getInstance().setWindowInsets(windowInsets);
        return windowInsets;
    }

    /**
     * Does nothing in lock task mode (locked or pinned). Otherwise it updates the capture with
     * false if the fragment is resumed, hides the view group, then finishes.
     */
    private void finishMinusOneActivity(Context context,
                                        MinusOneFragment fragment) {
        if (isAppInLockTaskMode()) {
            return;
        }
        if (fragment.isResumed()) {
            mMinusOneController.updateCapture(false);
        }
        if (mViewGroup != null) {
            mViewGroup.setVisibility(View.INVISIBLE);
        }
        finish();
    }

    /**
     * Turns a screen coordinate into the body offset. With a width of 1080, moveX 800 gives LEFT
     * and an offset of -280, while moveX 1300 gives RIGHT and an offset of +220. The runnable
     * applies the offset on its next tick.
     */
    private void move(int moveX, MinusOneDirectionType direction) {
        mMinusOneController.notifyMove(moveX, MinusOneDirectionType.LEFT.code());
        final Point size = DeviceUtils.getRealDisplaySize(this);

        if (moveX > size.x) {
            mDirectionType = MinusOneDirectionType.RIGHT;
            mHomeScrollDistance = moveX - size.x;
        } else {
            mDirectionType = MinusOneDirectionType.LEFT;
            mHomeScrollDistance = moveX - size.x;
        }
    }


    /**
     * Returns true to consume the event; false lets dispatchTouchEvent hand it to the normal view
     * dispatch.
     */
    private boolean onTouch(MotionEvent event) {
        int action = event.getAction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.main_container);
        // A widget fragment in the container takes over completely, and its return value becomes
        // the dispatch result.
        if (fragment instanceof MinusOneWidgetFragmentInterface) {
            return ((MinusOneWidgetFragmentInterface) fragment).onTouchEvent(event);
        } else {
            MinusOneWidgetCustomizeFragment plateCustomizeFragment = (MinusOneWidgetCustomizeFragment) getSupportFragmentManager().
                    findFragmentByTag(MinusOneWidgetCustomizeFragment.class.getName());
            if (plateCustomizeFragment != null) {
                plateCustomizeFragment.onDispatchTouchEvent(event);
            }
        }

        if (fragment instanceof MinusOneFragment) {
            MinusOneFragment minusOneFragment = (MinusOneFragment) fragment;
            minusOneFragment.onMinusOneTouch(action);
        }

        // During an animation, events still reach the fragments above but are consumed here so
        // they cannot restart a drag.
        if (mIsAnimate) {
            return true;
        }
        // Pinch detection runs only in past-model mode and not during a horizontal drag; a
        // pinch-in is handled in onScaleEnd.
        if (mIsDocomoHomePastModel && mEnableMoveMode != MOVE_HORIZONTAL) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        // マルチタッチが起きているときは抜ける。
        if (event.getPointerCount() != 1) {
            return false;
        }
        // Flings are not detected in lock task mode, so the panel cannot be flung closed.
        if (isAppInLockTaskMode() == false) {
            mDetector.onTouchEvent(event);
        }
        // Positive when the finger is left of the press point, negative when it is right of it.
        int deltaX = mDownX - (int) event.getRawX();
        final Point size = DeviceUtils.getRealDisplaySize(this);
        int moveX;
        // In past-model mode the sign is kept: a 200 px drag right on a 1080 px screen gives moveX
        // 1280, which is direction RIGHT with offset +200.
        if (mIsDocomoHomePastModel) {
            moveX = size.x - deltaX;
        } else {
            // Only left slides are allowed here. When the finger is right of mDownX, mDownX moves
            // to it, so later deltas are measured from the rightmost point reached: a press at 500
            // and a move to 560 set mDownX to 560, and a move back to 520 then gives deltaX 40.
            mDirectionType = MinusOneDirectionType.LEFT;
            moveX = size.x - Math.abs(deltaX);
            if (deltaX < 0) {
                mDownX -= deltaX;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mFling = false;
                // 最初にTouchした値を取ってくる
                mDownX = (int) event.getRawX();
                mDownY = (int) event.getRawY();
                // A touch that arrives while horizontal mode is still set keeps that mode, so the
                // drag carries on.
                if (mEnableMoveMode == MOVE_VERTICAL) {
                    mEnableMoveMode = MOVE_INVALID;
                }
                mInitialMotionX = event.getX();
                mLastMotionX = mInitialMotionX;
                mActivePointerId = event.getPointerId(0);

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            // After a horizontal drag without a fling, up() animates to open or closed; a fling
            // has already started its own animation. The event is consumed when a drag or fling
            // happened, and otherwise falls through to return false.
            case MotionEvent.ACTION_UP: {
                mDownX = INVALID_POINTER;
                mDownY = INVALID_POINTER;
                boolean toMove = (mEnableMoveMode == MOVE_HORIZONTAL);
                mActivePointerId = INVALID_POINTER;
                if (!mFling && toMove) {
                    // 取り込み中フラグON
                    mIsAnimate = true;
                    // タッチアップイベント起動
                    up();
                }
                if (!mFling && !toMove) {
                    break;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mActivePointerId == INVALID_POINTER) {
                    return true;
                }
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex == -1) {
                    return true;
                }

                final float x = event.getX(pointerIndex);
                // Measured in the view's local X from mLastMotionX, while the dp deltas below use
                // raw screen coordinates.
                final float deltaXY = Math.abs(x - mLastMotionX);

                // Vertical wins if the press has lasted longer than CLOSE_ENABLE_TIME (400 ms), or
                // if vertical raw movement is past the slop and larger than the horizontal
                // movement. Horizontal needs local movement past the slop, horizontal dominance,
                // no lock task, and more than 4 dp of movement.
                if (mEnableMoveMode == -1) {
                    final int deltaHorizontalDp = PixelUtils.getDipByPixel(this, deltaX);
                    final int deltaVerticalDp =
                            PixelUtils.getDipByPixel(this, mDownY - (int) event.getRawY());
                    if (event.getEventTime() - event.getDownTime() > CLOSE_ENABLE_TIME
                            || (Math.abs(mDownY - (int) event.getRawY()) > mTouchSlop
                            && Math.abs(deltaHorizontalDp) < Math.abs(deltaVerticalDp))) {
                        // 縦移動enable
                        mEnableMoveMode = MOVE_VERTICAL;
                    } else if (deltaXY > mTouchSlop && Math.abs(deltaHorizontalDp)
                            > Math.abs(deltaVerticalDp) && !isAppInLockTaskMode()) {

                        // Here deltaHorizontalDp keeps its sign, so only a finger moved more than
                        // 4 dp to the left qualifies.
                        boolean threshold2020 =
                                HomeUtils.isValidHome2020(this) && deltaHorizontalDp
                                        > CLOSE_DISTANCE;

                        if ((mIsDocomoHomePastModel
                                && Math.abs(deltaHorizontalDp) > CLOSE_DISTANCE)
                                || threshold2020) {
                            // 横移動enable
                            mEnableMoveMode = MOVE_HORIZONTAL;
                            // Moves the reference point one slop from the initial X, toward the
                            // direction of motion: an initial X of 300 with a slop of 24 moving
                            // right gives 324.
                            mLastMotionX =
                                    x - mLastMotionX > 0 ? mInitialMotionX + mTouchSlop
                                            : mInitialMotionX - mTouchSlop;
                            // 移動スレッド起動
                            if (!mHScrollRunnable.isRunning()) {
                                mRunChoreographer = true;
                                mHScrollPaceMaker.post(mHScrollRunnable);
                            }
                        }
                    }
                }

                // The offset follows the finger and focus is cleared. Consuming the event keeps
                // the children from seeing the drag.
                if (mEnableMoveMode == MOVE_HORIZONTAL) {
                    move(moveX, mDirectionType);
                    mMinusOneController
                            .getMinusOneFragment().clearFocus();
                    return true;
                }
                // Vertical gestures go on to the normal dispatch. Undecided moves are consumed
                // until the mode is known.
                if (mEnableMoveMode == MOVE_VERTICAL) {
                    return false;
                }
                return true;
            }
        }
        return false;

    }

    /**
     * Sets the lottery appeal preference whenever the stored string differs from the current time
     * formatted with the given pattern in the Japan locale.
     */
    private void showLotteryAppealView(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(
                context);

        String voiceLotteryDisplayDate = sharedPreferences.getString(
                TimerTextHelper.insert("", 5), "");
        SimpleDateFormat format = new SimpleDateFormat(
                TimerTextHelper.insert("", 551), Locale.JAPAN);
        String format1 = format.format(new Date(
                System.currentTimeMillis()));
        boolean lastDispFlag = !format1
                .equals(voiceLotteryDisplayDate);
        if (lastDispFlag) {
            VoiceAgentConfig config
                    = VoiceAgentConfig.getInstance(context);
            config.setLotteryAppealPreference(true);
        }
    }

    /**
     * 開始・終了アニメーション処理
     */
    private void startAnimation(final SeamlessTransitionAnimationType minusOneStatus) {
        // Starts from the body's current position. With LEFT, a width of 1080 and body X -300,
        // startX is 780; opening ends at 1080 (offset 0) and closing ends at 0 (offset -1080).
        // With RIGHT and body X 300, startX is 1380; opening ends at 1080 and closing at 2160
        // (offset +1080).
        final Point size = DeviceUtils.getRealDisplaySize(this);
        int displayWidth = size.x;
        final int moveWidth = (int) Math.abs(mBody.getX());
        int startX;
        int endX;

        if (MinusOneDirectionType.LEFT.equals(mDirectionType)) {
            startX = displayWidth - moveWidth;
            endX = (minusOneStatus == SeamlessTransitionAnimationType.OPEN) ? displayWidth : 0;
        } else {
            startX = displayWidth + moveWidth;
            endX = (minusOneStatus == SeamlessTransitionAnimationType.OPEN) ? displayWidth : 2 * displayWidth;

        }
        // Each animated value goes through move(), so the runnable applies it exactly as it
        // applies a drag.
        final ValueAnimator anime = ValueAnimator.ofInt(startX, endX);
        anime.addUpdateListener(
                animation -> move((Integer) animation.getAnimatedValue(), mDirectionType)
        );

        //アニメーション終了イベントリスナー
        anime.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator anime) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator anime) {
                // Clearing the flag lets touches through again and lets HScrollRunnable stop once
                // the offset is 0. A close then ends the activity through the controller.
                mIsAnimate = false;

                switch (minusOneStatus) {
                    case CLOSE:
                        mMinusOneController.finishActivity();
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        anime.setDuration(OPEN_CLOSE_DURING);
        // Lasts 300 ms, with a factor of 2 so the slide slows harder toward its end.
        anime.setInterpolator(new DecelerateInterpolator(OPEN_CLOSE_INTERPOLATOR_FACTOR));
        anime.start();
    }

    /**
     * Opens if the body has moved less than half the display width. At a width of 1080 the centre
     * is 540: body X -400 opens, and -600 closes.
     */
    private void up() {
        final Point size = DeviceUtils.getRealDisplaySize(this);
        int centerX = size.x / 2;

        if (centerX > (int) Math.abs(mBody.getX())) {
            open();
        } else {
            close();
        }
    }

    public void close() {
        startAnimation(SeamlessTransitionAnimationType.CLOSE);
    }

    /**
     * onTouch gets the first chance at every event; the normal dispatch runs only when it
     * declines.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (onTouch(event)) {
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * In past-model mode below API 35, the bar colours set in onCreate are reset after finishing.
     * API 34 and above reset the transition through ActivityTransitions; older versions disable
     * the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        if (HomeUtils.isDocomoHomePastModel(this)) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT < 35 && window != null) {
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(
                        ContextCompat.getColor(this, R.color.navigation_bar_fully_translucent));
            }
        }
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.resetMinusOneTransition(this);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Uses the same path as back, so it also does nothing in lock task mode.
     */
    public void finishRequestFromLiveUx() {
        finishMinusOneActivity(this, mMinusOneController.getMinusOneFragment());
    }

    /**
     * Returns one of the MOVE_ constants, showing whether a drag is running and which way it goes.
     */
    public int getScrollingMode() {
        return mEnableMoveMode;
    }

    public int getStartType() {
        return mStartType;
    }

    /**
     * Returns true for the locked and pinned states, and false for other states or when no
     * ActivityManager is returned.
     */
    public boolean isAppInLockTaskMode() {
        boolean isInLockMode = true;

        ActivityManager activityManager
                = (ActivityManager) this.getSystemService(
                        XorStringDecoder.lastIndexOf(-80, ""));
        if (activityManager == null) {
            return false;
        }
        int stateState = activityManager
                .getLockTaskModeState();
        switch (stateState) {
            case ActivityManager.LOCK_TASK_MODE_LOCKED:
                isInLockMode = true;
                break;
            case ActivityManager.LOCK_TASK_MODE_PINNED:
                isInLockMode = true;
                break;
            default:
                isInLockMode = false;
                break;
        }

        return isInLockMode;
    }


    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    /**
     * A widget fragment in the container handles back itself. Otherwise the panel closes only when
     * 2020 mode is not valid.
     */
    public void onBackEvent() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.main_container);
        if (fragment instanceof MinusOneWidgetFragmentInterface) {
            ((MinusOneWidgetFragmentInterface) fragment).onBackPress();
        } else {
            if(!mIsValidHome2020) {
                finishMinusOneActivity(this, mMinusOneController.getMinusOneFragment());
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    /**
     * Logs the orientation change with both the new and the previous configuration, then keeps a
     * copy as the next previous one, because the framework's object may be reused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Context applicationContext;
        String param1;
        String param2 = "";
        String param3;
        Configuration param4;
        Configuration param5;

        applicationContext = getApplicationContext();
        param1 = TimerTextHelper.insert("", 3);
        param3 = "";
        param4 = newConfig;
        param5 = mPrevConfig;

        OperationLogUtil.outputScreenOrientationOperationLog(applicationContext,
                param1, param2, param3, "", param4, param5);
        mPrevConfig = new Configuration(newConfig);
    }

    /**
     * The order of steps matters. The receiver, controller and touch slop are set up before the
     * layout, and the scroll runnable exists before any touch can reach onTouch. The fragment is
     * committed next, then window styling, then the gesture detectors.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.getApplicationContext();
        // 2020モデルとしての起動の有効可否
        mIsValidHome2020 = HomeUtils.isValidHome2020(context);
        // 過去モデルとしての起動可否
        mIsDocomoHomePastModel = HomeUtils.isDocomoHomePastModel(context);
        if (!(mIsValidHome2020 || mIsDocomoHomePastModel)) {
            finish();
        }

        Intent intent = getIntent();
        // The start type comes from the intent, defaults to 0, and is reset to 0 in onPause.
        mStartType = intent.getIntExtra(
                TimerTextHelper.insert("", 3599),
                0);
        intent.getStringExtra(
                TimerTextHelper.insert("", 4));

        mIsReShow = false;
        // Below Android 12, one action carrying a matching extra closes the panel unless the
        // device has several displays. Another action shows the display-switch error toast if the
        // fragment is resumed, then hides the view and finishes, without checking lock task mode.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                final MinusOneFragment minusOneFragment =
                        mMinusOneController.getMinusOneFragment();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (TimerTextHelper.insert("", 1035).equals(action)) {
                        String inextras = intent.getStringExtra(
                                TimerTextHelper.insert("", 195));
                        if (inextras == null) {
                            return;
                        }
                        if (TimerTextHelper.insert("", 75).equals(inextras)) {
                            if (DeviceUtils.isMultiDisplay(context) == false) {
                                finishMinusOneActivity(context, minusOneFragment);
                            }
                        }
                        return;
                    }
                }

                if (TimerTextHelper.insert("", 1375).equals(action)) {
                    if (minusOneFragment.isResumed()) {
                        mMinusOneController.updateCapture(false);
                        Toast.makeText(context,
                                R.string.minus_one_switch_display_error_toast,
                                Toast.LENGTH_LONG).show();
                    }
                    if (mViewGroup != null) {
                        mViewGroup.setVisibility(View.INVISIBLE);
                    }
                    finish();
                    return;
                }
            }
        };
        mReceiver = receiver;
        IntentFilter intentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            intentFilter.addAction(TimerTextHelper.insert("", 95));
        }
        a_2.i("", 585, intentFilter, "");
        // Registered as exported; onDestroy unregisters it.
        ContextUtil.registerReceiver(this, mReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        // The controller is a singleton built from the application context. Attaching makes
        // getAttachedActivity return this activity to the gesture and scale listeners.
        final MinusOneController controller = mMinusOneController =
                MinusOneController.getInstance(context);
        controller.onAttachActivity(this);
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        this.setContentView(R.layout.minus_one_activity);

        mHScrollRunnable = new HScrollRunnable();
        final FragmentTransaction fragmentTransaction =
                this.getSupportFragmentManager().beginTransaction();
        MinusOneFragment minusOneFragment = mMinusOneController.getMinusOneFragment();
        // The fragment comes from the controller rather than being created here, and is added to
        // the back stack.
        fragmentTransaction.replace(R.id.main_container, minusOneFragment)
                .addToBackStack(null).commit();

        // Above API 33 the container stays hidden until onEnterAnimationComplete shows it and
        // notifies the controller.
        if (Build.VERSION.SDK_INT > 33) {
            View view = findViewById(R.id.main_container);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }

        // ナビゲーションバーの背景色、透明色を設定
        Window window = getWindow();
        View decor = window.getDecorView();
        View fits = findViewById(R.id.fits_system_windows);
        // Up to API 29, legacy flags lay the content out behind the navigation bar; later versions
        // take the other branches by API level.
        if (Build.VERSION.SDK_INT <= 29) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            fits.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT < 35) {
            l.u(window);
        } else {
            m.q(window);
        }
        fits.setOnApplyWindowInsetsListener(new MinusOneInsetsListener());
        // In past-model mode the window draws opaque bar backgrounds, and their colours are set
        // only below API 35.
        if (HomeUtils.isDocomoHomePastModel(context)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT < 35) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.minus_one_navigationbar_statusbar_background));
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.minus_one_navigationbar_statusbar_background));
            }
        }

        mDetector = new GestureDetector(context, new MinusOneGestureListener(this));

        // onScale returns false, so the detector keeps measuring from the start of the pinch and
        // the final scale factor covers the whole gesture. A pinch-in below 1.0, while the
        // activity is not finishing, launches an activity in a cleared new task, passing this
        // package name.
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                MinusOneActivity activity = mMinusOneController.getAttachedActivity();
                if (activity != null) {
                    if (!activity.isFinishing()) {
                        if (detector.getScaleFactor() < 1.0) {
                            Intent intent = new Intent(
                                    TimerTextHelper.insert("", -80)
                            );
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setClassName(TimerTextHelper.insert("", 4), TimerTextHelper.insert("", 2));
                            intent.putExtra(TimerTextHelper.insert("", 5), context.getApplicationContext().getPackageName());

                            MinusOneStartupScreen.startActivityWithTransitionAnimation(activity, intent);
                        }
                    }
                }
            }
        });

        PdcaLogUtil.outputStartUpPdcaLog(this);

        // The start event is logged only on a fresh create, not when the activity is recreated.
        if (savedInstanceState == null) {
            StatisticsLog.getInstance(context).logViewTransitionEvent(
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_MINUS_ONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistry.registerDownloadPriorityCallback(
                    this.getOnBackInvokedDispatcher(),
                    new ActivityBackInvokedCallback(this, 4)
            );
        }
        // Brings this task to the front with home behind it; this step is skipped if no
        // ActivityManager is returned.
        ActivityManager manager = (ActivityManager) getSystemService(
                TimerTextHelper.insert("", -45));
        if (manager == null) {
            return;
        }
        manager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }

    /**
     * Detaches from the shared controller and unregisters the receiver from onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mIsReShow = false;
        mMinusOneController.onDetachActivity(this);
        unregisterReceiver(mReceiver);
    }

    /**
     * Above API 33, shows the container hidden in onCreate and notifies the controller only on
     * that first reveal.
     */
    @Override
    public void onEnterAnimationComplete() {
        if (Build.VERSION.SDK_INT > 33) {
            View view = findViewById(R.id.main_container);
            if (view != null && view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
                mMinusOneController.notifyShowMinusOnePainActivity();
            }
        }
        super.onEnterAnimationComplete();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mStartType = intent.getIntExtra(
                TimerTextHelper.insert("", 765),
                0);
        intent.getStringExtra(
                TimerTextHelper.insert("", -54));
    }

    /**
     * Tells the controller the panel is closing to the left whenever the activity leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mStartType = 0;
        if (mMinusOneController != null) {
            mMinusOneController.notifyUpdateStatus(SeamlessTransitionAnimationType.CLOSE.code(),
                    MinusOneDirectionType.LEFT.code());
        }
    }

    /**
     * The fragment's view group and body are looked up here, after onCreate and onStart, not when
     * the transaction is committed. mBody stays null if the fragment has no view group.
     */
    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        mViewGroup = mMinusOneController.getMinusOneFragment().getViewGroup();
        if (mViewGroup != null) {
            mBody = mViewGroup.findViewById(R.id.fragment_main_content);
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * A launch from history finishes the activity. The view group hidden by finishMinusOneActivity
     * is shown again. The controller is notified now at API 33 or below, or when the container is
     * already visible; otherwise it is notified in onEnterAnimationComplete.
     */
    @Override
    public void onResume() {
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            finish();
        }
        if (mViewGroup != null) {
            mViewGroup.setVisibility(View.VISIBLE);
        }

        super.onResume();

        showLotteryAppealView(this);
        View view = findViewById(R.id.main_container);
        if (Build.VERSION.SDK_INT <= 33 || (view != null && view.getVisibility() == View.VISIBLE)) {
            mMinusOneController.notifyShowMinusOnePainActivity();
        }
        mPrevConfig = new Configuration(getResources().getConfiguration());
        AuthorizationDomainRequestServer dataInfo = new AuthorizationDomainRequestServer(this);
        dataInfo.requestAuthorizationDomainInfo();
    }

    /**
     * Clearing the flag makes a still-posted runnable reset the body instead of looping. After a
     * stop, move(width) sets the offset to 0, the open position.
     */
    @Override
    public void onStart() {
        super.onStart();
        mRunChoreographer = false;

        if (mIsReShow) {
            Context context = getApplicationContext();
            int moveX = DeviceUtils.getRealDisplaySize(context).x;
            mDirectionType = MinusOneDirectionType.LEFT;
            move(moveX, mDirectionType);
        }
    }

    @Override
    public void onStop() {
        mRunChoreographer = false;
        mIsReShow = true;
        super.onStop();
    }

    public void onShowCaptureHome(int imegeLoadingPending) {

    }

    public void open() {
        startAnimation(SeamlessTransitionAnimationType.OPEN);
    }

    public void setStartType(int startType) {
        mStartType = startType;
    }

    /**
     * Logs each launch of another app through this path before starting it.
     */
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode,
                                       @Nullable final Bundle options) {
        StatisticsLog.getInstance(this)
                .logViewTransitionExternalAppEvent(getApplicationContext(), intent);
        super.startActivityForResult(intent, requestCode, options);
    }


    /**
     * Copies mHomeScrollDistance to the body's X on each tick. It reposts itself while the offset
     * is non-zero or an animation runs. When the offset reaches 0 and nothing animates, it stops
     * and clears the move mode. If the loop flag was cleared, it resets the translation, offset
     * and mode instead.
     */
    public class HScrollRunnable implements Runnable {
        private boolean mRunning = false;

        public boolean isRunning() {
            return this.mRunning;
        }

        @Override
        public void run() {
            if (mRunChoreographer) {
                mRunning = true;
                mBody.setX(mHomeScrollDistance);

                if (mHomeScrollDistance != 0 || mIsAnimate) { // mRunChoreographerがtrueの時タイマーでループ
                    mHScrollPaceMaker.postDelayed(this, SLIDE_ANIMATION_INTERVAL);
                } else {
                    mEnableMoveMode = MOVE_INVALID;
                    mRunning = false;
                }
            } else {
                mRunning = false;
                mBody.setTranslationX(0);
                mHomeScrollDistance = 0;
                mEnableMoveMode = MOVE_INVALID;
            }
        }
    }

    /**
     * Implemented by fragments in the main container that take over touch and back handling from
     * the activity.
     */
    public interface MinusOneWidgetFragmentInterface {

        public void onBackPress();

        public boolean onTouchEvent(MotionEvent motionEvent);

    }
}
