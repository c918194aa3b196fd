package com.ixvano.android.mascot.interactive.ui;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;

/**
 * Voice agent screen that switches between the menu and the voice screen with animations, and
 * handles hint view interpretation and error callbacks.
 */
public class NormalVoiceAgentFragment extends VoiceAgentFragment implements HintViewFragment.OnInterPretationListener,
        HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {

    private AnimationSet mVoiceBalloonInfoUpAnimation;

    private AnimationSet mVoiceBackgroundUpAnimation;

    private AnimationSet mVoiceAreaShowAnimation;

    private AnimationSet mVoiceLayoutDownAnimation;

    private AnimationSet mVoiceLayoutCloseAnimation;

    View mHintButton;
    FrameLayout mHintFrame = null;
    private View mBottomBar = null;
    private InteractiveData mShowingInteractiveData = null;

    private Intent mPendingStartIntent = null;

    private boolean mIsDuringFlickDownAnimation = false;


    @Override
    public UIViewControl.WaitingUnlockKeyguardState getWaitingUnlockKeyguardState() {
        // This fragment never waits for the keyguard to be unlocked.
        return UIViewControl.WaitingUnlockKeyguardState.NONE;
    }

    @Override
    public void initView() {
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

        getVoiceMascotIcon().init(getMascotContentManagerInstance(), hashCode());
        getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon_tap_area).setOnClickListener(this);

        // テキスト入力補助用カスタムビューのイベント設定
        mHintButton = getLayoutVoiceAgent().findViewById(R.id.hintButton);
        mHintButton.setOnClickListener(this);

        mHintFrame = (FrameLayout) getLayoutVoiceAgent().findViewById(R.id.hint_frame);
        mHintFrame.setOnClickListener(this);

        addHintViewFragment();

        mBottomBar = getLayoutVoiceAgent().findViewById(R.id.bottomBar);

        // Each touchable view gets its own listener with a distinct number.
        getScrollView().setOnTouchListener(new FragmentTouchListener(this, 1));

        getVoiceCloseButton().setOnTouchListener(new FragmentTouchListener(this, 6));

        getVoiceMascotIcon().setOnTouchListener(new FragmentTouchListener(this, 2));

        getLayoutVoiceAgent().findViewById(R.id.voice_mascot_icon_tap_area).setOnTouchListener(new FragmentTouchListener(this, 5));

        mHintButton.setOnTouchListener(new FragmentTouchListener(this, 4));
        mHintFrame.setOnTouchListener(new FragmentTouchListener(this, 3));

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
        try {
            // Outside the interactive showing mode, user actions are refused without asking the
            // superclass.
            if (!isEnableInteractiveShowingMode()) {
                return false;
            }
            return super.isUserActionAvailable();
        } catch (Exception e) {
            // Returns null, not false, when the check throws, so callers must handle a third
            // "unknown" result.
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Agent, start-up and input-assist info are set before super.onActivityCreated, and the
        // close layout only after it returns; keep this order.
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
        if (isHasWindowFocus) {
            // The pending intent is not cleared here, so it is handled again on every focus gain
            // until something else resets it.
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
        // A null animation is ignored rather than matched against the fields, which may themselves
        // be null.
        if (animation == null) { return; }
        if (animation == getVoiceHideMenuAnimation()) {
            // The switch happens only if the mode is still VOICE_MENU, so a mode change during the
            // hide animation leaves the views as they are.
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
            // Cleared here and set in onAnimationStart; if the end callback never arrives, the
            // flag stays true.
            mIsDuringFlickDownAnimation = false;
            if (isInteractiveAreaMode(getShowingMode())) {
                changeLayoutToClose();
                getVoiceMascotIcon().startAnimation(mVoiceAreaShowAnimation);
                // The balloon tap area is animated only while visible, so a hidden area stays
                // hidden.
                if (getBalloonTapArea().getVisibility() == View.VISIBLE) {
                    getBalloonTapArea().setAnimation(mVoiceAreaShowAnimation);
                }
            }

            // From here on, the close animation is the same set as the flick-down animation.
            mVoiceLayoutCloseAnimation = mVoiceLayoutDownAnimation;

            // false reports a finished flick down; the background-up branch reports true.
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
        // The view is made visible at the start, so the show animation plays on a visible view.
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
        // Only error type 2 finishes the activity; every other type is ignored.
        switch (errorType) {
            case 2:
                try {
                    Activity activity = getActivity();
                    // getActivity() returns null once the fragment is detached, and then there is
                    // nothing to finish.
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

}
