package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class NormalVoiceAgentFragment extends VoiceAgentFragment implements HintViewFragment.OnInterPretationListener, HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {
    FrameLayout mHintFrame;

    private ViewGroup mAssistButton;
    View mHintButton;
    private AnimationSet mVoiceBalloonInfoUpAnimation;
    private AnimationSet mVoiceBackgroundUpAnimation;
    private TranslateAnimation mVoiceIconTranslateUpAnimation;
    private TranslateAnimation mVoiceInputTranslateUpAnimation;
    private AnimationSet mVoiceMenuUpAnimation;
    private View mBottomBar = null;
    private boolean mIsDuringFlickDownAnimation = false;
    private float mMovedDistance;
    private int mVoiceInputLayoutSlideUp;

    private AnimationSet mVoiceLayoutCloseAnimation;
    private AnimationSet mVoiceLayoutBackAnimation;
    private TranslateAnimation mVoiceLayoutTranslateBackAnimation;
    private AlphaAnimation mVoiceLayoutAlphaBackAnimation;
    boolean mHintAnimated = false;

    private InteractiveData mShowingInteractiveData = null;

    public void flickUpInteractive(boolean startMakeVoiceInputAnimation) {
        Context attachedActivity = getActivity();
        // Returns before any mode or view change, so a detached fragment is left untouched.
        if (attachedActivity == null) {
            // Activity がすでにデタッチされている場合以外 null にはならない
            return;
        }

        // True opens the menu with the input assist list; false opens the plain interactive
        // screen.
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
        // Only the mascot icon keeps an upward offset; the input controls are reset to their
        // resting position.
        mascotIcon.setTranslationY(-mVoiceInputLayoutSlideUp);
        getVoiceTextBox().setTranslationY(0);
        getVoiceChangeIme().setTranslationY(0);
        getVoiceMicro().setTranslationY(0);
        getVoiceTitleLayout().setVisibility(View.VISIBLE);

        setBackground();
        getVoiceBackground().startAnimation(mVoiceBackgroundUpAnimation);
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

        // Any running property animation on the mic is cancelled so it does not fight the view
        // animation started next.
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
        // The partner name stays null when there is no shown data, the tab is not a partner tab or
        // no partner info is found.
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
                // Reset before the timer starts, so the hint animation can run again on each open.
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
        // With no file to load, or when loading fails, the mascot view is switched. When no DB
        // entry matches, loading is reported complete with nulls.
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

        // Passes false only when attached to the mascot room.
        getVoiceMascotIcon().onShowInteractiveMenu(getAttachedScreen() != AttachedScreen.MASCOT_ROOM);

        if (startMakeVoiceInputAnimation) {
            getVoiceInteractiveMenuView().showFirstWord(getCurrentContentCfdId(), getMascotContentManager());
        }

        if (DeviceUtils.isTabletMode(attachedActivity)) {
            setVoiceContentsWidth(DeviceUtils.isLandscape(attachedActivity));
            showRightWing();
        }
    }

    public void flickDownMenu(boolean animate, boolean updateScSetting) {
        // Does nothing unless the current showing mode allows closing.
        if (!isEnableInteractiveShowingMode()) {
            return;
        }

        if (animate) {
            // The flag and snapshot are set before the mode changes to VOICE_AREA, so the close
            // animation starts from a frozen mascot image.
            mIsDuringFlickDownAnimation = true;
            getVoiceMascotIcon().showSnapshot();
        }
        setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);

        if (animate) {
            getBalloonTapArea().setVisibility(View.GONE);
            getVoiceLayout().startAnimation(mVoiceLayoutCloseAnimation);
        } else {
            // Without animation the layout is switched to its closed state at once.
            changeLayoutToClose();
        }

        clearStoreReviewData();
        clearStartUpInfo();
        clearInputAssistInfo();
        // The user-close notification is sent only when updateScSetting is true.
        if (updateScSetting) {
            notifyOnClosedByUserOperation();
        }
    }

    /**
     * Order mirrors itself: when suppressing, the inner pause and stop run before the flag is set;
     * when releasing, the flag is cleared before the inner start and resume. Both are skipped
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

    public void flickBackMenu() {
        // The view-level offset and alpha go back to rest first, so the animation alone carries
        // the view from the dragged position back to 0.
        getVoiceLayout().setTranslationY(0);
        getVoiceLayout().setAlpha(1.0f);
        mVoiceLayoutBackAnimation = new AnimationSet(true);
        mVoiceLayoutTranslateBackAnimation = new TranslateAnimation(0, 0, mMovedDistance, 0);
        mVoiceLayoutTranslateBackAnimation.setFillAfter(true);
        mVoiceLayoutTranslateBackAnimation.setInterpolator(new DecelerateInterpolator());
        // Start alpha fades with drag distance, e.g. maxHeight 1000 and mMovedDistance 250 give
        // (500 - 250) / 500 = 0.5; a drag of half the height starts fully transparent.
        mVoiceLayoutAlphaBackAnimation = new AlphaAnimation(((float)getMaxHeight() / 2 - mMovedDistance) / ((float)getMaxHeight() / 2), 1.0f);
        mVoiceLayoutBackAnimation.addAnimation(mVoiceLayoutTranslateBackAnimation);
        mVoiceLayoutBackAnimation.addAnimation(mVoiceLayoutAlphaBackAnimation);
        // The set's 200 ms duration applies to both the slide and the fade.
        mVoiceLayoutBackAnimation.setDuration(200L);
        // This fragment receives the end callbacks of the back animation.
        mVoiceLayoutBackAnimation.setAnimationListener(this);
        getVoiceLayout().startAnimation(mVoiceLayoutBackAnimation);
    }

    @Override
    public ViewGroup getLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the caller adds the returned view.
        return (ViewGroup) inflater.inflate(R.layout.interactive_normal, container, false);
    }
}
