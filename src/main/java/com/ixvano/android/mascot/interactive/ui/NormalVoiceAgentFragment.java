/*
 * Drives the normal-screen voice agent panel: it opens the panel into a menu or a full voice
 * screen, lets the user drag or fling it down into a small voice area, and can hide it completely.
 * Touches on the panel's parts all go to handleTouch, which moves and fades the voice layout, then
 * decides after a short delay whether to flick the panel down or snap it back. The ShowingMode,
 * read and written through the base class, is the shared state: switchInteractiveLayout picks a
 * transition from the current mode to the requested one, and onShowingModeChanged reacts to
 * changes with logging, standby and data refresh. Data from updateInteractiveData reaches the
 * mascot, balloon and first word through showInteractiveData. A hint view, a hint button animation
 * timer and a card/menu action timer run on the main thread alongside.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;
import io.reactivex.rxjava3.disposables.Disposable;
import android.util.Property;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import com.ixvano.android.mascot.R;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import androidx.fragment.app.FragmentManager;
import android.graphics.Bitmap;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.SubMascotData;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.model.manager.FixedPhrase;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusStrings;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import java.util.Arrays;
import java.util.List;
import android.text.TextUtils;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import android.view.LayoutInflater;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.IntentFilter;
import android.content.res.Resources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.chara.InteractiveMascotContentManager;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.frameworks.rx.RxTimer;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import java.util.ArrayList;

/*
 * Voice agent fragment for the normal screen: handles swipe and flick gestures
 * on the voice area, the hint button animation and start intents.
 */
