package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import io.reactivex.rxjava3.disposables.Disposable;

public class NormalVoiceAgentFragment extends VoiceAgentFragment
        implements HintViewFragment.OnInterPretationListener,
        HintViewFragment.OnHintViewErrorListener,
        Animation.AnimationListener {
    FrameLayout mHintFrame = null;
    private float mMovedDistance;
    private View mBottomBar = null;
    boolean mHintAnimated = false;
    private int mMinHeight;
    private ObjectAnimator mVoiceAreaLowerEndFadeInAnimator;
    private ObjectAnimator mVoiceAreaLowerEndFadeOutAnimator;
    View mHintButton;
    private AnimationSet mVoiceLayoutFlickDownAnimation;
    private AnimationSet mVoiceLayoutCloseAnimation;
    private Disposable mCardMenuActionTimerDisposable = null;
    private boolean mIsDuringFlickDownAnimation = false;

    private void updateTalkTextDisplay(final boolean recDisplay) {
        try {
            if (!isEnableInteractiveShowingMode()) {
                getBalloonTapArea().setVisibility(recDisplay ? View.VISIBLE : View.GONE);
                getBalloonTapArea().setClickable(recDisplay);
            }
        } catch (IOException ignore) {

        }
    }


    public void calculateFlickDownAnimation() {
        final long flickDuration = 200L * (long) (getMaxHeight() - mMovedDistance) / getMaxHeight();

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

        Animation hideFade = new AlphaAnimation(getVoiceLayout().getAlpha(), 0.0f);

        mVoiceLayoutFlickDownAnimation.addAnimation(hide);
        mVoiceLayoutFlickDownAnimation.addAnimation(hideFade);
        mVoiceLayoutFlickDownAnimation.setAnimationListener(this);
        mVoiceLayoutFlickDownAnimation.setDuration(duration);

        mVoiceLayoutCloseAnimation = mVoiceLayoutFlickDownAnimation;
    }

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

    public void addHintViewFragment() {
        FragmentManager fm = getFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.hint_frame, new HintViewFragment(), XorStringDecoder.lastIndexOf(75, "")).commitAllowingStateLoss();
    }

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
                        onFlickBottom(false);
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

}
