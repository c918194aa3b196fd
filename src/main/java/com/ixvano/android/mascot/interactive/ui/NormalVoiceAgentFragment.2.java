package com.ixvano.android.mascot.interactive.ui;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;

/**
 * Voice agent fragment that builds its own show and hide animations and receives the callbacks of
 * several of them itself, so its animation callbacks must tell them apart by instance.
 */
public class NormalVoiceAgentFragment extends VoiceAgentFragment
        implements HintViewFragment.OnInterPretationListener, HintViewFragment.OnHintViewErrorListener,
        Animation.AnimationListener {
    private AnimationSet mVoiceMenuUpAnimation;
    private AlphaAnimation mVoiceMenuAlphaUpAnimation;
    private TranslateAnimation mVoiceMenuTranslateUpAnimation;
    private Animation mHintButtonDismissAnimation;

    private AnimationSet mVoiceBackgroundUpAnimation;
    private TranslateAnimation mVoiceBackgroundTranslateUpAnimation;
    private AlphaAnimation mVoiceBackgroundAlphaUpAnimation;

    private TranslateAnimation mVoiceBalloonInfoTranslateUpAnimation;
    private AlphaAnimation mVoiceBalloonInfoAlphaUpAnimation;
    private AnimationSet mVoiceBalloonInfoUpAnimation;
    /**
     * Pixel distance the balloon moves up while fading out; read only when initAnimation builds
     * the animation, so set it first.
     */
    private int mVoiceBalloonInfoSlideUp;

    private TranslateAnimation mVoiceInputTranslateUpAnimation;
    /**
     * Pixel distance the input and icon rise from; like the balloon distance, later changes do not
     * reach animations already built.
     */
    private int mVoiceInputLayoutSlideUp;
    private TranslateAnimation mVoiceIconTranslateUpAnimation;

    private TranslateAnimation mVoiceLayoutTranslateDownAnimation;
    private AlphaAnimation mVoiceLayoutAlphaDownAnimation;
    private AnimationSet mVoiceLayoutDownAnimation;
    private AnimationSet mVoiceLayoutCloseAnimation;

    private ObjectAnimator mVoiceAreaLowerEndFadeInAnimator;
    private ObjectAnimator mVoiceAreaLowerEndFadeOutAnimator;

    private AnimationSet mVoiceAreaShowAnimation;
    private TranslateAnimation mVoiceAreaTranslateShowAnimation;
    private AlphaAnimation mVoiceAreaAlphaShowAnimation;

    // Builds the show and hide animations for the menu, balloon, input, icon, layout and area views.
    private void initAnimation() {
        setVoiceHideMenuAnimation(createAnimation(R.anim.voice_hide_menu, true));
        setVoiceShowScreenAnimation(createAnimation(R.anim.voice_show_screen_after_hide_menu, true));
        // Same resource as the hide-menu animation, but a separate instance, so the hint button
        // can run it while the menu runs its own.
        mHintButtonDismissAnimation =
                createAnimation(R.anim.voice_hide_menu, false);

        mVoiceBackgroundUpAnimation = new AnimationSet(true);
        // Starts half the parent's height lower and ends in place; with a 1000 px parent it rises
        // from 500 px down.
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
        // The set's duration is pushed to both children, so the slide and the fade both last 400
        // ms.
        mVoiceBackgroundUpAnimation.setDuration(400);

        // Background, balloon and layout-down animations all report to this fragment, so callbacks
        // must compare the animation instance.
        mVoiceBackgroundUpAnimation.setAnimationListener(this);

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
        // The menu starts 75 ms after the background and ends at 275 ms, well inside the
        // background's 400 ms.
        mVoiceMenuUpAnimation.setStartOffset(75);

        mVoiceBalloonInfoUpAnimation = new AnimationSet(true);
        // Moves up by the slide distance while the alpha below fades it out.
        mVoiceBalloonInfoTranslateUpAnimation = new TranslateAnimation(0, 0, 0, -mVoiceBalloonInfoSlideUp);
        mVoiceBalloonInfoTranslateUpAnimation.setFillAfter(false);
        mVoiceBalloonInfoTranslateUpAnimation.setInterpolator(new DecelerateInterpolator());
        mVoiceBalloonInfoAlphaUpAnimation = new AlphaAnimation(1, 0);
        mVoiceBalloonInfoUpAnimation.addAnimation(mVoiceBalloonInfoTranslateUpAnimation);
        mVoiceBalloonInfoUpAnimation.addAnimation(mVoiceBalloonInfoAlphaUpAnimation);
        mVoiceBalloonInfoUpAnimation.setDuration(200);
        
        mVoiceBalloonInfoUpAnimation.setAnimationListener(this);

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

        mVoiceLayoutDownAnimation = new AnimationSet(true);
        // Mirror of the rise: drops half the parent's height while fading, speeding up toward the
        // end.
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
        // Same object, not a copy: changing one changes the other, and callbacks cannot tell them
        // apart.
        mVoiceLayoutCloseAnimation = mVoiceLayoutDownAnimation;

        mVoiceAreaShowAnimation = new AnimationSet(true);
        // All deltas are zero, so this set only fades in.
        mVoiceAreaTranslateShowAnimation = new TranslateAnimation((float) 0,
                (float) 0, (float) 0, (float) 0);
        mVoiceAreaAlphaShowAnimation = new AlphaAnimation(0, 1);
        mVoiceAreaShowAnimation.addAnimation(mVoiceAreaTranslateShowAnimation);
        mVoiceAreaShowAnimation.addAnimation(mVoiceAreaAlphaShowAnimation);
        mVoiceAreaShowAnimation.setDuration(200);

        // Both animators hold the layout returned now; a layout replaced later is not animated.
        final RelativeLayout layout = getVoiceLayout();
        mVoiceAreaLowerEndFadeOutAnimator =
                ObjectAnimator.ofFloat(layout, View.ALPHA, 1, 0f);
        mVoiceAreaLowerEndFadeOutAnimator.setDuration(300);
        final RelativeLayout voiceLayout = getVoiceLayout();
        mVoiceAreaLowerEndFadeInAnimator =
                ObjectAnimator.ofFloat(voiceLayout, View.ALPHA, 0f, 1);
        mVoiceAreaLowerEndFadeInAnimator.setDuration(300);
    }
}
