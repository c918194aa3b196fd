/*
 * Loading layer that, when shown, loads one of four frame animations chosen at random on a
 * background thread and plays it in an inflated image view, while the background color switches
 * between two resource colors. show and hide pair start and stop calls, and each start stops the
 * previous run first, so repeated show calls do not stack animations. The RxJava subscription is
 * tracked in mAnimationLoadDisposable so that stopping can cancel a load still in flight.
 * Detaching from the window also stops both animations. Load errors are ignored, which leaves only
 * the color animation running.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimation;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimationData;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimationDataAcquire;
import com.ixvano.android.mascot.frameworks.animation.ColorSwitchAnimation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Loading background view.
 */
public class LoadingBackgroundView extends FrameLayout {
    // Frame animations, one of which is picked at random on each show
    private static final String[] FRAME_ANIMATIONS_NAMES;
    /**
     * Duration given to ColorSwitchAnimation.setDuration.
     */
    private static final int DURATION = 1000;

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    ImageView mCharaAnimationView;
    /**
     * Current frame player; null until a load delivers data and again after a stop.
     */
    CharaFramesAnimation mCharaFramesAnimation = null;
    private Context mContext;
    /**
     * Set by doOnSubscribe and cleared on terminate or dispose, so it is non-null only while a
     * load is pending.
     */
    private Disposable mAnimationLoadDisposable = null;
    private ColorSwitchAnimation mColorSwitchAnimation = null;

    static {
        // Builds the four entries of FRAME_ANIMATIONS_NAMES from TimerTextHelper.insert results;
        // the array length bounds the random index in startCharaFramesAnimation.
        int seed = TimerTextHelper.insert();
        String first = TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(48, ""), 247);
        int seed1 = TimerTextHelper.insert();
        String second = TimerTextHelper.insert(seed1 * 3 % seed1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(72, ""), -100);
        int seed2 = TimerTextHelper.insert();
        String third = TimerTextHelper.insert(seed2 * 4 % seed2 == 0 ? ""
                : XorStringDecoder.lastIndexOf(58, ""), -66);
        int seed3 = TimerTextHelper.insert();
        FRAME_ANIMATIONS_NAMES = new String[]{first, second, third,
                TimerTextHelper.insert(seed3 * 4 % seed3 != 0
                        ? XorStringDecoder.lastIndexOf(111, "") : "", 3)};
    }

    /**
     * Instantiates a new loading background view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public LoadingBackgroundView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The application context outlives this view, so the load running on another thread does
        // not reference the view's context.
        mContext = context.getApplicationContext();
        LayoutInflater.from(context).inflate(R.layout.loading_background, this);

        mCharaAnimationView = findViewById(R.id.frame_animation_image);
    }

    private void clearLoadDisposable() {
        // Runs from doOnTerminate once the load completes or fails.
        mAnimationLoadDisposable = null;
    }

    private void clearLoadDisposableAfterDispose() {
        // Runs from doOnDispose when stopCharaFramesAnimation cancels a pending load.
        mAnimationLoadDisposable = null;
    }

    private void setLoadDisposable(final Disposable disposable) {
        mAnimationLoadDisposable = disposable;
    }

    /**
     * Hide.
     */
    public void hide() {
        // Both animations stop as well, so nothing keeps loading or animating while the view is
        // gone.
        setVisibility(GONE);
        stopCharaFramesAnimation();
        stopBackgroundColorAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops without changing visibility; a later show restarts both animations from scratch.
        super.onDetachedFromWindow();

        stopCharaFramesAnimation();
        stopBackgroundColorAnimation();
    }

    /**
     * Show.
     */
    public void show() {
        setVisibility(VISIBLE);
        startCharaFramesAnimation();
        startBackgroundColorAnimation();
    }

    private void startBackgroundColorAnimation() {
        // Stopping first keeps a single ColorSwitchAnimation driving the background.
        stopBackgroundColorAnimation();
        mColorSwitchAnimation = new ColorSwitchAnimation(this,
                R.color.loading_background_first_color, R.color.loading_background_second_color);
        mColorSwitchAnimation.setDuration(DURATION);
        mColorSwitchAnimation.start();
    }

    private void startCharaFramesAnimation() {
        // Cancels any pending load and running player before a new one starts.
        stopCharaFramesAnimation();

        Random random = new SecureRandom();
        // With four names, nextInt(4) yields an index from 0 to 3.
        int index = random.nextInt(FRAME_ANIMATIONS_NAMES.length);

        CharaFramesAnimationDataAcquire acquire = new CharaFramesAnimationDataAcquire();
        int seed = TimerTextHelper.insert();
        // The load is subscribed on a new thread and its results are observed on the main thread,
        // so onNext may touch the view.
        acquire.createLoadFramesAnimationDataObservable(mContext,
                FRAME_ANIMATIONS_NAMES[index],
                TimerTextHelper.insert(seed * 2 % seed != 0 ? TimerTextHelper.insert("", 8) : "", 2915))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::clearLoadDisposable)
                .doOnDispose(this::clearLoadDisposableAfterDispose)
                .doOnSubscribe(this::setLoadDisposable).subscribe(
                new Observer<CharaFramesAnimationData>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CharaFramesAnimationData t) {
                        // A player from an earlier emission is stopped before it is replaced.
                        if (mCharaFramesAnimation != null) {
                            mCharaFramesAnimation.stop();
                        }
                        if (mCharaAnimationView != null) {
                            mCharaFramesAnimation = new CharaFramesAnimation(mCharaAnimationView, t, true);
                            mCharaFramesAnimation.start(null);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void stopBackgroundColorAnimation() {
        if (mColorSwitchAnimation != null) {
            mColorSwitchAnimation.stop();
            mColorSwitchAnimation = null;
        }
    }

    private void stopCharaFramesAnimation() {
        if (mAnimationLoadDisposable != null) {
            // Disposing prevents a late onNext from starting a player after the stop.
            mAnimationLoadDisposable.dispose();
            mAnimationLoadDisposable = null;
        }

        if (mCharaFramesAnimation != null) {
            mCharaFramesAnimation.stop();
            mCharaFramesAnimation = null;
        }
    }

    // Bridges of LoadingBackgroundAction and DisposableConsumerAdapter.
    static void clearAnimationLoadDisposable(LoadingBackgroundView view) {
        // Same effect as the doOnTerminate hook, callable from other classes in this package.
        view.clearLoadDisposable();
    }

    static void clearAnimationLoadDisposableAfterDispose(LoadingBackgroundView view) {
        view.clearLoadDisposableAfterDispose();
    }

    static void setAnimationLoadDisposable(LoadingBackgroundView view, Disposable disposable) {
        view.setLoadDisposable(disposable);
    }
}
