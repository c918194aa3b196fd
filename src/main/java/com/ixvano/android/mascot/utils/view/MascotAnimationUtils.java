/*
 * Static helpers that build view animations with fixed timings. One fades the mascot view to a
 * target alpha after a delay. Another fades a loading frame found inside a parent view over 500
 * ms. A third returns two speech-result animators without starting them: one runs a property from
 * 0 to 1, and one slides a pixel offset back to 0 while slowing down. The two fade helpers do
 * nothing when the activity is null, and callers start the returned animators themselves.
 */
package com.ixvano.android.mascot.utils.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.pixel.PixelUtils;

import java.util.ArrayList;

public class MascotAnimationUtils {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Fade length in ms used by fadeAnimationCenterImage; the loading-frame fade uses the separate
     * 500 ms constant instead.
     */
    public static final int FADE_ANIMATION_TIME = 200;

    /** FadeInアニメーション 初期値 */
    public static final float FADE_ANIMATION_MIN_ALPHA = 0f;
    
    /** FadeInアニメーション 終了値 */
    public static final float FADE_ANIMATION_MAX_ALPHA = 1f;
    
    /** 読込中アニメーション再生開始までの遅延時間(ms) */
    public static final long LOADING_FADE_ANIMATION_START_DELAY_TIME = 100L;

    /** トレーニング設定の表示アニメ時間 */
    public static final long TRAINING_SETTING_FADE_IN_DURATION = 500L;

    /** 音声認識関連のアニメーション */
    private static final long SPEECH_RESULT_FADE_IN_TIME = 333L;

    public static final long SPEECH_RESULT_DISPLAY_TIME = 667L;

    /**
     * Distance in dp, not pixels; getListAnimations converts it with PixelUtils.getPixelByDip on
     * each call, so the offset follows the screen density.
     */
    private static final int SPEECH_RESULT_TRANSLATION_DISTANCE = 10;

    /**
     * マスコット表示をフェードイン・フェードアウトアニメーションさせる。
     * 
     * @param activity
     * @param charaImageView マスコット
     * @param delay アニメーション開始遅延時間(ms)
     * @param targetAlpha アニメーション終了値
     * @param listener Animationリスナー
     */
    public static void fadeAnimationCenterImage(Activity activity, View charaImageView, long delay, float targetAlpha, Animator.AnimatorListener listener) {
        // Activity終了時は何もしない
        if (activity == null) {
            return;
        }
        if (charaImageView == null) {
            return;
        }

        // animate() returns the view's own ViewPropertyAnimator, so settings such as the listener
        // stay on it for later animations of this view; passing a null listener clears one set by
        // an earlier call.
        ViewPropertyAnimator charaAnim = charaImageView.animate();
        charaAnim.alpha(targetAlpha);
        charaAnim.setDuration(FADE_ANIMATION_TIME);
        // The delay in ms runs before the 200 ms fade, so a delay of 100 means the fade ends about
        // 300 ms after start().
        charaAnim.setStartDelay(delay);
        charaAnim.setListener(listener);
        charaAnim.start();
    }

    /**
     * Fades the image_loading_frame child of parent to targetAlpha over
     * TRAINING_SETTING_FADE_IN_DURATION; parent must be non-null and must contain that id.
     */
    public static void fadeAnimationLoadingOfTrainingSet(Activity activity, View parent, float targetAlpha) {
        // Activity終了時は何もしない
        if (activity == null) {
            return;
        }
        View loadingFrame = parent.findViewById(R.id.image_loading_frame);
        // The cast requires the found view to be a FrameLayout; any other type throws
        // ClassCastException.
        ViewPropertyAnimator animator = ((FrameLayout)loadingFrame).animate();
        animator.alpha(targetAlpha);
        animator.setDuration(MascotAnimationUtils.TRAINING_SETTING_FADE_IN_DURATION);
        animator.start();
    }

    /**
     * Returns the two animators unstarted; both last SPEECH_RESULT_FADE_IN_TIME (333 ms), so they
     * finish together when the caller starts them at the same time.
     */
    public static ArrayList<Animator> getListAnimations(Context context, View view) {
        ArrayList<Animator> animators = new ArrayList<Animator>();

        final int translationDistance = PixelUtils.getPixelByDip(context, SPEECH_RESULT_TRANSLATION_DISTANCE);

        // The property name comes from XorStringDecoder at run time; values run from 0 to 1.
        ObjectAnimator fadeInAnim= ObjectAnimator.ofFloat(view, XorStringDecoder.lastIndexOf(1581, ""), 0f, 1f);
        fadeInAnim.setDuration(SPEECH_RESULT_FADE_IN_TIME);
        animators.add(fadeInAnim);

        // Starts at the converted pixel offset and ends at 0; DecelerateInterpolator makes the
        // movement slow down as it nears 0.
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, XorStringDecoder.lastIndexOf(943, ""), translationDistance, 0f);
        translationAnim.setInterpolator(new DecelerateInterpolator());
        translationAnim.setDuration(SPEECH_RESULT_FADE_IN_TIME);
        animators.add(translationAnim);

        return animators;
    }
}