public class NormalVoiceAgentFragment extends VoiceAgentFragment implements
        HintViewFragment.OnInterPretationListener, HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {

    private static final String TAG = "ui";
    private static final String CLASS = "NormalVoiceAgentFragment";
    private static final boolean UI_LOG = false;

    /**
     * Alpha bounds for the voice layout during a drag; the minimum is applied once the drag passes
     * half of the maximum panel height.
     */
    public static final float HINT_VIEW_MAX_ALPHA = 1.0f;
    public static final float HINT_VIEW_MIN_ALPHA = 0.0f;

    /**
     * Holds the HintViewFragment. Its visibility is the open or closed state of the hint, which
     * onClickHintButton, the back key handling, onClickUserBalloon and the keyboard handling all
     * check.
     */
    FrameLayout mHintFrame = null;

    /**
     * Button group of the interactive menu, taken from the menu view each time the panel opens as
     * a menu. Its buttons get touch listeners so a drag that starts on a button also moves the
     * panel, and handleTouch clears its pressed state while the panel is pulled away from rest.
     */
    private ViewGroup mAssistButton;

    /**
     * Set on finger release: true when the drag stayed within mMaxPullDistance, so mFlickRunnable
     * snaps the panel back; false when it flicks the panel down.
     */
    private boolean mIsPullUp;
    /**
     * Raw screen Y of ACTION_DOWN; each move and release measures its drag distance from this
     * point.
     */
    private float mFirstY;
    /**
     * Latest vertical scroll offset of the menu scroll view, kept current by the scroll listener
     * set in initView.
     */
    private float mScrollY;
    /**
     * Scroll offset captured at ACTION_DOWN. isEnableSwipeDown allows a swipe in menu mode when
     * the scroll view reports no vertical scrolling or when this snapshot is 0, so a drag that
     * only scrolls the list back to the top does not become a swipe partway through.
     */
    private float mFirstScrollY;
    /**
     * Downward drag distance at release, clamped to 0 for upward drags.
     * calculateFlickDownAnimation and flickBackMenu start their animations from it so they
     * continue from where the finger let go.
     */
    private float mMovedDistance;
    /**
     * Release threshold: 30 percent of the maximum panel height, set in onGlobalActivityLayout.
     * Until that runs it stays 0, so any downward release flicks the panel down.
     */
    private int mMaxPullDistance;
    /**
     * Collapsed height of the voice layout in pixels, read from R.dimen.voice_min_height;
     * changeLayoutToClose restores it.
     */
    private int mMinHeight;
    /**
     * Main-looper handler that delays mFlickRunnable after a release; onFlickBottom removes the
     * pending runnable from it.
     */
    private Handler mFlickHandler;
    /**
     * Pixel offsets from resources for the input row slide-up and the balloon slide-up. initData
     * must set them before initAnimation builds animations from them, or the animations would move
     * by 0.
     */
    private int mVoiceInputLayoutSlideUp;
    private int mVoiceBalloonInfoSlideUp;

    /**
     * Loaded from the same resource as the hide-menu animation, but as a separate instance with no
     * listener, so dismissing the hint button never reaches the menu-to-screen switch in
     * onAnimationEnd.
     */
    private Animation mHintButtonDismissAnimation;
    View mHintButton;

    /**
     * The hint timer posts 3000 ms directly, which equals this value.
     */
    private static final int START_ANIMATION_HINT_BUTTON_DELAY_TIME = 3000;

    private View mBottomBar = null;

    /**
     * True while a hint view show or close animation runs; onClickHintButton ignores taps
     * meanwhile so the two animations cannot overlap.
     */
    private boolean mHintViewAnimating = false;
    private static final float HINT_VIEW_MIN_TRANSLATION = 0;
    private static final int HINT_VIEW_TRANSLATION = 6;
    private static final long HINT_VIEW_SHOW_DURATION = 400;

    private static final long HINT_VIEW_CLOSE_DURATION = 400;

    /**
     * Upper bound on how many times mStartAnimationHintButton starts the hint animator before
     * stopAnimationHintButton resets mHintAnimationCount.
     */
    private static final int HINT_ANIMATION_COUNT = 5;

    //Animation
    private AnimationSet mVoiceLayoutDownAnimation;
    private TranslateAnimation mVoiceLayoutTranslateDownAnimation;
    private AlphaAnimation mVoiceLayoutAlphaDownAnimation;
    private AnimationSet mVoiceLayoutBackAnimation;
    private TranslateAnimation mVoiceLayoutTranslateBackAnimation;
    private AlphaAnimation mVoiceLayoutAlphaBackAnimation;
    /**
     * Animation that flickDownMenu runs. It is mVoiceLayoutDownAnimation by default;
     * calculateFlickDownAnimation swaps in a drag-based set, and onAnimationEnd swaps the default
     * back once a flick-down finishes.
     */
    private AnimationSet mVoiceLayoutCloseAnimation;
    /**
     * Built anew by calculateFlickDownAnimation for each flick, starting from the current drag
     * position.
     */
    private AnimationSet mVoiceLayoutFlickDownAnimation;
    private AnimationSet mVoiceAreaShowAnimation;
    private TranslateAnimation mVoiceAreaTranslateShowAnimation;
    private AlphaAnimation mVoiceAreaAlphaShowAnimation;
    /**
     * Animators on the voice layout's alpha over 300 ms, used when the small area appears from or
     * vanishes into the hidden state; each is cancelled before the other one runs.
     */
    private ObjectAnimator mVoiceAreaLowerEndFadeInAnimator;
    private ObjectAnimator mVoiceAreaLowerEndFadeOutAnimator;
    private AnimationSet mVoiceBackgroundUpAnimation;
    private TranslateAnimation mVoiceBackgroundTranslateUpAnimation;
    private AlphaAnimation mVoiceBackgroundAlphaUpAnimation;
    private AnimationSet mVoiceBalloonInfoUpAnimation;
    private TranslateAnimation mVoiceBalloonInfoTranslateUpAnimation;
    private AlphaAnimation mVoiceBalloonInfoAlphaUpAnimation;
    private TranslateAnimation mVoiceIconTranslateUpAnimation;
    private TranslateAnimation mVoiceInputTranslateUpAnimation;
    private AnimationSet mVoiceMenuUpAnimation;
    private TranslateAnimation mVoiceMenuTranslateUpAnimation;
    private AlphaAnimation mVoiceMenuAlphaUpAnimation;

    /**
     * Handler on the looper of the thread that creates the fragment; it runs the delayed hint
     * button animation.
     */
    private Handler mHintHandler = new Handler(Looper.myLooper());

    /**
     * Animator for the hint button; while it is null, the timer runnable only clears
     * mHintAnimated.
     */
    AnimatorSet mHintButtonAnimator = null;
    /**
     * True after the timer has started the hint animator. closeHintView and onStateChanged restart
     * the timer only while this is false, flickUpInteractive clears it when the menu opens, and
     * onStateChanged clears it for any state other than 6.
     */
    boolean mHintAnimated = false;
    int mHintAnimationCount = 0;

    /**
     * One-shot job posted by startHintButtonAnimationTimer. It does not post itself again, so the
     * animation repeats only when a caller restarts the timer, and only up to HINT_ANIMATION_COUNT
     * starts.
     */
    private Runnable mStartAnimationHintButton = new Runnable() {

        @Override
        public void run() {
            // Example: after five starts mHintAnimationCount is 5, so later runs only clear
            // mHintAnimated until stopAnimationHintButton sets the count back to 0.
            if (mHintAnimationCount < HINT_ANIMATION_COUNT && mHintButtonAnimator != null) {
                mHintButtonAnimator.start();
                mHintAnimationCount += 1;
                mHintAnimated = true;
            } else {
                mHintAnimated = false;
            }
        }
    };

    /**
     * Data set by updateInteractiveData without the one-shot flag; showInteractiveData uses it
     * whenever no one-shot data is waiting.
     */
    private InteractiveData mContentInteractiveData = null;
    /**
     * Data for a single display: showInteractiveData prefers it over the content data and clears
     * it after use.
     */
    private InteractiveData mOneShotInteractiveData = null;
    /**
     * Copy of the data last shown. New data is compared against it to skip redundant view updates,
     * and its partner and scenario ids feed the agent info, the partner name and the operation
     * log.
     */
    private InteractiveData mShowingInteractiveData = null;
    /**
     * Passed to the mascot's onShowInteractiveArea when the mode enters VOICE_AREA from a non-area
     * mode; showInteractiveInner clears it once data has been applied.
     */
    private boolean mAppearanceActionWhenNextShow = false;

    /**
     * First words that showInteractiveData swaps in for the alarm screen and for other screens;
     * onCreate sets the alarm one from resources and leaves the default one null.
     */
    private String mDefaultFirstWord = null;
    private String mAlarmFirstWord = null;

    /**
     * Non-null while the card/menu action timer runs; the timer's completion and disposal hooks
     * set it back to null.
     */
    private Disposable mCardMenuActionTimerDisposable = null;
    /**
     * Tab id written into the interactive operation log; an empty string is sent when it is null.
     */
    private String mTabId = "";

    /**
     * Downward moves shorter than this many pixels are ignored, so a plain tap does not shift the
     * panel.
     */
    private static final int SCALED_TOUCH_SLOP = 10;
    /**
     * Card/menu action timer length in milliseconds; showCardMenuAction passes the same 1200
     * directly.
     */
    private static final int CARD_MENU_ACTION_TIME = 1200;
    /**
     * Delay between release and mFlickRunnable. The gesture detector, fed after the switch in
     * handleTouch, gets to act on a fling before the runnable re-checks the panel state.
     */
    private static final int FLICK_DELAY_TIME = 50; //ms

    /**
     * Start intent kept while the activity lacks window focus. onActivityWindowFocusChanged
     * replays it; stopping, handleIntent and leaving the interactive modes drop it.
     */
    private Intent mPendingStartIntent = null;

    private static final int VOICE_FLICK_DOWN_ANIMATION_DURATION = 200;

    /**
     * True from the start of a flick-down animation until it ends or changeLayoutToClose runs;
     * isDuringFlickDownAnimation exposes it.
     */
    private boolean mIsDuringFlickDownAnimation = false;

    /**
     * Local broadcast receiver registered in onCreate and unregistered in onDestroy; any broadcast
     * it receives acts like a tap on the mascot icon.
     */
    private BroadcastReceiver mTutorialCharTapReceiver = null;

    /**
     * Builds the receiver; it ignores the intent's contents and calls onClickCharaIcon for each
     * broadcast.
     */
    private BroadcastReceiver createTutorialCharTapReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                onClickCharaIcon();
            }
        };
    }

    /**
     * Loads an XML animation, forces a single run, and when isListener is true routes its
     * callbacks to this fragment's onAnimationStart and onAnimationEnd. Each call returns a new
     * instance, so two animations from one resource stay distinguishable by identity in those
     * callbacks.
     */
    private Animation createAnimation(int resourceId, boolean isListener) {
        Animation animation = null;
        FragmentActivity fragmentActivity = getActivity();
        if (Integer.parseInt("0") != 0) {
            animation = null;
        } else {
            animation = AnimationUtils.loadAnimation(fragmentActivity, resourceId);
        }
        animation.setRepeatCount(0);
        if (isListener) {
            animation.setAnimationListener(this);
        }
        return animation;
    }

    /**
     * Shared touch handler for the panel's views. ACTION_DOWN records the start point, ACTION_MOVE
     * drags and fades the voice layout, and ACTION_UP or ACTION_CANCEL chooses between flicking
     * down and snapping back. The event then goes to the gesture detector so a fast fling can
     * close the panel by itself. Returns true, consuming the event, while the layout is translated
     * away from rest.
     */
    private boolean handleTouch(MotionEvent event) {
        GestureDetector voiceAgentGestureDetector;
        boolean triggerDownMenu;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mFirstY = event.getRawY();

                // Snapshot of the menu scroll position that isEnableSwipeDown uses for the rest of
                // this gesture.
                mFirstScrollY = mScrollY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release is evaluated only in a swipe-enabled mode; otherwise the panel is left
                // as it is.
                if (isEnableSwipeDown()) {
                    float y = event.getRawY();
                    if (Integer.parseInt("0") == 0) {
                        y -= mFirstY;
                    }
                    mMovedDistance = y;

                    // Upward drags count as zero distance, so they snap back.
                    if (y < 0) {
                        mMovedDistance = 0;
                    }

                    // Example: a maximum height of 1000 gives a threshold of 300; a 400-pixel drag
                    // flicks down and a 250-pixel drag snaps back.
                    if (mMovedDistance > mMaxPullDistance) {
                        mIsPullUp = false;
                        calculateFlickDownAnimation();

                    } else {
                        mIsPullUp = true;

                    }
                    // The decision is carried out later by mFlickRunnable; onFlickBottom cancels
                    // it if a fling has already closed the panel.
                    mFlickHandler.postDelayed(mFlickRunnable, FLICK_DELAY_TIME);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isEnableSwipeDown()) {
                    float y = event.getRawY();
                    if (Integer.parseInt("0") == 0) {
                        y -= mFirstY;
                    }

                    // ignore small moves within the touch slop
                    if (0 < y && y < SCALED_TOUCH_SLOP) {
                        //NOP
                    } else {
                        float maxY = getMaxHeight();
                        float f = 1.0f;
                        // Upward movement pins the layout at its resting position instead of
                        // lifting it.
                        if (y < 0) {
                            y = 0;
                        }
                        View voiceLayout = getVoiceLayout();
                        float translation;
                        if (Integer.parseInt("0") != 0) {
                            translation = 1.0f;
                        } else {
                            voiceLayout.setTranslationY(y);
                            translation = y;
                        }
                        // Past half the maximum height the layout is fully transparent; below
                        // that, alpha falls linearly. Example: maximum 1000 and y 250 give (500 −
                        // 250) / 500 = 0.5.
                        if (translation > maxY / 2) {
                            getVoiceLayout().setAlpha(HINT_VIEW_MIN_ALPHA);
                        } else {
                            View voiceLayout2 = getVoiceLayout();
                            if (Integer.parseInt("0") == 0) {
                                f = getMaxHeight() / 2;
                            }
                            voiceLayout2.setAlpha((f - y) / (getMaxHeight() / 2));
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The detector receives every event, ACTION_DOWN included, so onFling can compare the
        // start and the end of the gesture.
        if (isEnableSwipeDown()) {
            voiceAgentGestureDetector = getVoiceAgentGestureDetector();
            if (Integer.parseInt("0") == 0) {
                voiceAgentGestureDetector.onTouchEvent(event);
            }

            // While the layout is pulled away from rest, the assist buttons' pressed highlight is
            // cleared on the next loop pass and the event is reported as handled.
            if (getVoiceLayout().getTranslationY() != 0) {
                new Handler(Looper.myLooper()).post(Integer.parseInt("0") != 0 ? null : new Runnable() {

                    @Override
                    public void run() {
                        if (mAssistButton != null) {
                            mAssistButton.setPressed(false);
                        }
                    }
                });
                triggerDownMenu = true;
                return triggerDownMenu;
            }
        }
        triggerDownMenu = false;
        return triggerDownMenu;
    }

    /**
     * Moves the panel to VOICE_GONE. With animation the lower end fades out, and its end listener
     * hides the views only if the mode is still VOICE_GONE at that moment; without animation they
     * are hidden at once. A running fade-in is cancelled first so the two alpha animators do not
     * fight. Cancelling an ObjectAnimator also ends it, so a cancel while the mode is still
     * VOICE_GONE hides the views too.
     */
    private void hideInteractiveArea(boolean isAnimation) {
        cancelInteractiveAreaFadeInAnimation();
        if (isAnimation) {
            if (!mVoiceAreaLowerEndFadeOutAnimator.isRunning()) {
                mVoiceAreaLowerEndFadeOutAnimator
                        .addListener(Integer.parseInt("0") != 0 ? null : new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_GONE) {
                                    if (Integer.parseInt("0") == 0) {
                                        getBalloonTapArea().setVisibility(View.GONE);
                                    }
                                    getVoiceLayout().setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }
                        });
                mVoiceAreaLowerEndFadeOutAnimator.start();
            }
        } else {
            getBalloonTapArea().setVisibility(View.GONE);
            getVoiceLayout().setVisibility(View.GONE);
        }
        // The mode is set right after the fade starts, before its end listener can run, so the
        // listener sees VOICE_GONE unless something changes the mode during the fade.
        setShowingMode(InteractiveInterface.ShowingMode.VOICE_GONE);
    }

    /**
     * Returns the start kind value when the activity's intent carries it, else null.
     */
    private String getStartKindValue() {
        // With no attached activity or no intent, no start kind is reported.
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        String state = null;
        // Both the extra name checked here and the returned value come from
        // TimerTextHelper.insert; the result is null whenever that extra is absent.
        int insert = TimerTextHelper.insert();
        if (intent.hasExtra(TimerTextHelper.insert(insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(6, "`ck:0mm<?5 \"+*.&$&,#,.%y$-44093gbc28:nh") : "*?!\"", 76))) {
            int insert1 = TimerTextHelper.insert();
            state = TimerTextHelper.insert(insert1 * 3 % insert1 != 0 ? TimerTextHelper.insert("\u001f;##n;84r7!9:w=8(/4}:(emnjjb<", 106) : "#'", 51);
        }
        return state;
    }

    /**
     * Routes a start intent by its trigger. While the agent is being changed, or while a dialog
     * other than an interactive one is up, only a voice-assist trigger does anything, and it just
     * starts the always-on recognition service. Otherwise interactive dialogs are dismissed and
     * the trigger reopens the menu and may start listening.
     */
    private void handleIntent(Intent intent) {

        Activity activity = getActivity();
        // A replayed pending intent is cleared first so it is handled at most once; the no-focus
        // branch below may store it again.
        mPendingStartIntent = null;
        if (activity == null) {
            return;
        }
        AppUtils.Trigger appTrigger;
        if (Integer.parseInt("0") != 0) {
            appTrigger = null;
        } else {
            appTrigger = AppUtils.getTrigger(getActivity().getApplicationContext(), intent);
        }

        // During an agent change the panel is left alone, and a voice assist launch is handed to
        // the recognition service instead.
        if (isChangingInteractiveAgent()) {
            if (appTrigger == AppUtils.Trigger.VOICE_ASSIST) {
                AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(activity);
            }
            return;
        }

        // Another dialog takes priority here; interactive dialogs are dismissed only when handling
        // continues.
        if (isShowAnyDialog() && !isShowInteractiveDialog()) {
            if (appTrigger == AppUtils.Trigger.VOICE_ASSIST) {
                AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(activity);
            }
            return;
        } else {
            dismissAllInteractiveDialog();
        }

        switch (appTrigger) {
            case MICRO_CLICK:
                // The menu is reopened only from the small area; an already open panel keeps its
                // mode.
                if (isShowingInteractiveArea()) {
                    int insert = 0;
                    boolean i = Integer.parseInt("0") != 0;
                    if (Integer.parseInt("0") != 0) {
                        insert = 1;
                        i = true;
                    } else {
                        insert = TimerTextHelper.insert();
                    }
                    showInteractiveInner(InteractiveInterface.ShowingMode.VOICE_MENU, null, i, TimerTextHelper.insert((insert * 4) % insert == 0 ? "in" : TimerTextHelper.insert("prmvpwiyq}e}yy", 65), 89), false);
                }
                // Bluetooth requests start listening over Bluetooth, and the one-shot kind also
                // turns on continual recognition on terminals that allow it; the other two kinds
                // report errors 4 and 3 instead.
                AlwaysVoiceRecognitionService.VoiceAssistIntentType intentType = AlwaysVoiceRecognitionService.getVoiceAssistIntentType(intent);
                switch (intentType) {
                    case REQUEST_BLUETOOTH_ONESHOT:
                        if (VoiceAssistUtils.isAlwaysOneShotEnableTerminal(getActivity())) {
                            setContinuallyRecognition(true);
                        }
                        voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
                        break;
                    case REQUEST_BLUETOOTH:
                        voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
                        break;
                    case REQUEST_OTHER:
                        onError(4, null);
                        break;

                    case REQUEST_NOT_BLUETOOTH:
                        onError(3, null);
                        break;
                    default:
                        break;
                }
                return;
            case CHARA_CLICK:
                if (isShowingInteractiveArea()) {
                    int insert = Integer.parseInt("0") != 0 ? 1 : TimerTextHelper.insert();
                    showInteractiveInner(InteractiveInterface.ShowingMode.VOICE_MENU, null, false, TimerTextHelper.insert((insert * 4) % insert != 0 ? XorStringDecoder.lastIndexOf(126, "8;b08g306=k0k:64<i\"+%ww$,!(*~!)\u007f)*:4g32") : "ho", 88), false);
                    return;
                }
                return;
            case BLUETOOTH_CLICK:
            case VOICE_ASSIST:
            case INTENT_PACKAGE_CLICK: {
                if (isShowingInteractiveArea()) {
                    boolean i = Integer.parseInt("0") != 0;
                    int insert = Integer.parseInt("0") != 0 ? 1 : TimerTextHelper.insert();
                    showInteractiveInner(InteractiveInterface.ShowingMode.VOICE_MENU, null, i, TimerTextHelper.insert((insert * 5) % insert != 0 ? TimerTextHelper.insert("SUMw\\Qkq", 33) : "'-", -73), false);
                }
                // Listening needs window focus; without it the intent waits in mPendingStartIntent
                // until onActivityWindowFocusChanged reports focus.
                if (activity.hasWindowFocus()) {
                    voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
                } else {
                    mPendingStartIntent = intent;
                }
            }
            return;
            default:
                return;
        }
    }

    /**
     * Carries out the release decision made in handleTouch, but only while
     * isShowingInteractiveArea returns false; if a fling has already moved the mode on, nothing
     * further happens.
     */
    private Runnable mFlickRunnable = new Runnable() {

        @Override
        public void run() {

            if (!isShowingInteractiveArea()) {
                if (mIsPullUp) {
                    flickBackMenu();
                } else {
                    flickDownMenu(true, true);
                }
            }
        }
    };

    // Builds the show and hide animations for the menu, balloon, input, icon, layout and area views.
    private void initAnimation() {
        // The hide-menu and show-screen animations report to this fragment; the end of the
        // hide-menu animation completes the menu-to-screen switch in onAnimationEnd.
        setVoiceHideMenuAnimation(createAnimation(R.anim.voice_hide_menu, true));
        setVoiceShowScreenAnimation(createAnimation(R.anim.voice_show_screen_after_hide_menu, true));
        mHintButtonDismissAnimation =
                createAnimation(R.anim.voice_hide_menu, false);

        // The background rises from half the parent height to rest while fading in over 400 ms.
        // Several views share this one instance, and its end is reported through onAnimationEnd as
        // a finished flick up.
        mVoiceBackgroundUpAnimation = new AnimationSet(true);
        mVoiceBackgroundTranslateUpAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.5f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        mVoiceBackgroundTranslateUpAnimation.setFillAfter(true);
        mVoiceBackgroundTranslateUpAnimation.setInterpolator(new DecelerateInterpolator());
        mVoiceBackgroundAlphaUpAnimation = new AlphaAnimation(0, 1);
        mVoiceBackgroundUpAnimation.addAnimation(mVoiceBackgroundTranslateUpAnimation);
        mVoiceBackgroundUpAnimation.addAnimation(mVoiceBackgroundAlphaUpAnimation);
        mVoiceBackgroundUpAnimation.setDuration(400);

        mVoiceBackgroundUpAnimation.setAnimationListener(this);

        // The menu and bottom bar rise the same way over 200 ms, starting 75 ms after the
        // background.
        mVoiceMenuUpAnimation = new AnimationSet(true);
        mVoiceMenuTranslateUpAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.5f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        mVoiceMenuTranslateUpAnimation.setFillAfter(true);
        mVoiceMenuTranslateUpAnimation.setInterpolator(new DecelerateInterpolator());
        mVoiceMenuAlphaUpAnimation = new AlphaAnimation(0, 1);
        mVoiceMenuUpAnimation.addAnimation(mVoiceMenuTranslateUpAnimation);
        mVoiceMenuUpAnimation.addAnimation(mVoiceMenuAlphaUpAnimation);
        mVoiceMenuUpAnimation.setDuration(200);
        mVoiceMenuUpAnimation.setStartOffset(75);

        // The balloon moves up by the balloon slide-up offset while fading out; in an interactive
        // mode its end hides the balloon tap area.
        mVoiceBalloonInfoUpAnimation = new AnimationSet(true);
        mVoiceBalloonInfoTranslateUpAnimation = new TranslateAnimation(0, 0, 0, -mVoiceBalloonInfoSlideUp);
        mVoiceBalloonInfoTranslateUpAnimation.setFillAfter(false);
        mVoiceBalloonInfoTranslateUpAnimation.setInterpolator(new DecelerateInterpolator());
        mVoiceBalloonInfoAlphaUpAnimation = new AlphaAnimation(1, 0);
        mVoiceBalloonInfoUpAnimation.addAnimation(mVoiceBalloonInfoTranslateUpAnimation);
        mVoiceBalloonInfoUpAnimation.addAnimation(mVoiceBalloonInfoAlphaUpAnimation);
        mVoiceBalloonInfoUpAnimation.setDuration(200);
        
        mVoiceBalloonInfoUpAnimation.setAnimationListener(this);

        // The input row and the mascot icon slide from the input slide-up offset to rest over 200
        // ms; only the icon keeps its end state.
        mVoiceInputTranslateUpAnimation = new TranslateAnimation(0, 0,
                mVoiceInputLayoutSlideUp, 0);
        mVoiceInputTranslateUpAnimation.setFillAfter(false);
        mVoiceInputTranslateUpAnimation
                .setInterpolator(new DecelerateInterpolator());
        mVoiceInputTranslateUpAnimation.setDuration(200);

        mVoiceIconTranslateUpAnimation = new TranslateAnimation(0, 0,
                mVoiceInputLayoutSlideUp, 0);
        mVoiceIconTranslateUpAnimation.setFillAfter(true);
        mVoiceIconTranslateUpAnimation
                .setInterpolator(new DecelerateInterpolator());
        mVoiceIconTranslateUpAnimation.setDuration(200);

        // Default close animation: the layout falls half the parent height, accelerating and
        // fading out over 300 ms.
        mVoiceLayoutDownAnimation = new AnimationSet(true);
        mVoiceLayoutTranslateDownAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.5f);
        mVoiceLayoutTranslateDownAnimation.setFillAfter(true);
        mVoiceLayoutTranslateDownAnimation
                .setInterpolator(new AccelerateInterpolator());
        mVoiceLayoutAlphaDownAnimation = new AlphaAnimation(1, 0);
        mVoiceLayoutDownAnimation
                .addAnimation(mVoiceLayoutTranslateDownAnimation);
        mVoiceLayoutDownAnimation.addAnimation(mVoiceLayoutAlphaDownAnimation);
        mVoiceLayoutDownAnimation.setDuration(300);
        mVoiceLayoutDownAnimation.setAnimationListener(this);
        // Flicks use this default until calculateFlickDownAnimation substitutes a drag-based set.
        mVoiceLayoutCloseAnimation = mVoiceLayoutDownAnimation;

        // With zero translation this set only fades the mascot and balloon in over 200 ms after a
        // flick down.
        mVoiceAreaShowAnimation = new AnimationSet(true);
        mVoiceAreaTranslateShowAnimation = new TranslateAnimation((float) 0,
                (float) 0, (float) 0, (float) 0);
        mVoiceAreaAlphaShowAnimation = new AlphaAnimation(0, 1);
        mVoiceAreaShowAnimation.addAnimation(mVoiceAreaTranslateShowAnimation);
        mVoiceAreaShowAnimation.addAnimation(mVoiceAreaAlphaShowAnimation);
        mVoiceAreaShowAnimation.setDuration(200);

        final RelativeLayout layout = getVoiceLayout();
        // Both animators act on the alpha of the same voice layout; the two cancel methods keep
        // only one running.
        mVoiceAreaLowerEndFadeOutAnimator =
                ObjectAnimator.ofFloat(layout, View.ALPHA, 1, 0f);
        mVoiceAreaLowerEndFadeOutAnimator.setDuration(300);
        final RelativeLayout voiceLayout = getVoiceLayout();
        mVoiceAreaLowerEndFadeInAnimator =
                ObjectAnimator.ofFloat(voiceLayout, View.ALPHA, 0f, 1);
        mVoiceAreaLowerEndFadeInAnimator.setDuration(300);
    }


	/**
	 * Reads the panel's pixel dimensions, starts at the collapsed height and creates the flick
	 * handler; it must run after initView and before initAnimation.
	 */
	private void initData() {
		mMinHeight = getResources().getDimensionPixelOffset(R.dimen.voice_min_height);
		setCurrentHeight(mMinHeight);

		setInputLayoutHeight(getResources().getDimensionPixelOffset(R.dimen.voice_input_layout_height));

		mVoiceBalloonInfoSlideUp = getResources().getDimensionPixelOffset(R.dimen.voice_balloon_slide_up);
		mVoiceInputLayoutSlideUp = getResources().getDimensionPixelOffset(R.dimen.voice_text_box_slide_up);

		mFlickHandler = new Handler(Looper.myLooper());
	}

	/**
	 * In the menu a swipe is allowed only if the scroll view reports no vertical scrolling or the
	 * gesture began with it at the top, so scrolling the list is not taken for closing. On the
	 * voice screen a swipe is allowed only once the layout is already translated down.
	 */
	private boolean isEnableSwipeDown() {
		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU
				&& (getScrollView().isScrollViewVerticalScroll() == false || mFirstScrollY == 0)) {

			return true;
		}
		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_SCREEN
				&& getVoiceLayout().getTranslationY() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Matches both flick-down sets, the default and the drag-based one, so onAnimationStart and
	 * onAnimationEnd treat them the same way.
	 */
	private boolean isFlickDownAnimation(Animation animation) {
		return (animation == mVoiceLayoutDownAnimation || animation == mVoiceLayoutFlickDownAnimation);
	}

	/**
	 * Reports a finished flick to the activity when it implements InteractiveInterface; false
	 * means a flick down and true a flick up.
	 */
	private void notifyCompleteFlickInteractiveAnimation(boolean isFlickDown) {
		FragmentActivity activity = getActivity();
		if (activity instanceof InteractiveInterface) {
			((InteractiveInterface) activity).onCompleteFlickInteractiveAnimation(isFlickDown);
		}
	}
	/**
	 * Tells the activity that the user closed the panel; flickDownMenu calls it only when
	 * updateScSetting is true.
	 */
	private void notifyOnClosedByUserOperation() {
		FragmentActivity activity = getActivity();
		if (activity instanceof InteractiveInterface) {
			((InteractiveInterface) activity).onClosedByUserOperation();
		}
	}

	/* 
		キャラアイコン画像タップ時処理
	 */
	private void onClickCharaIcon() {
		// Only from the small area does a tap reopen the menu, passed as coming from input text so
		// that one-shot data is kept; the input method is closed either way.
		if (isShowingInteractiveArea()) {
			// tap on icon
			int key = TimerTextHelper.insert();
			showInteractiveInner(InteractiveInterface.ShowingMode.VOICE_MENU, null, true,
					TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(37, ""), 25),
					false);
		}
		closeIme();
	}

	/**
	 * Removes any pending release decision so it cannot snap the panel back after this close, then
	 * flicks down only if the panel is open.
	 */
	private void onFlickBottom(boolean isAnimate) {
		if (mFlickHandler != null) {
			mFlickHandler.removeCallbacks(mFlickRunnable);
		}
		if (!isShowingInteractiveArea()) {
			closeIme();
			flickDownMenu(true, isAnimate);
		}
	}

	/**
	 * Resume work shared by onResume, which passes false, and deterrenceVoiceControl, which passes
	 * true; nothing happens while voice control is suppressed. It reloads preferences, resumes a
	 * pending mascot animation and refreshes agent, startup and input assist info. The startup
	 * line is shown when the personal content is loaded and this fragment is the content manager's
	 * current user.
	 */
	private final void onResumeInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onResumeInner();
		}
		if (null == getActivity()) {
			return;
		}
		getVoiceAgentConfig().preferenceLoad(getActivity());
		if (isMascotInteractiveEnable()) {
			startMascotAnimationIfPending();
		}
		updateAgentInfo(mShowingInteractiveData);
		updateStartUpInfo();
		setInputAssistInfo();
		if (getPersonalContentCfdId().equals(getLoadedContentCfdId())
				&& getMascotContentManagerInstance().isCurrentUser(hashCode())) {
			showMascotTalkTextIfNeeded();
		}
	}

	/**
	 * Start counterpart of onResumeInner; it does nothing while voice control is suppressed.
	 */
	private void onStartInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onStartInner();
		}
	}

	/**
	 * Stops the hint timer and drops a pending start intent. In the menu or voice screen it also
	 * hides the soft keyboard from the text box's window, looking the service up by the name that
	 * XorStringDecoder.lastIndexOf returns.
	 */
	private void onStopInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onStopInner();
		}
		stopAnimationHintButton();
		mPendingStartIntent = null;

		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU
				|| getShowingMode() == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
			int key = XorStringDecoder.lastIndexOf();
			String serviceName = XorStringDecoder.lastIndexOf(5,
					key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""));
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
					.getSystemService(serviceName);
			inputMethodManager.hideSoftInputFromWindow(getVoiceTextBox().getWindowToken(), 0);
		}
	}

	/**
	 * Logs only when the passed mode fails isEnableInteractiveShowingMode, the current mode passes
	 * it, and both a context and a uri exist. showInteractiveInner passes the mode from before its
	 * layout switch, so the log marks a move into an interactive mode.
	 */
	private void sendShowInteractiveOperationLog(InteractiveInterface.ShowingMode nextShowingMode, String uri) {
		Context context = getContext();
		if (!isEnableInteractiveShowingMode(nextShowingMode)
				&& isEnableInteractiveShowingMode(getShowingMode())
				&& context != null && uri != null) {
			String cfdId = getCurrentContentCfdId();
			VoiceAgentOperationLog.sendShowScreenLog(context, uri, cfdId, true);
		}
	}

	/**
	 * recursive over view hierarchy and change touch listener
	 */
	private void setOnTouchListenerAllButton(ViewGroup group) {
		// Walks the view tree depth first: nested groups are searched, each Button found gets a
		// listener that routes to handleTouch, and other leaf views are left alone.
		for (int i = 0; i < group.getChildCount(); i++) {
			final View view = group.getChildAt(i);
			if (view instanceof ViewGroup) {
				setOnTouchListenerAllButton((ViewGroup) view);
			} else if (view instanceof Button) {
				view.setOnTouchListener((touchedView, event) -> handleTouch(event));
			}
		}
	}

	/**
	 * Show hint view
	 */
	private void showHintView() {
		// Without an activity nothing is shown; a network state of 1 shows an error and restarts
		// the hint button timer instead.
		if (getActivity() == null) {
			return;
		}
		if (getVoiceAgentManager().checkNetworkState() == 1) {
			onError(1, null);
			startHintButtonAnimationTimer();
			return;
		}
		FragmentManager manager = getFragmentManager();
		int tagKey = XorStringDecoder.lastIndexOf();
		String hintViewFragmentTag = XorStringDecoder.lastIndexOf(93,
				tagKey * 2 % tagKey != 0 ? TimerTextHelper.insert("", 116) : "");
		// The HintViewFragment was added under this tag by addHintViewFragment during initView;
		// this fragment becomes its listener again before each showing.
		HintViewFragment fragment = (HintViewFragment) manager.findFragmentByTag(hintViewFragmentTag);
		fragment.setOnInterPretationListener(this);
		fragment.setOnHintViewErrorListener(this);
		mHintFrame.setVisibility(View.VISIBLE);
		mHintFrame.animate().cancel();

		int linearKey = XorStringDecoder.lastIndexOf();
		String linearProperty = XorStringDecoder.lastIndexOf(61 * 29,
				linearKey * 3 % linearKey != 0 ? TimerTextHelper.insert("", 77) : "");
		ObjectAnimator linearAnimator = ObjectAnimator.ofFloat(mHintFrame, linearProperty, 0.0f, 1.0f);
		linearAnimator.setInterpolator(new LinearInterpolator());

		int decelerateKey = XorStringDecoder.lastIndexOf();
		String decelerateProperty = XorStringDecoder.lastIndexOf(18,
				decelerateKey * 3 % decelerateKey == 0 ? "" : XorStringDecoder.lastIndexOf(42, ""));
		// The second animator starts six density pixels out, such as 18 pixels at density 3, and
		// eases to zero, while the first runs linearly from 0 to 1, both over 400 ms.
		float startValue = 6 * getResources().getDisplayMetrics().density;
		ObjectAnimator decelerateAnimator = ObjectAnimator.ofFloat(mHintFrame, decelerateProperty, startValue, 0);
		decelerateAnimator.setInterpolator(new DecelerateInterpolator());
		AnimatorSet animator = new AnimatorSet();
		animator.playTogether(linearAnimator, decelerateAnimator);
		animator.setDuration(400);
		// The listener keeps mHintViewAnimating set for the whole run and calls the fragment's
		// prepare and post-show hooks around it.
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				mHintViewAnimating = true;
				fragment.prepareShow();
				onAnimationStartHintView(true);
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				mHintViewAnimating = false;
				fragment.onPostShow();
			}

			@Override
			public void onAnimationCancel(Animator animator) {}

			@Override
			public void onAnimationRepeat(Animator animator) {}
		});
		animator.start();
	}

	/**
	 * Show interactive area according to mode.
	 *
	 * @param toHidingAreaAnimation True to switch to the scrolling voice area mode.
	 * @param flickAnimation True to start the lower end fade-in animation if it is not running.
	 */
	private void showInteractiveArea(boolean toHidingAreaAnimation, boolean flickAnimation) {
		// Cancelling ends the fade-out now, before the layout is made visible below, so its end
		// listener cannot hide the layout afterwards.
		cancelInteractiveAreaFadeOutAnimation();

		if (toHidingAreaAnimation) {
			setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING);
		} else {
			setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);
		}

		changeLayoutToClose();
		getVoiceLayout().setVisibility(View.VISIBLE);
		if (flickAnimation) {
			if (!mVoiceAreaLowerEndFadeInAnimator.isRunning()) {
				mVoiceAreaLowerEndFadeInAnimator.start();
			}
		}
	}

    /**
     * Applies the waiting interactive data to the mascot, first word, input assist list and
     * balloon. Either data source may be null, but at least one must be set, because showData is
     * dereferenced at once.
     */
    private void showInteractiveData(InteractiveInterface.ShowingMode mode, boolean keepOneShot) {
        boolean withOneShotData = (mOneShotInteractiveData != null);
        InteractiveData showData = (withOneShotData ? mOneShotInteractiveData : mContentInteractiveData);
        String text = null;
        String firstWord = null;
        List<String[]> inputAssistList = null;
        boolean withoutMascot = (showData.getTalkMascotIconUrl() == null
                && showData.getTalkMascotIcon() == null && showData.getCfdId() == null);
        // A scrolling area with data that names no mascot gets a clone with a mascot action id
        // from AbsTimerStatusStrings, so the stored data is left untouched.
        if (mode == InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING && withoutMascot) {
            // マスコット指定が無い場合はマスコット動作を差し替える。
            InteractiveData changeMotionData = showData.clone();
            int key = AbsTimerStatusStrings.insert();
            changeMotionData.setTalkMascotActionId(AbsTimerStatusStrings.insert(key * 4 % key != 0
                    ? AbsTimerStatusStrings.insert("", 31) : "", 5));
            showData = changeMotionData;
        }
        // The default case falls through into the alarm and mascot room branch only when
        // keepOneShot or one-shot data is present and no mascot is named. Example: content data
        // without a mascot and keepOneShot false stops at the break. A fallen-through default uses
        // the default first word and list, since the screen is neither alarm nor mascot room.
        switch (getAttachedScreen()) {
            default:
                if (!keepOneShot && !withOneShotData || !withoutMascot) {
                    break;
                }
            case ALARM:
            case MASCOT_ROOM:
                // Works on a clone so swapping the first word and list does not alter the stored
                // data.
                showData = showData.clone();
                if (getAttachedScreen() == AttachedScreen.ALARM) {
                    // アラーム用の内容に切り替え
                    firstWord = mAlarmFirstWord;
                    inputAssistList = getAlarmInputAssistListData();
                } else {
                    // デフォルトの内容に切り替え
                    firstWord = mDefaultFirstWord;
                    inputAssistList = getDefaultInputAssistListData();
                }
                showData.setFirstWord(firstWord);
                showData.setInputSupportList(inputAssistList);
                break;
        }
        // View updates are skipped when the data equals what is already showing, which avoids
        // replaying the mascot and text.
        if (!showData.equals(mShowingInteractiveData)) {
            String cfdId = showData.getCfdId();
            String fileName = showData.getFileName();
            String partnerId = showData.getPartnerId();
            // The icon is copied as a mutable ARGB_8888 bitmap before it is handed to the view.
            Bitmap icon = (showData.getTalkMascotIcon() != null ? showData.getTalkMascotIcon().copy(Bitmap.Config.ARGB_8888, true) : null);
            String url = showData.getTalkMascotIconUrl();
            String actionId = showData.getTalkMascotActionId();
            updateMascotView(cfdId, fileName, partnerId, icon, url, actionId, false);
            firstWord = showData.getFirstWord();
            inputAssistList = showData.getInputSupportList();
            updateFirstWord(firstWord);
            updateInputAssistList(inputAssistList);
            String talkText = showData.getTalkText();
            FragmentActivity activity = getActivity();
            // When the data asks the mascot to talk and the personal content is loaded, the
            // startup phrase replaces the data's own talk text.
            if (activity != null && showData.getIsTalkMascotText() && getPersonalContentCfdId().equals(getLoadedContentCfdId())) {
                // パーソナルマスコット表示中は起動時の定型文を表示する。
                FixedPhrase startUpPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
                text = startUpPhrase.getText();
            } else {
                text = talkText;
            }
            updateTalkText(text);
        }
        // Agent, startup and input assist info reach the base only while resumed; otherwise
        // onResumeInner refreshes them later.
        if (isResumed()) {
            updateAgentInfo(showData);
            updateStartUpInfo();
            setInputAssistInfo();
        }
        // A clone is stored so later changes to the caller's object cannot affect the next
        // comparison; the one-shot data is consumed here.
        mShowingInteractiveData = showData.clone();
        mOneShotInteractiveData = null;
    }

    /**
     * 表示中のマスコットに起動時の先頭フレーム画像、つぶやきテキスト、ファーストワードを適用する。
     */
    private void showMascotStartupInfo() {
        // Shows the first frame of the mascot's current event as its icon and uses the startup
        // phrase both as the balloon text and as the first word.
        FragmentActivity activity = getActivity();
        if (activity == null) { // null 回避
            return;
        }
        final VoiceMascotIcon mascotIcon = getVoiceMascotIcon();
        final Bitmap currentEventFirstFrameBitmap = mascotIcon.getCurrentEventFirstFrameBitmap();
        getVoiceMascotIcon().setIcon(currentEventFirstFrameBitmap);
        final FixedPhrase startUpPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
        final String text = startUpPhrase.getText();
        updateTalkText(text);
        updateFirstWord(text);
        getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
    }

    /**
     * 指定ファイルのコンテンツが読み込み済みの場合のみ起動時の情報表示を行う。
     */
    private void showMascotStartupInfoIfPossible(String path) {
        // A null path does nothing, and a path that is not the loaded file clears the icon. Only
        // the loaded file plays the startup event, and for animated GIF content
        // showMascotStartupInfo is not called here.
        try {
            if (path == null) {
                return;
            }
            if (!path.equals(getLoadedContentFileName())) {
                // 読み込み済みでなければアイコンをクリアする。
                getVoiceMascotIcon().setIcon(null);
                return;
            }
            getVoiceMascotIcon().playStartUpEvent();
            if (!getMascotContentManagerInstance().isAnimationGifContent()) {
                showMascotStartupInfo();
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * On tablets the right wing view is shown and joins the background rise animation.
     */
    private void showRightWing() {
        try {
            final View rightWing = getVoiceLayout().findViewById(R.id.voice_layout_wing);
            if (rightWing == null) {
                return; // null 回避
            }
            rightWing.setVisibility(View.VISIBLE);
            rightWing.setAnimation(mVoiceBackgroundUpAnimation);
        } catch (IOException ignore) {
        }
    }

    /**
     * ヒントボタンアニメーション タイマ起動
     */
    private void startHintButtonAnimationTimer() {
        // The timer starts only in agent states 6 or 1 with the menu showing, and is not posted
        // again while the handler already holds a message with what 0.
        final int voiceAgentState = getVoiceAgentState();
        if (voiceAgentState != 6 && voiceAgentState != 1) {
            return;
        }
        if (getShowingMode() != InteractiveInterface.ShowingMode.VOICE_MENU) {
            return;
        }
        if (!mHintHandler.hasMessages(0)) {
            mHintHandler.postDelayed(mStartAnimationHintButton, 3000L);
        }
    }

    /**
     * ヒントボタンアニメーション 停止
     */
    private void stopAnimationHintButton() {
        // Removes the pending timer, cancels a running hint animation and restores the button's
        // scale to 1, then resets the start count so the timer can run up to five more times.
        if (mHintHandler != null) {
            mHintHandler.removeMessages(0);
        }
        if (mHintButtonAnimator != null && mHintButtonAnimator.isRunning()) {
            mHintButtonAnimator.cancel();
            mHintButton.setScaleX(1.0F);
            mHintButton.setScaleY(1.0F);
        }
        mHintAnimationCount = 0;
    }

    /**
     * Maps the current mode and the requested one to a transition. Requesting the current mode
     * only cancels both lower end fades, unless keepOneShot is set. Otherwise the text box is
     * emptied and the input method closed, then: opening goes through flickUpInteractive, menu to
     * screen through switchMenuAndScreen, closing through flickDownMenu or hideInteractiveArea,
     * and hidden to area through showInteractiveArea. Pairs without a case, such as VOICE_SCREEN
     * to VOICE_AREA_SCROLLING, change nothing further. keepOneShot also serves as the animation
     * flag for hiding and fading in.
     */
    private void switchInteractiveLayout(InteractiveInterface.ShowingMode newMode, boolean keepOneShot) {
        try {
            if (newMode == getShowingMode()) {
                if (!keepOneShot) {
                    cancelInteractiveAreaFadeInAnimation();
                    cancelInteractiveAreaFadeOutAnimation();
                }
                return; // 同一表示の場合は切り替えない
            }
            getVoiceTextBox().setText(""); // 表示切替時はテキストボックスをクリアする。
            closeIme();
            switch (newMode) {
                case VOICE_MENU:
                    switch (getShowingMode()) {
                        case VOICE_SCREEN:
                            // Leaving the voice screen collapses the layout before the menu rises
                            // again, clearing positions the screen left behind.
                            changeLayoutToClose();
                            flickUpInteractive(true);
                            break;
                        case HIDE:
                            flickUpInteractive(true);
                            break;
                        case VOICE_AREA_SCROLLING:
                        case VOICE_AREA:
                            flickUpInteractive(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case VOICE_SCREEN:
                    switch (getShowingMode()) {
                        case VOICE_MENU:
                            switchMenuAndScreen();
                            break;
                        case HIDE:
                        case VOICE_AREA_SCROLLING:
                        case VOICE_AREA:
                            // From hidden or the small area, flickUpInteractive(false) opens
                            // straight into the voice screen.
                            flickUpInteractive(false);
                            break;
                        default:
                            break;
                    }
                    break;
                case HIDE:
                    // Here keepOneShot decides whether the hide is animated.
                    hideInteractiveArea(keepOneShot);
                    break;
                case VOICE_AREA_SCROLLING:
                    switch (getShowingMode()) {
                        case HIDE:
                            showInteractiveArea(true, keepOneShot);
                            break;
                        case VOICE_AREA:
                            setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING);
                            break;
                        default:
                            break;
                    }
                    break;
                case VOICE_AREA:
                    switch (getShowingMode()) {
                        case VOICE_MENU:
                        case VOICE_SCREEN:
                            // Menu or screen to the small area closes without animation and
                            // without reporting a user close.
                            flickDownMenu(true, false);
                            break;
                        case HIDE:
                            showInteractiveArea(false, keepOneShot);
                            break;
                        case VOICE_AREA_SCROLLING:
                            setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException ignore) {
        }
    }

    /**
     * メニューを隠して対話画面を表示する。
     * メニュー非表示アニメーション中は何もしない。
     */
    private void switchMenuAndScreen() {
        // The call is ignored while a hide-menu animation is running; the end of that animation
        // completes the switch to VOICE_SCREEN in onAnimationEnd.
        if (getVoiceHideMenuAnimation().hasStarted() && !getVoiceHideMenuAnimation().hasEnded()) {
            return;
        }
        // メニューを隠し、対話画面を表示させる。
        getVoiceInteractiveMenuView().startAnimation(getVoiceHideMenuAnimation());
        getVoiceInteractiveView().startAnimation(getVoiceShowScreenAnimation());
        // ヒントボタン非表示
        if (mHintButton.getVisibility() == View.VISIBLE) {
            closeHintView();
            mHintButton.animate().cancel();
            mHintButton.startAnimation(mHintButtonDismissAnimation);
        }
    }

    /**
     * Passes the partner, scenario and contents ids from data, or nulls when data is null,
     * together with the current content cfd id.
     */
    private void updateAgentInfo(InteractiveData data) {
        String partnerId = null;
        String contentsId = null;
        String scenarioId = null;
        if (data != null) {
            contentsId = data.getContentsId();
            partnerId = data.getPartnerId();
            scenarioId = data.getScenarioId();
        }
        setAgentInfo(getCurrentContentCfdId(), partnerId, scenarioId, contentsId);
    }

    private void updateFirstWord(String firstWord) {
        try {
            getVoiceInteractiveMenuView().setFirstWord(firstWord);
        } catch (IOException ignore) {
        }
    }

    /**
     * The selected state marks the hint as open; onStateChanged checks it before closing the hint.
     */
    private void updateHintButton(boolean isHint) {
        try {
            mHintButton.setSelected(isHint);
        } catch (IOException ignore) {
        }
    }

    /**
     * Expects the first two entries to be the two string arrays for the menu lists; null clears
     * both lists.
     */
    private void updateInputAssistList(List<String[]> list) {
        if (list != null) {
            VoiceInteractiveMenuView menuView = getVoiceInteractiveMenuView();
            menuView.setTextList(Arrays.asList(list.get(0)), Arrays.asList(list.get(1)));
        } else {
            getVoiceInteractiveMenuView().setTextList(null, null);
        }
    }

    /**
     * Chooses the mascot type and icon. Without database data for fileName: a given bitmap is
     * shown as a partner or plain icon mascot; no cfd id and no url falls back to the personal
     * mascot and loads its content; anything else gives an icon mascot with no image. With
     * database data, voice-capable content becomes a cfd id mascot, and other content an icon
     * mascot with the conservative image. A changed action id then replays the talk event when
     * personal content is loaded.
     */
    private void updateMascotView(String cfdId, String fileName, String talkPartnerId, Bitmap talkMascotIcon, String talkMascotIconUrl, String talkMascotActionId, boolean clearOneShotWithInvalid) {
        FragmentActivity activity = getActivity();
        if (activity == null) { // null 回避
            return;
        }
        // Read before setTalkMascotActionId changes anything, so a card menu action image that was
        // showing can be cleared below.
        boolean cardDetailMotion = getVoiceMascotIcon().isCardMenuAction();
        boolean motionChanged = getVoiceMascotIcon().setTalkMascotActionId(talkMascotActionId, clearOneShotWithInvalid);
        MascotDataDbParam mascotData = CharaUtils.getMascotDbDataFromFileName(getActivity(), fileName);
        if (mascotData == null) {
            if (talkMascotIcon != null) {
                // アイコン画像を表示
                setCurrentContentCfdId(null);
                setCurrentContentFileName(null);
                if (talkPartnerId != null) {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
                } else {
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                }
                getVoiceMascotIcon().setIcon(talkMascotIcon);
            } else if (cfdId == null && talkMascotIconUrl == null) {
                // 表示データなし->パーソナルマスコット表示
                if (getVoiceMascotIcon().getMascotType() != VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                    setCurrentContentCfdId(getPersonalContentCfdId());
                    setCurrentContentFileName(SubMascotData.getInstance(activity).getKeyFileName(getPersonalContentCfdId()));
                    getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.PERSONAL_MASCOT);
                    if (!loadMascotContentFromCfdId(getPersonalContentCfdId())) {
                        getVoiceMascotIcon().playTalkMascotEvent();
                    }
                }
            } else {
                setCurrentContentCfdId(null);
                setCurrentContentFileName(null);
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                getVoiceMascotIcon().setIcon(null);
            }
        } else {
            if (mascotData.getHeaderData().isVoiceDataFlg()) {
                setCurrentContentCfdId(cfdId);
                setCurrentContentFileName(fileName);
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.CFDID_MASCOT);
                // In the mascot room the startup event plays when the file is loaded; elsewhere
                // the header thumbnail becomes the icon.
                if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
                    showMascotStartupInfoIfPossible(fileName);
                } else {
                    getVoiceMascotIcon().setIcon(mascotData.getHeaderData().getHeaderThumbnailImageFile());
                }
            } else { // 音声データ非対応コンテンツ
                getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
                getVoiceMascotIcon().setIcon(CharaUtils.getConservativeImage(activity));
            }
        }

        // マスコット動作が変わった場合はマスコット動作を更新
        if (motionChanged) {
            if (cardDetailMotion && getVoiceMascotIcon().getMascotType() != VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                getVoiceMascotIcon().clearMascotViewImage(); // カードメニュー動作中だった場合は既存画像をクリア
            }
            if (getPersonalContentCfdId().equals(getLoadedContentCfdId())) {
                getVoiceMascotIcon().playTalkMascotEvent();
            }
        }
        // Every path past the detached check reaches this, so the displayed mascot view follows
        // the type chosen above.
        switchMascotView();
    }

    /**
     * つぶやきテキストを更新する。
     */
    private void updateTalkText(String text) {
        // The text goes through EmojiUtils before display; the tap area is shown only for
        // non-empty text, and only outside the interactive modes.
        try {
            getBalloon().setText(EmojiUtils.changeEmojiString(text, 1));
            updateTalkTextDisplay(text != null && !text.isEmpty());
        } catch (IOException ignore) {
        }
    }

    private void updateTalkTextCardMenu(int type) {
        try {
            Context activity = getActivity();
            if (activity == null) { // null 回避
                return;
            }
            // Types 1 and 2 select one of two notification strings; other types leave the balloon
            // unchanged.
            switch (type) {
                case 1:
                    updateTalkText(activity.getString(R.string.feedback_notification_text));
                    break;
                case 2:
                    updateTalkText(activity.getString(R.string.clip_notification_text));
                    break;
            }
        } catch (IOException ignore) {
        }
    }

    private void updateTalkTextDisplay(final boolean recDisplay) {
        try {
            // Inside an interactive mode the tap area is left as it is.
            if (!isEnableInteractiveShowingMode()) {
                getBalloonTapArea().setVisibility(recDisplay ? View.VISIBLE : View.GONE);
                getBalloonTapArea().setClickable(recDisplay);
            }
        } catch (IOException ignore) {

        }
    }


    /**
     * Builds a flick-down set that continues from the current drag distance: the fraction of the
     * maximum height still left sets both the translation end and the duration. Example: maximum
     * 1000 and a 400-pixel drag give 0.6 of the parent height and 200 × 600 / 1000 = 120 ms. It
     * must run before flickDownMenu starts mVoiceLayoutCloseAnimation.
     */
    public void calculateFlickDownAnimation() {
        final long flickDuration = 200L * (long) (getMaxHeight() - mMovedDistance) / getMaxHeight();

        // A drag beyond the maximum height gives a negative value, which is clamped to 0.
        final long duration = flickDuration >= 0 ? flickDuration : 0;

        // keep voice_layout inside its height
        if (getVoiceLayout().getTranslationY() >= getMaxHeight()) {
            getVoiceLayout().setTranslationY(getMaxHeight() - 1);
        }
        if (mVoiceLayoutFlickDownAnimation != null) {
            mVoiceLayoutFlickDownAnimation.reset();
        }
        mVoiceLayoutFlickDownAnimation = new AnimationSet(true);

        Animation hide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, (getMaxHeight() - mMovedDistance) / getMaxHeight());
        hide.setFillAfter(true);
        hide.setInterpolator(new AccelerateInterpolator());

        // Fades from the alpha the drag left on the layout, not from full opacity.
        Animation hideFade = new AlphaAnimation(getVoiceLayout().getAlpha(), 0.0f);

        mVoiceLayoutFlickDownAnimation.addAnimation(hide);
        mVoiceLayoutFlickDownAnimation.addAnimation(hideFade);
        mVoiceLayoutFlickDownAnimation.setAnimationListener(this);
        mVoiceLayoutFlickDownAnimation.setDuration(duration);

        mVoiceLayoutCloseAnimation = mVoiceLayoutFlickDownAnimation;
    }

    /**
     * Puts the panel into its collapsed small-area state: minimum height, no translation, full
     * alpha, a background of height 0, the input row pushed down by the input layout height, and
     * the menu, screen, title, progress balloon, bottom bar and hint hidden. It also ends the
     * flick-down flag, loads or switches the mascot view and shows the balloon tap area only when
     * the balloon holds text.
     */
    public void changeLayoutToClose() {
        mIsDuringFlickDownAnimation = false;
        setCurrentHeight(mMinHeight);
        getVoiceLayout().setTranslationY(0);
        getVoiceLayout().setAlpha(1);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getVoiceLayout().getLayoutParams();
        lp.height = mMinHeight;
        getVoiceLayout().setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) getVoiceBackground().getLayoutParams();
        lp.height = 0;
        getVoiceBackground().setLayoutParams(lp);
        getVoiceBackgroundImage().setVisibility(View.GONE);
        // mascot
        getVoiceMascotIcon().setTranslationY(0);
        // text - mic
        getVoiceTextBox().setTranslationY(getInputLayoutHeight());
        getVoiceTextBox().setText("");
        getVoiceChangeIme().setTranslationY(getInputLayoutHeight());
        getVoiceMicro().setTranslationY(getInputLayoutHeight());
        getVoiceMicro().animate().cancel();
        // interactive
        getVoiceTitleLayout().setVisibility(View.GONE);
        getVoiceInteractiveMenuView().setVisibility(View.GONE);
        getVoiceInteractiveView().setVisibility(View.GONE);
        getVoiceProgressBalloon().setVisibility(View.GONE);
        mBottomBar.setVisibility(View.GONE);

        // switchMascotView runs here only when loadMascotContent returns false;
        // onCompleteMascotContentLoad also calls it after a load.
        if (!loadMascotContent(getFileNameShouldLoad())) {
            switchMascotView();
        }

        updateTalkTextDisplay(!TextUtils.isEmpty(getBalloon().getText()));
        getBalloonTapArea().setTranslationY(0);
        mHintFrame.animate().cancel();
        mHintFrame.setVisibility(View.GONE);
        mHintButton.animate().cancel();
        mHintButton.setVisibility(View.GONE);
        mHintButton.setSelected(false);

        resetDisplay();

        // hide the wing view in tablet mode
        if (getActivity() != null && DeviceUtils.isTabletMode(getActivity())) {
            getVoiceLayout().findViewById(R.id.voice_layout_wing)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in the hint frame with a new HintViewFragment under a tag from
     * XorStringDecoder.lastIndexOf; commitAllowingStateLoss lets this run even after state has
     * been saved.
     */
    public void addHintViewFragment() {
        FragmentManager fm = getFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.hint_frame, new HintViewFragment(), XorStringDecoder.lastIndexOf(75, "")).commitAllowingStateLoss();
    }

    /**
     * Fades the hint frame out and down over 400 ms, telling the hint fragment before and after,
     * and hides the frame at the end. The hint button timer restarts afterwards if it has not
     * animated yet.
     */
    public void closeHintView() {
        FragmentManager fm = getFragmentManager();

        final HintViewFragment hintViewFragment = (HintViewFragment) fm.findFragmentByTag(XorStringDecoder.lastIndexOf(1189, ""));

        mHintFrame.animate().cancel();

        mHintFrame.animate()
                .alpha(0).translationY(6)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(400)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mHintViewAnimating = true;
                        hintViewFragment.prepareDismiss();
                        onAnimationStartHintView(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mHintViewAnimating = false;
                        mHintFrame.setVisibility(View.GONE);
                        hintViewFragment.onPostDismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

        if (!mHintAnimated) {
            startHintButtonAnimationTimer();
        }
    }

    /**
     * Builds a normal-user VoiceAgentManager, passing the activity for the first two arguments
     * along with the tablet flag and the config.
     */
    @Override
    public VoiceAgentManager createVoiceAgentManager() {
        try {
            FragmentActivity activity = getActivity();

            return new VoiceAgentManager(activity, activity, DeviceUtils.isTabletMode(activity),
                    getVoiceAgentConfig(), VoiceAgentManager.USER_KIND_NORMAL);
        } catch (IOException ignore) {

        }
        return null;
    }

    /**
     * Closes only from an interactive mode; flickDown becomes the animation flag of onFlickBottom.
     */
    @Override
    public void closeInteractiveView(boolean flickDown) {
        if (isEnableInteractiveShowingMode()) {
            onFlickBottom(flickDown);
        }
    }

    /**
     * カードメニュー操作の取り消し
     */
    public void cancelCardMenuAction() {
        // While the action timer runs, re-showing the current mode disposes it and applies the
        // data again, since showInteractiveInner disposes the timer.
        if (mCardMenuActionTimerDisposable != null) {
            showInteractiveInner(getShowingMode(), null, false, null, false);
        }
    }

    /**
     * 音声エリア下端のフェードインアニメーションのキャンセル
     */
    public void cancelInteractiveAreaFadeInAnimation() {
        if (mVoiceAreaLowerEndFadeInAnimator != null) {
            mVoiceAreaLowerEndFadeInAnimator.cancel();
        }
    }

    /**
     * 音声エリア下端のフェードアウトアニメーションのキャンセル
     */
    public void cancelInteractiveAreaFadeOutAnimation() {
        if (mVoiceAreaLowerEndFadeOutAnimator != null) {
            mVoiceAreaLowerEndFadeOutAnimator.cancel();
        }
    }

    /**
     * Opens the panel over the full height into VOICE_MENU when the flag is true, or VOICE_SCREEN
     * when false. It sizes the layout and background to the parent, lifts the mascot by the input
     * slide offset, puts the input row at rest and starts the rise animations. The menu branch
     * shows the hint button for the personal mascot and hooks the assist buttons into handleTouch;
     * the screen branch hides menu and hint. Then the mascot content is loaded or the view
     * switched, and on tablets the width and wing are adjusted.
     */
    public void flickUpInteractive(boolean startMakeVoiceInputAnimation) {
        Context attachedActivity = getActivity();
        if (attachedActivity == null) {
            // Activity がすでにデタッチされている場合以外 null にはならない
            return;
        }

        if (startMakeVoiceInputAnimation) {
            setShowingMode(InteractiveInterface.ShowingMode.VOICE_MENU);
        } else {
            setShowingMode(InteractiveInterface.ShowingMode.VOICE_SCREEN);
        }

        getVoiceLayout().setVisibility(View.VISIBLE);
        setCurrentHeight(getMaxHeight());
        ViewGroup.LayoutParams layoutParams = getVoiceLayout().getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).height = RelativeLayout.LayoutParams.MATCH_PARENT;
        getVoiceLayout().setLayoutParams(layoutParams);

        ViewGroup.LayoutParams bgParams = getVoiceBackground().getLayoutParams();
        ((RelativeLayout.LayoutParams) bgParams).height = RelativeLayout.LayoutParams.MATCH_PARENT;
        getVoiceBackground().setLayoutParams(bgParams);

        View mascotIcon = getVoiceMascotIcon();
        mascotIcon.setTranslationY(-mVoiceInputLayoutSlideUp);
        getVoiceTextBox().setTranslationY(0);
        getVoiceChangeIme().setTranslationY(0);
        getVoiceMicro().setTranslationY(0);
        getVoiceTitleLayout().setVisibility(View.VISIBLE);

        setBackground();
        getVoiceBackground().startAnimation(mVoiceBackgroundUpAnimation);
        // The background image and the balloon rise only when already visible; the background,
        // title, input row, icon and bottom bar animate in every case.
        if (getVoiceBackgroundImage().getVisibility() == View.VISIBLE) {
            getVoiceBackgroundImage().startAnimation(mVoiceBackgroundUpAnimation);
        }
        getVoiceTitleLayout().startAnimation(mVoiceBackgroundUpAnimation);
        if (getBalloonTapArea().getVisibility() == View.VISIBLE) {
            getBalloonTapArea().startAnimation(mVoiceBalloonInfoUpAnimation);
        }
        getVoiceTextBox().startAnimation(mVoiceInputTranslateUpAnimation);
        getVoiceMicroVolumeView().startAnimation(mVoiceInputTranslateUpAnimation);
        getVoiceChangeIme().startAnimation(mVoiceInputTranslateUpAnimation);

        getVoiceMicro().animate().cancel();
        getVoiceMicro().startAnimation(mVoiceInputTranslateUpAnimation);

        getVoiceMascotIcon().startAnimation(mVoiceIconTranslateUpAnimation);
        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBar.startAnimation(mVoiceMenuUpAnimation);

        PartnerInfoAccessor.PartnerInfo partnerInfo = null;
        String partnerId = null;
        if (mShowingInteractiveData != null) {
            partnerId = mShowingInteractiveData.getPartnerId();
        }
        // The partner name is looked up only for a partner tab id; otherwise null clears it.
        if (ContentsUtils.isPartnerTab(partnerId)) {
            partnerInfo = PartnerInfoAccessor.getInstance(attachedActivity.getApplicationContext()).getPartnerInfo(partnerId);
        }
        setPartnerName(partnerInfo != null ? partnerInfo.getName() : null);

        if (startMakeVoiceInputAnimation) {
            getVoiceInteractiveMenuView().setVisibility(View.VISIBLE);
            getVoiceInteractiveMenuView().showInputAssistList();
            getVoiceInteractiveView().setVisibility(View.GONE);
            getVoiceInteractiveMenuView().startAnimation(mVoiceMenuUpAnimation);

            if (getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                mHintButton.setVisibility(View.VISIBLE);
                mHintButton.animate().cancel();
                mHintButton.startAnimation(mVoiceMenuUpAnimation);
                // Each menu opening re-arms the hint animation: with mHintAnimated false the timer
                // may start it again.
                mHintAnimated = false;
                startHintButtonAnimationTimer();
            }

            mAssistButton = getVoiceInteractiveMenuView().getButtonView();
            if (mAssistButton != null) {
                setOnTouchListenerAllButton(mAssistButton);
            }
        } else {
            getVoiceInteractiveMenuView().setVisibility(View.GONE);
            mHintFrame.setVisibility(View.GONE);
            mHintButton.setVisibility(View.GONE);
            getVoiceInteractiveView().setVisibility(View.VISIBLE);
            getVoiceInteractiveView().startAnimation(mVoiceMenuUpAnimation);
        }

        String cfdId = getFileNameShouldLoad();
        // The content from getFileNameShouldLoad is loaded only when the database knows it;
        // otherwise onLoadComplete(null, null) is reported, and with no name the view is switched
        // directly.
        if (cfdId != null) {

            if (CharaUtils.getMascotDbDataFromFileName(attachedActivity.getApplicationContext(), cfdId) != null) {
                if (!loadMascotContent(cfdId)) {
                    switchMascotView();
                }
            } else {
                onLoadComplete(null, null);
            }
        } else {
            switchMascotView();
        }

        getVoiceMascotIcon().onShowInteractiveMenu(getAttachedScreen() != AttachedScreen.MASCOT_ROOM);

        if (startMakeVoiceInputAnimation) {
            getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
        }

        if (DeviceUtils.isTabletMode(attachedActivity)) {
            setVoiceContentsWidth(DeviceUtils.isLandscape(attachedActivity));
            showRightWing();
        }
    }

    /**
     * Closes the panel to VOICE_AREA. Animated, it snapshots the mascot, hides the balloon and
     * runs the current close animation, whose end in onAnimationEnd collapses the layout; without
     * animation it collapses now. The three clear calls run either way, and updateScSetting also
     * reports a user close to the activity.
     */
    public void flickDownMenu(boolean animate, boolean updateScSetting) {
        if (!isEnableInteractiveShowingMode()) {
            return;
        }

        if (animate) {
            mIsDuringFlickDownAnimation = true;
            getVoiceMascotIcon().showSnapshot();
        }
        // The mode changes before the animation starts, so the panel already counts as the small
        // area while it is still falling.
        setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);

        if (animate) {
            getBalloonTapArea().setVisibility(View.GONE);
            getVoiceLayout().startAnimation(mVoiceLayoutCloseAnimation);
        } else {
            changeLayoutToClose();
        }

        clearStoreReviewData();
        clearStartUpInfo();
        clearInputAssistInfo();
        if (updateScSetting) {
            notifyOnClosedByUserOperation();
        }
    }

    /**
     * Suppressing pauses and stops first, because those inner methods return early once the flag
     * is set; releasing clears the flag first so start and resume can run. Both calls are skipped
     * while the fragment is paused.
     */
    public void deterrenceVoiceControl(boolean deterrenceVoiceControl) {
        if (deterrenceVoiceControl) {
            if (!isPause()) {
                onPauseInner(true);
                onStopInner(true);
            }
            setDeterrenceVoiceControl(deterrenceVoiceControl);
        } else {
            setDeterrenceVoiceControl(deterrenceVoiceControl);
            if (!isPause()) {
                onStartInner(true);
                onResumeInner(true);
            }
        }
    }

    /**
     * Snaps the dragged panel back. The live translation and alpha are reset, and an animation
     * replays the motion from the drag distance to rest while fading from the drag's alpha to 1
     * over 200 ms. Example: maximum 1000 and a 250-pixel drag start at alpha (500 − 250) / 500 =
     * 0.5.
     */
    public void flickBackMenu() {
        getVoiceLayout().setTranslationY(0);
        getVoiceLayout().setAlpha(1.0f);
        mVoiceLayoutBackAnimation = new AnimationSet(true);
        mVoiceLayoutTranslateBackAnimation = new TranslateAnimation(0, 0, mMovedDistance, 0);
        mVoiceLayoutTranslateBackAnimation.setFillAfter(true);
        mVoiceLayoutTranslateBackAnimation.setInterpolator(new DecelerateInterpolator());
        mVoiceLayoutAlphaBackAnimation = new AlphaAnimation(((float)getMaxHeight() / 2 - mMovedDistance) / ((float)getMaxHeight() / 2), 1.0f);
        mVoiceLayoutBackAnimation.addAnimation(mVoiceLayoutTranslateBackAnimation);
        mVoiceLayoutBackAnimation.addAnimation(mVoiceLayoutAlphaBackAnimation);
        mVoiceLayoutBackAnimation.setDuration(200L);
        mVoiceLayoutBackAnimation.setAnimationListener(this);
        getVoiceLayout().startAnimation(mVoiceLayoutBackAnimation);
    }

    @Override
    public ViewGroup getLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflates the normal interactive layout without attaching it to the container.
        return (ViewGroup) inflater.inflate(R.layout.interactive_normal, container, false);
    }


    @Override
    public UIViewControl.WaitingUnlockKeyguardState getWaitingUnlockKeyguardState() {
        // This screen never waits for a keyguard unlock.
        return UIViewControl.WaitingUnlockKeyguardState.NONE;
    }

    @Override
    public void initView() {
        // Wires the views after super.initView: menu and scroll view, voice layout parts, the
        // mascot icon tied to the content manager by this fragment's hash code, hint button, hint
        // frame and hint fragment. Clicks go to onClick, and FragmentTouchListener instances of
        // kinds 1 to 6 send touches of the scroll view, close button, mascot and hint views to the
        // panel's drag handling.
        super.initView();
        /*
         * チャット画面のイベント設定
         */

        setVoiceInteractiveMenuView((VoiceInteractiveMenuView) getLayoutVoiceAgent().findViewById(R.id.voice_menu));
        getVoiceInteractiveMenuView().setVoiceAgentFragment(this);

        setScrollView((VoiceMenuScrollView) getLayoutVoiceAgent().findViewById(R.id.menu_scroll_view));

        getScrollView().setOnScrollChangedListener(new VoiceMenuScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                try {
                    // Keeps mScrollY current for the swipe check in handleTouch.
                    mScrollY = y;
                } catch (Exception e) {
                    // Don't require any Exception handling
                }
            }
        });

        /*
         * 音声対話画面のイベント設定
         */
        setVoiceLayout((RelativeLayout) getLayoutVoiceAgent().findViewById(R.id.voice_layout));
        setVoiceTitleLayout((View) getLayoutVoiceAgent().findViewById(R.id.voice_title_layout));

        setVoiceCloseButton((ImageView) getLayoutVoiceAgent().findViewById(R.id.voice_close_button));
        getVoiceCloseButton().setOnClickListener(this);

        setBalloon((TextView) getLayoutVoiceAgent().findViewById(R.id.voice_balloon_text));
        setBalloonTapArea(getLayoutVoiceAgent().findViewById(R.id.voice_balloon_tap_area));
        getBalloonTapArea().setOnClickListener(this);

        setVoiceMascotIcon((VoiceMascotIcon) getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon));
        getVoiceMascotIcon().setFragment(this);

        // The hash code identifies this fragment to the shared content manager, as isCurrentUser
        // and requestInit also use it.
        getVoiceMascotIcon().init(getMascotContentManagerInstance(), hashCode());
        getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon_tap_area).setOnClickListener(this);

        // テキスト入力補助用カスタムビューのイベント設定
        mHintButton = getLayoutVoiceAgent().findViewById(R.id.hintButton);
        mHintButton.setOnClickListener(this);

        mHintFrame = (FrameLayout) getLayoutVoiceAgent().findViewById(R.id.hint_frame);
        mHintFrame.setOnClickListener(this);

        // Added here so showHintView and closeHintView can find it by tag later.
        addHintViewFragment();

        mBottomBar = getLayoutVoiceAgent().findViewById(R.id.bottomBar);

        getScrollView().setOnTouchListener(new FragmentTouchListener(this, 1));

        getVoiceCloseButton().setOnTouchListener(new FragmentTouchListener(this, 6));

        getVoiceMascotIcon().setOnTouchListener(new FragmentTouchListener(this, 2));

        getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon_tap_area).setOnTouchListener(new FragmentTouchListener(this, 5));

        mHintButton.setOnTouchListener(new FragmentTouchListener(this, 4));
        mHintFrame.setOnTouchListener(new FragmentTouchListener(this, 3));

        // Detects fast downward flings; handleTouch feeds it events.
        setVoiceAgentGestureDetector(new GestureDetector(getActivity(), new VoiceAgentGestureListener()));

    }


    /**
     * <p>
     * フリックダウン中か否かを取得します。
     * </p>
     *
     * @return フリックダウンアニメーション中の場合、trueを返します。
     */
    @Override
    public boolean isDuringFlickDownAnimation() {
        return mIsDuringFlickDownAnimation;
    }

    /**
     * <p>
     * ユーザ操作の可否を表します。
     * </p>
     *
     * @return 操作受付可能の場合、trueを返します。
     */
    @Override
    public Boolean isUserActionAvailable() {
        // Outside the interactive modes user actions are refused; an exception while checking
        // yields null.
        try {
            if (!isEnableInteractiveShowingMode()) {
                return false;
            }
            return super.isUserActionAvailable();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Agent, startup and input assist info are pushed before the base handles activity
        // creation, and the panel then starts collapsed.
        updateAgentInfo(mShowingInteractiveData);


        updateStartUpInfo();

        setInputAssistInfo();

        super.onActivityCreated(savedInstanceState);

        changeLayoutToClose();

    }




    /**
     * <p>
     * フレームワーク側でonWindowFocusChangedが呼ばれた際に呼び出されます。
     * </p>
     *
     * @param isHasWindowFocus  WindowFocusの有無
     */
    public void onActivityWindowFocusChanged(boolean isHasWindowFocus) {
        // Replays the start intent that waited for focus; handleIntent clears it first.
        if (isHasWindowFocus) {
            if (null != mPendingStartIntent) {
                handleIntent(mPendingStartIntent);
            }
        }
    }

    /**
     * <p>
     * アニメーション終了通知
     * </p>
     *
     * @param animation クライアントが指定したアニメーション。
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Routes animation ends by identity: the hide-menu animation completes menu to screen, the
        // balloon rise hides the tap area, a flick-down collapses the layout and fades the mascot
        // back in, and the background rise reports a finished flick up.
        if (animation == null) { return; }
        if (animation == getVoiceHideMenuAnimation()) {
            // The switch completes only if the mode is still VOICE_MENU, so a mode changed
            // meanwhile is kept.
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU) {
                setShowingMode(InteractiveInterface.ShowingMode.VOICE_SCREEN);
                getVoiceInteractiveMenuView().setVisibility(View.GONE);
                getVoiceInteractiveView().setVisibility(View.VISIBLE);
                mHintButton.setVisibility(View.GONE);
            }
        } else if (animation == mVoiceBalloonInfoUpAnimation) {
            if (isEnableInteractiveShowingMode()) {
                getBalloonTapArea().setVisibility(View.GONE);
            }
        } else if (isFlickDownAnimation(animation)) {
            mIsDuringFlickDownAnimation = false;
            // The layout is collapsed only if the mode is still an area mode; in every case the
            // close animation returns to the default and the activity hears of the flick down.
            if (isInteractiveAreaMode(getShowingMode())) {
                changeLayoutToClose();
                getVoiceMascotIcon().startAnimation(mVoiceAreaShowAnimation);
                if (getBalloonTapArea().getVisibility() == View.VISIBLE) {
                    getBalloonTapArea().setAnimation(mVoiceAreaShowAnimation);
                }
            }

            mVoiceLayoutCloseAnimation = mVoiceLayoutDownAnimation;

            notifyCompleteFlickInteractiveAnimation(false);
        }else if (animation == mVoiceBackgroundUpAnimation) {
            notifyCompleteFlickInteractiveAnimation(true);
        }
    }

    /**
     * <p>
     * アニメーション開始通知
     * </p>
     *
     * @param animation クライアントが指定したアニメーション。
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // The interactive view is shown as soon as the show-screen animation begins, so it is
        // visible while it animates; flick-downs set their flag here as well.
        if (animation == getVoiceShowScreenAnimation()) {
            getVoiceInteractiveView().setVisibility(View.VISIBLE);
        } else if (isFlickDownAnimation(animation)) {
            mIsDuringFlickDownAnimation = true;
        }
    }

    /**
     * <p>
     * 補助機能エラーがキャンセルされた場合のコールバックです。
     * </p>
     *
     * @param errorType エラーの種類
     * @param dialogInterface 補助機能のエラー表示ダイアログです。
     */
    @Override
    public void onCancelInteractiveError(int errorType, DialogInterface dialogInterface) {
        // Error type 2 finishes the activity when cancelled; other types need nothing.
        switch (errorType) {
            case 2:
                try {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    // Don't require Exception handling
                }
                break;
            default:
                break;
        }
    }


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Sets the first words and registers the tutorial receiver with LocalBroadcastManager;
		// without an activity none of this runs, and onDestroy then finds no receiver.
		super.onCreate(savedInstanceState);

		final Activity activity = this.getActivity();
		if(activity == null){
			return;
		}
		final Context context = activity;
		final Resources resources = context.getResources();

		mDefaultFirstWord = null;
		mAlarmFirstWord = resources.getString(R.string.voice_phrase_first_alarm);

		mTutorialCharTapReceiver = createTutorialCharTapReceiver();
		final IntentFilter intentFilter = new IntentFilter();
		a_2.c(1003, "", intentFilter, "");

		final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.registerReceiver(mTutorialCharTapReceiver, intentFilter);
	}

	@Override
	public final View onCreateView(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		final Activity activity = this.getActivity();
		// Without an activity the base layout is returned unwired.
		if(activity == null){
			return this.getLayoutVoiceAgent();
		}

		// This order matters: initAnimation reads the voice layout set by initView and the
		// slide-up offsets set by initData.
		this.initView();
		this.initData();
		this.initAnimation();

		return this.getLayoutVoiceAgent();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		final Activity activity = this.getActivity();
		if(activity == null){
			return;
		}
		final Context context = activity;

		// Stops the hint timer and unregisters the receiver; the field is nulled so a repeated
		// call does nothing.
		stopAnimationHintButton();

		if(mTutorialCharTapReceiver != null) {
			final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
			localBroadcastManager.unregisterReceiver(mTutorialCharTapReceiver);

			mTutorialCharTapReceiver = null;
		}
	}

	public final void onClickHintButton(View button){

		try {

			// Taps are ignored when user actions are unavailable, when the tapped button is not
			// visible, and while a hint animation runs; opening stops the hint button timer first.
			if(!this.isUserActionAvailable()){
				return;
			}
			if(button != null && button.getVisibility() != View.VISIBLE){
				return;
			}

			if(mHintViewAnimating){
				return;
			}

			if(mHintFrame.getVisibility() != View.VISIBLE) {
				// Hint: Open
				this.stopAnimationHintButton();

				this.showHintView();
			} else {
				// Hint: Close
				this.closeHintView();
			}

		} catch (AgentOperationException e) {
		}
	}

	@Override
	public void onClickGuidance(View v) {
		try {
			if(this.getActivity() == null){
				return;
			}
			// The hint timer stops before the base handles guidance.
			stopAnimationHintButton();

			super.onClickGuidance(v);

		} catch (AgentOperationException e) {
		}
	}

	@Override
	public final void onClick(final View v) {
		// The base sees every click first; the switch adds the panel-specific handling.
		super.onClick(v);

		final int viewId = v.getId();
		switch (viewId){
			case R.id.hintButton:
				onClickHintButton(v);
				break;

			case R.id.voice_close_button:
				// When the base runs its store scenario, that consumes the close tap.
				if(runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(1, ""))) {
					break;
				}
				if(!isShowingInteractiveArea()){
					boolean showVoiceAgent = false;
					// On phones a changed partner top may launch; then the close is not reported
					// as a user close.
					if(this.getActivity() != null && !DeviceUtils.isTabletMode(this.getActivity())){
						showVoiceAgent = launchChangedPartnerTopIfNeeded();
					}
					flickDownMenu(true, !showVoiceAgent);
					closeIme();
				}
				break;

			case R.id.voice_balloon_tap_area:
				// A balloon tap in the small area reopens the menu.
				if(isShowingInteractiveArea()){
					showInteractiveInner(
							InteractiveInterface.ShowingMode.VOICE_MENU,
							null, false, XorStringDecoder.lastIndexOf(63, ""), false);
				}
				break;

			case R.id.voice_mascot_icon_tap_area:
				onClickCharaIcon();
				break;

			// Taps on the hint frame only close the input method.
			case R.id.hint_frame:
				closeIme();
				break;

			default:
				break;
		}
	}

	@Override
	public void onClickCloseButton() {
		// Same partner-top check as the close button; when it launches, the panel closes without
		// animation.
		if(runStoreReviewScenarioIfNeeded(XorStringDecoder.lastIndexOf(2173, ""))) {
			return;
		}
		boolean showOverlayShadowMenu = false;
		if(this.getActivity() != null && !DeviceUtils.isTabletMode(this.getActivity())){
			showOverlayShadowMenu = launchChangedPartnerTopIfNeeded();
		}
		closeInteractiveView(!showOverlayShadowMenu);
	}

	@Override
	public void onClickInteractiveErrorNegative(int error, DialogInterface dialog) {
		// Only error 2 cancels its dialog on the negative button.
		if(error == 2) {
			try {
				dialog.cancel();
			} catch (AgentOperationException e) {
			}
		}
	}

	@Override
	public void onClickInteractiveErrorPositive(int error, DialogInterface dialog) {
		switch (error){
			case 2:
			{
				// Error 2 allows roaming in the config and restarts listening on the current
				// microphone path.
				final VoiceAgentConfig voiceAgentConfig = getVoiceAgentConfig();
				if (voiceAgentConfig != null) {
					voiceAgentConfig.setRoaming(true);
				}
				voiceAgentStart(true, VoiceAgentManager.MicroPath.KEEP);
				break;
			}

			case 3:
			{
				// Error 3 opens the top screen via a launch URI with a flag extra and the from
				// parameter; the action and extra names come from TimerTextHelper.insert.
				final Activity activity = getActivity();
				if (activity != null) {
					final Intent intent = new Intent(TimerTextHelper.insert("", 4), AppLaunchUriFactory.createLaunchTopUri(activity, null, null, false));
					intent.putExtra(TimerTextHelper.insert("", 28), true);
					intent.putExtra(TimerTextHelper.insert("", 63),
							AnalyticsEnum.FromParam.FROM_PARAM_NORMAL_VOICE_AGENT.getName());
					activity.startActivity(intent);
				}
				break;
			}

			default:
				break;
		}
	}

	@Override
	public void onClickUserBalloon(View view) {
		// Taps on the user balloon are ignored while the hint is open.
		if(mHintFrame != null && mHintFrame.getVisibility() == View.VISIBLE){
			return;
		}
		super.onClickUserBalloon(view);
	}

	@Override
	public void onCompleteChangeInteractiveAgent(
			String agentCd, String partnerId, String talkText,
			Bitmap prevMascotIconBmp, String aiText, String speakText, boolean requestFocus) {
		super.onCompleteChangeInteractiveAgent(
				agentCd, partnerId, talkText,
				prevMascotIconBmp, aiText, speakText, requestFocus);

		// After the base handles the change, the request id is reset and new showing data is built
		// from the agent code and partner id, together with the content file name found for that
		// code.
		getVoiceAgentManager().resetRequestId();

		mShowingInteractiveData = new InteractiveData();
		mShowingInteractiveData.setCfdId(agentCd);
		mShowingInteractiveData.setPartnerId(partnerId);
		mShowingInteractiveData.setScenarioId(talkText);

		this.setCurrentContentCfdId(agentCd);
		String contentFileName = SubMascotData.getInstance(getActivity())
				.getKeyFileName(agentCd);
		setCurrentContentFileName(contentFileName);

		this.updateAgentInfo(mShowingInteractiveData);

		this.updateStartUpInfo();

		this.setInputAssistInfo();

		startInteractiveAfterChangeAgent(aiText, requestFocus, speakText);

		// On tablets, launching the changed partner top also suppresses stopping the agent voice.
		if(this.getActivity() != null && DeviceUtils.isTabletMode(this.getActivity())){
			if(launchChangedPartnerTopIfNeeded()){
				setDeterrenceStopAgentVoice(true);
			}
		}
	}

	@Override
	public void onCompleteMascotContentLoad(MascotContent content, String fileName) {
		// Handles a finished load when this fragment is the content manager's current user. A
		// failed load either reloads the current file, when the result belonged to another file,
		// or falls back to an icon mascot. A successful load is accepted unless it belongs to
		// another file and the header's cfd id does not update the current one. With nothing to
		// reload, and unless the agent change controller takes the notification, info is
		// refreshed, the view switched, talk text and first word shown, and the agent manager told
		// the command finished.
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		// Loading is marked finished even when another fragment is the current user.
		setIsLoadingContent(false);

		final InteractiveMascotContentManager contentManager = getMascotContentManagerInstance();
		if (contentManager.isCurrentUser(hashCode())) {
			String reLoadFileName = null;

			if (content == null) {
				// Example: the current file is B while the result is for A, so B is loaded again.
				if (getCurrentContentFileName() != null && fileName != null && !getCurrentContentFileName().equals(fileName)) {
					// 別のファイルの読み込み結果なので、現在のファイルを読み直す
					reLoadFileName = getCurrentContentFileName();
				} else {
					setCurrentContentCfdId(null);
					setCurrentContentFileName(null);

					Bitmap prevMascotIconBmp = null;
					String partnerId = null;
					if (mShowingInteractiveData != null) {
						prevMascotIconBmp = mShowingInteractiveData.getTalkMascotIcon() != null ?
								mShowingInteractiveData.getTalkMascotIcon().copy(Bitmap.Config.ARGB_8888, true) : null;
						partnerId = mShowingInteractiveData.getPartnerId();
					}

					if(null == partnerId) {
						getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_MASCOT);
						prevMascotIconBmp = CharaUtils.getConservativeImage(activity);
					} else {
						getVoiceMascotIcon().setMascotType(VoiceMascotIcon.MascotType.ICON_PARTNER_MASCOT);
					}

					getVoiceMascotIcon().setIcon(prevMascotIconBmp);
				}
			} else {
				final MascotHeaderData mascotHeaderData = content.getHeaderList();
				// The cfd id is the header's contents string followed by its file string.
				final StringBuilder contentCfdHeader = new StringBuilder();
				contentCfdHeader.append(mascotHeaderData.getHeaderContents());
				contentCfdHeader.append(mascotHeaderData.getHeaderFile());

				final String cfdId = contentCfdHeader.toString();
				final String headerFileName = content.getLoadedFileName();

				final String currentContentFileName = getFileNameShouldLoad();
				if (!headerFileName.equals(currentContentFileName)
						&& !setUpdatedCurrentContentCfdId(cfdId)) {
					reLoadFileName = currentContentFileName;
				} else {
					getMascotContentManagerInstance().requestInit(hashCode(), content);
					getVoiceMascotIcon().onLoadComplete(getMascotContentManager(), !isEnableInteractiveShowingMode());
				}
			}

			if (reLoadFileName != null) {
				loadMascotContent(reLoadFileName);
			} else {
				if(!notifyLoadCompleteToAgentChangeController()){
					this.updateAgentInfo(mShowingInteractiveData);

					this.updateStartUpInfo();

					this.setInputAssistInfo();

					if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
						showMascotStartupInfoIfPossible(getFileNameShouldLoad());
					}

					switchMascotView();

					// In the mascot room the talk text and first word come from the startup info
					// instead, unless the mascot is an icon type.
					if(getAttachedScreen() != AttachedScreen.MASCOT_ROOM
						|| getVoiceMascotIcon().isIconMascotType()) {
						showMascotTalkTextIfNeeded();

						if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU &&
								!getVoiceInteractiveMenuView().isShowFirstWord()) {
							getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
						}
					}
					getVoiceAgentManager().notifyCommandComplete();
				}
			}
		}
	}

	@Override
	public void onGlobalActivityLayout() {
		// Computes the release threshold, such as 450 for a height of 1500; a zero height leaves
		// the previous value.
		if(this.getMaxHeight() != 0){
			mMaxPullDistance = (int)((float)this.getMaxHeight() * 0.3f);
		}

	}

	@Override
	public boolean onHandlerBackPressed() {
		// While voice control is suppressed the back key passes through.
		if(isDeterrenceVoiceControl()){
			return false;
		}
		boolean eventUsed = super.onHandlerBackPressed();
		if(!eventUsed){
			// Back in the menu closes the hint first, or closes the panel when no hint is showing;
			// INTERACTIVE mode closes directly. Both put the agent in standby and consume the
			// event.
			switch (this.getShowingMode()){
				case VOICE_MENU:
					voiceAgentStandby();
					if(mHintFrame != null && mHintFrame.getVisibility() == View.VISIBLE){
						closeHintView();
					}else{
						flickDownMenu(true, true);
					}
					eventUsed = true;
					break;
				case INTERACTIVE:
					voiceAgentStandby();
					flickDownMenu(true, true);
					eventUsed = true;
					break;
					default:
						break;
			}
		}

		return eventUsed;
	}

	@Override
	public void onHintViewError(final int errorResult) {
		try {
			// Stops the agent, then maps hint errors 2, 3 and 4 to agent errors 9, 12 and 13;
			// other results only stop the agent.
			this.voiceAgentStop();

			switch (errorResult) {
				case 2:
					this.onError(9, null);

					break;
				case 3:
					this.onError(12, null);
					break;
				case 4:
					this.onError(13, null);
					break;
				default:
					break;
			}


		}catch (AgentOperationException e) {
		}
	}

	@Override
	public void onDismissInteractiveError(int error, DialogInterface dialog) {
		// Every dismissed error except error 1 closes the hint view.
		if(error != 1){
			closeHintView();
		}
	}

	@Override
	public void onImageLoadComplete(String imageKey) {
		super.onImageLoadComplete(imageKey);
		// In the mascot room, once the startup image of a cfd id mascot arrives, the startup frame
		// and phrase are shown.
		if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM
				&& getVoiceMascotIcon().getMascotType() == VoiceMascotIcon.MascotType.CFDID_MASCOT
				&& Const.STARTUP.equals(imageKey)) {
			showMascotStartupInfo();
		}
	}


    @Override
    public void onImeShowingStateChanged(boolean isShow) {
        // Opening the keyboard makes an open hint invisible and removes the hint button. Closing
        // it restores both, fading the button in over 250 ms, but only in the menu with the
        // personal mascot.
        if (isShow) {
            // ヒントが表示されている場合は隠す
            if (mHintFrame.getVisibility() == View.VISIBLE) {
                mHintFrame.setVisibility(View.INVISIBLE);
            }

            // ヒントボタンのアニメーションが終わっていなかった場合にその処理をキャンセルする。
            if ( Integer.parseInt("") == 0 )
                mHintButton.animate().cancel();
            mHintButton.setVisibility(View.GONE);
        } else {
            if (getShowingMode() != InteractiveInterface.ShowingMode.VOICE_MENU) {
                // メニュー表示ではない場合は何もしない
                return;
            }
            else {
                if (getVoiceMascotIcon().getMascotType() !=
                        VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                    // パーソナルマスコットではない場合は何もしない
                    return;
                }
            }

            // ヒントが隠れている場合は再表示する
            if (mHintFrame.getVisibility() == View.INVISIBLE) {
                mHintFrame.setVisibility(View.VISIBLE);
            }

            // ヒントボタンをフェードインさせる
            Animator.AnimatorListener l = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) { }

                @Override
                public void onAnimationCancel(Animator animation) {
                    try {
                        mHintButton.setAlpha(1.0f);
                    } catch (IOException e) {
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            };
            if (Integer.parseInt("") == 0)
                mHintButton.setAlpha(0f);
            if (Integer.parseInt("") == 0)
                mHintButton.setVisibility(View.VISIBLE);
            mHintButton.animate().alpha(1.0f).setListener(l).setDuration(250L).start();
        }
    }

    /**
     * カード/メニューでの見た目変更アクションを開始する
     * @param index 動作させるアクションのIndex
     */
    public void showCardMenuAction(int index) {
        // Shows a card/menu action for 1200 ms. With no timer running, the mascot gets the action
        // id from XorStringDecoder and mShowingInteractiveData is cleared, so the later re-show
        // applies the data again; with one running, only the text changes and the old timer is
        // disposed. The end of the new timer re-shows the current mode.
        if (mCardMenuActionTimerDisposable == null) { // タイマーが動いていない場合のみ見た目を変更する
            int decodeKey;
            int check;
            if (Integer.parseInt("") != 0) {
                decodeKey = 1;
                check = 1;
            } else {
                check = XorStringDecoder.lastIndexOf();
                decodeKey = 90;
            }
            String cardMenuActionName = XorStringDecoder.lastIndexOf(decodeKey,
                    check * 4 % check != 0 ? TimerTextHelper.insert("", 57) : "");
            if (Integer.parseInt("") == 0)
                updateMascotView(null, null, null, null, null,
                    cardMenuActionName, true);
            updateTalkTextCardMenu(index);
            mShowingInteractiveData = null;
        } else {
            updateTalkTextCardMenu(index);
            // Disposing runs the dispose hook, which clears the field before the new subscription
            // sets it again.
            mCardMenuActionTimerDisposable.dispose();
        }
        Completable completable = RxTimer.createSingleTimer(1200);
        if (Integer.parseInt("") == 0) {
            completable = completable.doOnTerminate(
                    new NormalVoiceAgentAction(this, 1)
            );
        }
        // NormalVoiceAgentAction kind 0 hooks disposal; completion is delivered on the main
        // thread.
        completable
                .doOnDispose(
                        new NormalVoiceAgentAction(this, 0)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        try {
                            mCardMenuActionTimerDisposable = disposable;
                        } catch (IOException e) {
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // 表示されているインタラクティブエリアを再表示する。
                            InteractiveInterface.ShowingMode showingMode =
                                    Integer.parseInt("") != 0 ? null : getShowingMode();
                            showInteractiveInner(showingMode,
                                    null, false,
                                    null,
                                    false);
                        } catch (IOException e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void setTabId(String tabId) {
        try {
            mTabId = tabId;
        } catch (IOException e) {
        }
    }

    /**
     * インタラクティブデータを設定する
     * @param data インタラクティブデータ
     * @param oneShot 一度きりのフラグ
     */
    public void updateInteractiveData(InteractiveData data, boolean oneShot) {
        // A cfd id without a file name gets the name from SubMascotData; the passed data object
        // itself is modified.
        if (data != null) {
            String cfdId = data.getCfdId();
            if (Integer.parseInt("") == 0) {
                String fileName = data.getFileName();    //サブマスコットファイル名
                // cfdIdが設定されていて、fileNameが空のときは、cfdIdからファイル名を取得する。
                if (!TextUtils.isEmpty(cfdId) && TextUtils.isEmpty(fileName)) {
                    data.setFileName(SubMascotData.getInstance(getActivity()).getKeyFileName(cfdId));
                }
            }
        }
        // One-shot data is used once by showInteractiveData; other data replaces the content data.
        if (oneShot) {
            mOneShotInteractiveData = data;
        } else {
            mContentInteractiveData = data;
        }
    }

    public void showInteractive(InteractiveInterface.ShowingMode mode, String text, boolean reload,
                                boolean apea) {
        // The start kind is read from the activity's intent only when reloading; otherwise null is
        // passed on.
        String init = null;
        if (reload)
            init = getStartKindValue();  //起動元画面情報
        showInteractiveInner(mode, text, false, init, apea);
    }

    public void showInteractiveInner(InteractiveInterface.ShowingMode showingMode,
                                     String text, boolean isFromInputText,
                                     String startKind, boolean skipAppear) {
        // Main show entry. The order is: record the start kind, end a running card action, apply
        // data for modes that show the area, force VOICE_SCREEN when text is given, switch the
        // layout, log, refresh info, then send the text.
        setStartKind(startKind);

        if (mCardMenuActionTimerDisposable != null) {
            mCardMenuActionTimerDisposable.dispose();
        }

        // インタラクティブエリアを表示するモードか
        boolean isReflectInteractiveData = !isInteractiveGoneMode(showingMode);

        // インタラクティブ情報を取得しアバターに反映
        if (isReflectInteractiveData) {
            showInteractiveData(showingMode, isFromInputText);
        }

        // テキストが指定されている場合は音声入力画面を表示
        boolean isVoiceTextEnable = isReflectInteractiveData && text != null;
        // Text forces the voice screen only when the target mode shows the area; it is sent after
        // the layout switch so the screen is already up.
        if (isVoiceTextEnable) {
            showingMode = InteractiveInterface.ShowingMode.VOICE_SCREEN;
        }

        // インタラクティブエリアの見た目を反映
        InteractiveInterface.ShowingMode initialShowingMode = getShowingMode();
        if (Integer.parseInt("") != 0) {
            initialShowingMode = null;
        } else {
            switchInteractiveLayout(showingMode, skipAppear);
        }
        // The mode captured before the switch lets the log see whether the panel moved into an
        // interactive mode.
        sendShowInteractiveOperationLog(initialShowingMode, getStartKind());

        updateStartUpInfo();
        setInputAssistInfo();

        //voiceAgentにテキストを送信
        if (isVoiceTextEnable) {
            voiceAgentInputText(text, false, 1);
        }

        if (isReflectInteractiveData) {
            // The appearance flag is cleared once data has been applied.
            setAppearanceActionWhenNextShow(false);
        }
    }

    /**
     * インタラクティブエリアの表示ログを出力
     */
    public void outputInteractiveOperationLog() {
        // Sends one operation entry with two parameters: the tab id, empty when null, and the
        // showing scenario id, left unset when no data is showing; the parameter and operation
        // names come from TimerTextHelper.insert.
        if (getActivity() == null) {
            return; // 何もしない
        }

        // 送信するログ情報
        ArrayList<AppOperationLogData> datas = new ArrayList<>();

        // タブIDを送信する
        AppOperationLogData tabData = new AppOperationLogData();
        int tabKey = TimerTextHelper.insert();
        tabData.setParam(
                TimerTextHelper.insert(
                        tabKey * 4 % tabKey == 0 ? "" : TimerTextHelper.insert("", 20), 4));
        tabData.setValue(mTabId == null ? "" : mTabId);
        datas.add(tabData);

        // 表示中のシナリオIDを送信する
        AppOperationLogData data = new AppOperationLogData();
        int scenarioKey = TimerTextHelper.insert();
        data.setParam(
                TimerTextHelper.insert(
                        scenarioKey * 4 % scenarioKey != 0 ? TimerTextHelper.insert("", 87) : "", 2));
        if (mShowingInteractiveData != null) {
            data.setValue(mShowingInteractiveData.getScenarioId());
        }
        datas.add(data);

        AppOperationLog appOperationLog = null;

        if (Integer.parseInt("") == 0)
             appOperationLog = new AppOperationLog(getContext());
        int operationKey = TimerTextHelper.insert();
        String operation = TimerTextHelper.insert(operationKey * 5 % operationKey != 0
                ? XorStringDecoder.lastIndexOf(77, "") : "", 133);
        appOperationLog.outputOperationLog(operation, datas);

    }

    @Override
    public void resetDisplay() {
        try {
            // Resetting the display also stops the hint timer.
            super.resetDisplay();
            stopAnimationHintButton();
        } catch (IOException e) {
        }
    }

    public void requestVoiceAreaLayout() {
        try {
            getBalloonTapArea().requestLayout();
        } catch (IOException e) {
        }
    }

    public void setAppearanceActionWhenNextShow(
            boolean appearanceActionWhenNextShow) {
        try {
            mAppearanceActionWhenNextShow = appearanceActionWhenNextShow;
        } catch (IOException e) {
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode showingMode,
                                     InteractiveInterface.ShowingMode oldShowingMode) {
        // Moving from an interactive mode to an area mode re-applies the data. Entering an
        // interactive mode fetches data and logs the opening; leaving one puts the agent in
        // standby, stops the hint timer, dismisses dialogs, cancels an agent change, shows mascot
        // room startup info and logs the category count. The mascot is told when the area appears,
        // and the text box is enabled only in interactive modes.
        if (isEnableInteractiveShowingMode(oldShowingMode) && isInteractiveAreaMode(showingMode)) {
            // インタラクティブエリアへ遷移した場合はインタラクティブ情報を再表示
            showInteractiveData(showingMode, false);
        }
        if (!isEnableInteractiveShowingMode(oldShowingMode) && isEnableInteractiveShowingMode(showingMode)) {
            startToGetDhitsData();
            outputInteractiveOperationLog();
        } else if (isEnableInteractiveShowingMode(oldShowingMode)
                && !isEnableInteractiveShowingMode(showingMode)) {
            voiceAgentStandby();
            
            String tileName = "";
            String categoryCnt = "";
             if (Integer.parseInt("") == 0)
                stopAnimationHintButton();
             dismissAllInteractiveDialog();
             cancelChangeInteractiveAgent();
             if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
                 tileName = getFileNameShouldLoad();
                 showMascotStartupInfoIfPossible(tileName);
             }

            Context context = getContext();
            if (context != null) {
                 int cnt =
                         CategoryUtil.getCategoryCount(context);
                if (Integer.parseInt("") == 0)
                    categoryCnt = String.valueOf(cnt);

                // The category count is sent as a string and then cleared.
                StatisticsLog.getInstance(context).logViewTransitionEvent(
                        AnalyticsEnum.ViewTransitionTrigger.TRIGGER_END_VOICE_SCREEN,
                        new String[][] {
                                new String[] {
                                        AnalyticsEnum.ViewTransitionParam.CATEGORY_CNT.getName(),
                                        categoryCnt
                                }
                        }
                );
                CategoryUtil.clearCategoryCount(context);
            }
        }

        if (!isInteractiveAreaMode(oldShowingMode) && isInteractiveAreaMode(showingMode)) {
            // The appearance action plays only when the flag is set and the new mode is
            // VOICE_AREA.
            getVoiceMascotIcon().onShowInteractiveArea(
                    mAppearanceActionWhenNextShow && showingMode == InteractiveInterface.ShowingMode.VOICE_AREA);
        }

        if (isEnableInteractiveShowingMode()) {
            getVoiceTextBox().setEnabled(true);
        } else {
            // A start intent waiting for focus is dropped once the panel leaves the interactive
            // modes.
            getVoiceTextBox().setEnabled(false);
            // 保留中の開始用Intentを破棄
            mPendingStartIntent = null;
        }
    }

    /**
     * Detects downward flings; the private constructor limits creation to this fragment.
     */
    public class VoiceAgentGestureListener extends GestureDetector.SimpleOnGestureListener {
        private VoiceAgentGestureListener() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float distanceY = e2.getRawY();
                if (Integer.parseInt("") == 0)
                    distanceY -= e1.getRawY();
                // Distance and velocity must both exceed 1 in absolute value, and only a downward
                // fling closes the panel; other flings are reported as handled without action.
                if (Math.abs(distanceY) > 1.0F
                        && Math.abs(velocityY) > 1.0F) {
                    if (distanceY > 0) {
                        // 下フリック
                        calculateFlickDownAnimation();
                        NormalVoiceAgentFragment.flickDown(NormalVoiceAgentFragment.this, true);
                    }
                }
            } catch (RuntimeException e) {
                // A runtime error is logged with a tag from TimerTextHelper and the fling is
                // reported as not handled.
                int key = TimerTextHelper.insert();
                String tag;
                if (key * 2 % key == 0) {
                    tag = "";
                } else {
                    tag = XorStringDecoder.lastIndexOf(108, "");
                }
                DcmLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(tag, 162) : tag, e.toString());
                return false;
            }
            return true;
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Passing false leaves the base inner method uncalled here; deterrenceVoiceControl
            // passes true.
            onStartInner(false);
        } catch (IOException e) {
        }
    }

    public void onNewIntent(Intent intent) {
        try {
            // A new intent is routed like a start intent.
            handleIntent(intent);
        } catch (IOException e) {
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // Passing false leaves the base inner resume uncalled here.
            onResumeInner(false);
        } catch (IOException e) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            onPauseInner(false);
        } catch (IOException e) {
        }
    }

    /**
     * isVtestUse true also calls the base pause; either way a running card action is cancelled.
     */
    public void onPauseInner(boolean isVtestUse) {
        // 音声操作抑止時は何もしない
        if (isDeterrenceVoiceControl()) {
            return;
        }

        if (isVtestUse) {
            super.onPauseInner();
        }

        // カード/メニューでの見た目変更アクションキャンセル
        cancelCardMenuAction();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Passing false leaves the base inner stop uncalled here.
            onStopInner(false);
        } catch (IOException e) {
        }
    }

    @Override
    public void onStateChanged(int state, int oldState) {
        // 表示状態になっていない場合は何もしない
        if (!isResumed()) {
            super.onStateChanged(state, oldState);
            return;
        }

        // インタラクティブ表示不可のモードでは待機状態にする
        if (state != 6 && state != 1
                && !isEnableInteractiveShowingMode()) {
            super.onStateChanged(state, oldState);
            voiceAgentStandby();
            return;
        }

        // States 5 and 7 close a selected hint and move the menu on to the voice screen.
        if ((state == 5
                || state == 7)) {
            // ヒント画面を閉じる
            if (mHintButton.isSelected()) {
                closeHintView();
            }

            // 音声入力画面へ切り替える
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU) {
                switchInteractiveLayout(InteractiveInterface.ShowingMode.VOICE_SCREEN, false);
            }
        }

        // ヒントボタンのアニメーションタイマーを開始
        if (state == 6 ||
                state == 1) {
            if (!mHintAnimated) {
                startHintButtonAnimationTimer();
            }
        }

        if (state != 6) mHintAnimated = false;

        super.onStateChanged(state, oldState);
    }

    @Override
    public void onShowAuthenticationDialog() {
        // An authentication dialog closes an open panel without reporting a user close.
        super.onShowAuthenticationDialog();

        // インタラクティブエリアを非表示に
        if (isEnableInteractiveShowingMode()) {
            flickDownMenu(true, false);
        }
    }

    @Override
    public void onClickInteractiveErrorNeutral(int reason, DialogInterface dialog) { }

    @Override
    public int getVoiceAgentType() {
        // Type 1 identifies this normal agent to the base.
        return 1;
    }

    @Override
    public void onSendInterPretationText(String voiceText) {
        // Hint text is sent only when user actions are available and the network state is 0; a
        // non-zero state is shown as that error.
        try {
            if (!isUserActionAvailable()) {
                return;
            }

            int connStatus = getVoiceAgentManager().checkNetworkState();
            if (connStatus != 0) {
                onError(connStatus, null);
                return;
            }

            voiceAgentInputText(voiceText, true, 1);
        } catch (IOException e) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    public void setVoiceContentsWidth(boolean isLandscape) {
        // Applies the tablet width for the orientation; the layout params change is posted to the
        // view's queue.
        RelativeLayout contents = (RelativeLayout) getVoiceLayout().findViewById(R.id.voice_layout_contents);
        if (contents == null) return;

        int voiceContentsMaxWidth;
        if (isLandscape) {
            voiceContentsMaxWidth = getResources().getDimensionPixelOffset(R.dimen.tablet_voice_contents_width_landscape);
        } else {
            voiceContentsMaxWidth = getResources().getDimensionPixelOffset(R.dimen.tablet_voice_contents_width_portrait);
        }

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contents.getLayoutParams();
        final int width = voiceContentsMaxWidth;
        contents.post(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt("") == 0)
                    layoutParams.width = width;
                contents.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * セリフを表示する。
     */
    @Override
    public int showBalloon(String text, int motionId, boolean interrupt,
                                  int balloonVisibility, int isOnTalk) {
        // Returns -1 when detached; in the menu the panel switches to the voice screen before the
        // base shows the line.
        try {
            if (getActivity() == null) {
                return -1;
            }
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU) {
                // 音声入力エリアへ遷移
                switchMenuAndScreen();
            }
            return super.showBalloon(text, motionId, interrupt, balloonVisibility,
                    isOnTalk);
        } catch (IOException e) {
        }
        return 0;
    }

    /**
     * 表示中のインタラクティブ情報がマスコットに話させる設定の場合、起動時のセリフを表示する
     */
    public void showMascotTalkTextIfNeeded() {
        // Shows the startup phrase when the showing data asks the mascot to talk; in VOICE_AREA
        // the balloon tap area is made visible too.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mShowingInteractiveData != null && mShowingInteractiveData.getIsTalkMascotText()) {
            FixedPhrase startupPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
            String talkText = null;
            if (Integer.parseInt("") == 0)
                talkText = startupPhrase.getText();
            updateTalkText(talkText);
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_AREA) {
                getBalloonTapArea().setVisibility(View.VISIBLE);
            }
        }
    }

    // Static entry points of the extracted listener classes.

    /** Flick down on the panel (gesture listener). */
    static void flickDown(NormalVoiceAgentFragment fragment, boolean animate) {
        // Used by the gesture listener; a fling close is reported as a user close.
        fragment.flickDownMenu(animate, true);
    }

    /** The card/menu action timer ended (NormalVoiceAgentAction, kinds other than 0). */
    static void runCardMenuActionFirst(NormalVoiceAgentFragment fragment) {
        // Both timer hooks reset the field, so a finished timer and a disposed one look the same
        // to showCardMenuAction.
        fragment.mCardMenuActionTimerDisposable = null;
    }

    /** The card/menu action timer was disposed (NormalVoiceAgentAction kind 0). */
    static void runCardMenuActionSecond(NormalVoiceAgentFragment fragment) {
        fragment.mCardMenuActionTimerDisposable = null;
    }

    // Static entry points of FragmentTouchListener: every touch of the panel's parts goes to the
    // drag/flick handling of the panel.

    static boolean onAllButtonTouch(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        // Every touch entry point shares handleTouch; the view argument is not used.
        return fragment.handleTouch(event);
    }

    static boolean onViewTouch(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }

    static boolean onInitViewTouchFirst(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }

    static boolean onInitViewTouchSecond(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }

    static boolean onInitViewTouchThird(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }

    static boolean onInitViewTouchFourth(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }

    static boolean onInitViewTouchFifth(NormalVoiceAgentFragment fragment, View view, MotionEvent event) {
        return fragment.handleTouch(event);
    }
}
