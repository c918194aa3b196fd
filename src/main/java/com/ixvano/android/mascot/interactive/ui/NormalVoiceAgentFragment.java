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

/*
 * Voice agent fragment for the normal screen: handles swipe and flick gestures
 * on the voice area, the hint button animation and start intents.
 */
public class NormalVoiceAgentFragment extends VoiceAgentFragment implements
        HintViewFragment.OnInterPretationListener, HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {

    private static final String TAG = "ui";
    private static final String CLASS = "NormalVoiceAgentFragment";
    private static final boolean UI_LOG = false;

    public static final float HINT_VIEW_MAX_ALPHA = 1.0f;
    public static final float HINT_VIEW_MIN_ALPHA = 0.0f;

    FrameLayout mHintFrame = null;

    private ViewGroup mAssistButton;

    private boolean mIsPullUp;
    private float mFirstY;
    private float mScrollY;
    private float mFirstScrollY;
    private float mMovedDistance;
    private int mMaxPullDistance;
    private int mMinHeight;
    private Handler mFlickHandler;
    private int mVoiceInputLayoutSlideUp;
    private int mVoiceBalloonInfoSlideUp;

    private Animation mHintButtonDismissAnimation;
    View mHintButton;

    private static final int START_ANIMATION_HINT_BUTTON_DELAY_TIME = 3000;

    private View mBottomBar = null;

    private boolean mHintViewAnimating = false;
    private static final float HINT_VIEW_MIN_TRANSLATION = 0;
    private static final int HINT_VIEW_TRANSLATION = 6;
    private static final long HINT_VIEW_SHOW_DURATION = 400;

    private static final long HINT_VIEW_CLOSE_DURATION = 400;

    private static final int HINT_ANIMATION_COUNT = 5;

    //Animation
    private AnimationSet mVoiceLayoutDownAnimation;
    private TranslateAnimation mVoiceLayoutTranslateDownAnimation;
    private AlphaAnimation mVoiceLayoutAlphaDownAnimation;
    private AnimationSet mVoiceLayoutBackAnimation;
    private TranslateAnimation mVoiceLayoutTranslateBackAnimation;
    private AlphaAnimation mVoiceLayoutAlphaBackAnimation;
    private AnimationSet mVoiceLayoutCloseAnimation;
    private AnimationSet mVoiceLayoutFlickDownAnimation;
    private AnimationSet mVoiceAreaShowAnimation;
    private TranslateAnimation mVoiceAreaTranslateShowAnimation;
    private AlphaAnimation mVoiceAreaAlphaShowAnimation;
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
     * Bound to the looper of the thread that builds the fragment, so hint runnables run on that
     * thread.
     */
    private Handler mHintHandler = new Handler(Looper.myLooper());

    AnimatorSet mHintButtonAnimator = null;
    boolean mHintAnimated = false;
    int mHintAnimationCount = 0;

    private Runnable mStartAnimationHintButton = new Runnable() {

        @Override
        public void run() {
            // Plays the hint button animation at most HINT_ANIMATION_COUNT (5) times per fragment.
            // After that, or while no animator is set, mHintAnimated is false.
            if (mHintAnimationCount < HINT_ANIMATION_COUNT && mHintButtonAnimator != null) {
                mHintButtonAnimator.start();
                mHintAnimationCount += 1;
                mHintAnimated = true;
            } else {
                mHintAnimated = false;
            }
        }
    };

    private InteractiveData mContentInteractiveData = null;
    private InteractiveData mOneShotInteractiveData = null;
    private InteractiveData mShowingInteractiveData = null;
    private boolean mAppearanceActionWhenNextShow = false;

    private String mDefaultFirstWord = null;
    private String mAlarmFirstWord = null;

    private Disposable mCardMenuActionTimerDisposable = null;
    private String mTabId = "";

    private static final int SCALED_TOUCH_SLOP = 10;
    private static final int CARD_MENU_ACTION_TIME = 1200;
    private static final int FLICK_DELAY_TIME = 50; //ms

    private Intent mPendingStartIntent = null;

    private static final int VOICE_FLICK_DOWN_ANIMATION_DURATION = 200;

    private boolean mIsDuringFlickDownAnimation = false;

    private BroadcastReceiver mTutorialCharTapReceiver = null;

    private BroadcastReceiver createTutorialCharTapReceiver() {
        return new BroadcastReceiver() {

            // A character tap during the tutorial is handled the same way as a tap on the
            // character icon.
            @Override
            public void onReceive(Context context, Intent intent) {
                onClickCharaIcon();
            }
        };
    }

    /**
     * Loads the animation from the resource and sets its repeat count to 0, so it plays once. With
     * isListener, this fragment gets the start, end and repeat callbacks.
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
     * Returns true, consuming the event, only while swipe-down is enabled and the voice layout is
     * moved off its rest position; otherwise the event is left for other handlers.
     */
    private boolean handleTouch(MotionEvent event) {
        GestureDetector voiceAgentGestureDetector;
        boolean triggerDownMenu;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the distance stays right while the layout
                // itself moves under the finger.
                mFirstY = event.getRawY();

                mFirstScrollY = mScrollY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isEnableSwipeDown()) {
                    float y = event.getRawY();
                    if (Integer.parseInt("0") == 0) {
                        y -= mFirstY;
                    }
                    mMovedDistance = y;

                    // An upward release counts as zero distance, so it always takes the pull-back
                    // path.
                    if (y < 0) {
                        mMovedDistance = 0;
                    }

                    // Only a release further down than mMaxPullDistance flicks the menu down; a
                    // release at exactly that distance or shorter snaps the layout back.
                    if (mMovedDistance > mMaxPullDistance) {
                        mIsPullUp = false;
                        calculateFlickDownAnimation();

                    } else {
                        mIsPullUp = true;

                    }
                    // The flick is posted 50 ms later instead of run inline, so the gesture
                    // detector below gets this event first. The runnable does nothing if the
                    // interactive area is showing by then.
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
                        // Alpha fades linearly over the first half of the max height. With a max
                        // height of 800, half is 400: y = 100 gives (400 - 100) / 400 = 0.75, and
                        // beyond 400 the layout is fully transparent.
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
        if (isEnableSwipeDown()) {
            voiceAgentGestureDetector = getVoiceAgentGestureDetector();
            if (Integer.parseInt("0") == 0) {
                voiceAgentGestureDetector.onTouchEvent(event);
            }

            // Any remaining offset means a drag is in progress. The assist button's pressed state
            // is cleared in a later post so it is not reset before the framework applies its own
            // pressed handling for this event.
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
     * The pending fade-in is cancelled first so it cannot show the area again after this hide.
     */
    private void hideInteractiveArea(boolean isAnimation) {
        cancelInteractiveAreaFadeInAnimation();
        if (isAnimation) {
            // If the fade-out is already running, it is not restarted and its earlier end listener
            // still applies.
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
                                // The mode is checked again on end because a show request during
                                // the fade can change it. Views are set to GONE only if the area
                                // is still meant to be hidden.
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
        // The mode is set right away, before the fade ends, so the end check above sees VOICE_GONE
        // unless something showed the area in the meantime.
        setShowingMode(InteractiveInterface.ShowingMode.VOICE_GONE);
    }

    /**
     * Returns the start kind value when the activity's intent carries it, else null.
     */
    private String getStartKindValue() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        String state = null;
        int insert = TimerTextHelper.insert();
        if (intent.hasExtra(TimerTextHelper.insert(insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(6, "`ck:0mm<?5 \"+*.&$&,#,.%y$-44093gbc28:nh") : "*?!\"", 76))) {
            int insert1 = TimerTextHelper.insert();
            state = TimerTextHelper.insert(insert1 * 3 % insert1 != 0 ? TimerTextHelper.insert("\u001f;##n;84r7!9:w=8(/4}:(emnjjb<", 106) : "#'", 51);
        }
        return state;
    }

    private void handleIntent(Intent intent) {

        Activity activity = getActivity();
        // Cleared first so an older deferred intent is never replayed once a newer one has been
        // handled, even if this one returns early.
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

        // While the agent is changing, the intent is dropped. A voice-assist trigger still
        // restarts always-on recognition so that path is not lost.
        if (isChangingInteractiveAgent()) {
            if (appTrigger == AppUtils.Trigger.VOICE_ASSIST) {
                AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(activity);
            }
            return;
        }

        // Another, non-interactive dialog takes priority and the intent is dropped in the same
        // way. Otherwise any interactive dialogs are dismissed before the voice menu is shown.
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
                AlwaysVoiceRecognitionService.VoiceAssistIntentType intentType = AlwaysVoiceRecognitionService.getVoiceAssistIntentType(intent);
                switch (intentType) {
                    case REQUEST_BLUETOOTH_ONESHOT:
                        // One-shot Bluetooth requests also turn on continual recognition, but only
                        // on terminals that support always-on one-shot.
                        if (VoiceAssistUtils.isAlwaysOneShotEnableTerminal(getActivity())) {
                            setContinuallyRecognition(true);
                        }
                        voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
                        break;
                    case REQUEST_BLUETOOTH:
                        voiceAgentStart(true, VoiceAgentManager.MicroPath.BLUETOOTH);
                        break;
                    // These request types do not start the agent; they report error codes 4 and 3.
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
                // A character tap only brings the voice menu back; it never starts recognition.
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
                // Without window focus the start is deferred by keeping the intent in
                // mPendingStartIntent instead of starting the agent now.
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
     * Runs after the release delay. Whether the layout snaps back or flicks down depends on
     * mIsPullUp, which the ACTION_UP handling sets.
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
}
