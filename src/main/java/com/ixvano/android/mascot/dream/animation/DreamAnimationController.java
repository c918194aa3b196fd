package com.ixvano.android.mascot.dream.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimation;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimationDataAcquire;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the screen savers' animations: the flip clock (DreamAnimationController$5 and $5$1),
 * the character's frame animations in sequence ($6, $3), the voice command balloon ($7, $8),
 * the microphone blink, the sky and window changes and the slow drift of the whole screen.
 */
public class DreamAnimationController implements CharaFramesAnimation.CharaFramesAnimationListener {
    /** The minute text after which the hour flips too. */
    public static final String MINUTE_MAX = "59";
    /** The character animations of the screen saver, played in turn (assets chara/NAME). */
    private static final String[] CHARA_SEQUENCE = {"screensaver_1", "screensaver_2", "screensaver_3"};
    private static final long MINUTE_MILLIS = 60 * 1000L;
    private static final long DRIFT_MILLIS = 60 * 1000L;
    private static final long CHARA_RESTART_DELAY_MILLIS = 3000L;

    final Context mContext;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    ImageView mCharaView;
    CharaFramesAnimation mCharaFramesAnimation;
    View mVoiceCommandLayout;
    TextView mVoiceCommandText;
    Runnable mRunnable;
    Runnable clockRunnable;
    int mCharaSequenceIndex = 0;
    boolean mIsVoiceCommandStart = false;
    Animation fadeOut;
    AnimationSet animationSet;
    private ImageView mMicView;
    private View mDriftView;

    public DreamAnimationController(final Context context) {
        mContext = context;
    }

    /** Milliseconds to the start of the next minute. */
    long getRemainMinuteTime() {
        Calendar now = Calendar.getInstance();
        return MINUTE_MILLIS - (now.get(Calendar.SECOND) * 1000L + now.get(Calendar.MILLISECOND));
    }

    // ---- clock

    /** Shows the time and flips the minute (and at MINUTE_MAX the hour) every minute. */
    public void startRoomClockAnimation(final ImageView hourImage, final TextView hourText,
                                        final ImageView minuteImage, final TextView minuteText) {
        if (hourImage == null || hourText == null || minuteImage == null || minuteText == null) {
            return;
        }
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
        SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        long now = System.currentTimeMillis();
        hourText.setText(hourFormat.format(now));
        minuteText.setText(minuteFormat.format(now));
        mRunnable = new DreamAnimationController$5(this, minuteImage, minuteText, hourImage, hourText,
                hourFormat, minuteFormat);
        clockRunnable = mRunnable;
        mHandler.postDelayed(mRunnable, getRemainMinuteTime());
    }

    // ---- character

    public void startRoomCharaAnimation(final ImageView charaView) {
        startRoomCharaAnimation(charaView, null, null);
    }

    /** Plays the character's animations in turn; with a balloon the voice command is shown too. */
    public void startRoomCharaAnimation(final ImageView charaView, final FrameLayout balloon, final TextView balloonText) {
        mCharaView = charaView;
        mCharaSequenceIndex = 0;
        if (balloon != null) {
            startVoiceCommand(balloon, balloonText, false);
        }
        loadCharaAnimation();
    }

    private void loadCharaAnimation() {
        if (mCharaView == null) {
            return;
        }
        new CharaFramesAnimationDataAcquire()
                .createLoadFramesAnimationDataObservable(mContext,
                        CHARA_SEQUENCE[mCharaSequenceIndex % CHARA_SEQUENCE.length],
                        CharaFramesAnimationDataAcquire.SEQUENCE_SCREENSAVER_TEXT)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamAnimationController$6(this));
    }

    static void setCharaFramesAnimation(final DreamAnimationController controller, final CharaFramesAnimation animation) {
        controller.mCharaFramesAnimation = animation;
    }

    /** Goes on with the next animation of the sequence (or the first one when reset). */
    static void restartCharaSequence(final DreamAnimationController controller, final boolean next) {
        if (next) {
            controller.mCharaSequenceIndex = (controller.mCharaSequenceIndex + 1) % CHARA_SEQUENCE.length;
            controller.loadCharaAnimation();
        } else {
            controller.mCharaSequenceIndex = 0;
        }
    }

    @Override
    public void onCharaAnimationComplete() {
        mHandler.postDelayed(new DreamAnimationController$3(this), CHARA_RESTART_DELAY_MILLIS);
    }

    // ---- voice command balloon

    /** Fades the voice command balloon in and out, again and again. */
    public void startSkyVoiceCommandAnimation(final FrameLayout balloon, final TextView balloonText) {
        startVoiceCommand(balloon, balloonText, true);
    }

    private void startVoiceCommand(final View balloon, final TextView balloonText, final boolean loop) {
        if (balloon == null) {
            return;
        }
        mVoiceCommandLayout = balloon;
        mVoiceCommandText = balloonText;
        mIsVoiceCommandStart = true;
        balloon.setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(500);
        fadeIn.setAnimationListener(new DreamAnimationController$7(this, fadeOut));
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(fadeIn);
        fadeOut.setAnimationListener(new DreamAnimationController$8(this, loop, animationSet));
        balloon.startAnimation(animationSet);
    }

    /** The text of the balloon: what to say to the character. */
    public void setVoiceCommandText() {
        if (mVoiceCommandText != null) {
            mVoiceCommandText.setText(R.string.dream_voice_command_text);
        }
    }

    // ---- microphone

    public void startMicAnimation(final ImageView micImage) {
        stopMicAnimation();
        if (micImage == null) {
            return;
        }
        mMicView = micImage;
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(800);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        micImage.startAnimation(blink);
    }

    public void stopMicAnimation() {
        if (mMicView != null) {
            mMicView.clearAnimation();
            mMicView = null;
        }
    }

    // ---- backgrounds

    /** Cross-fades the sky to the new image. */
    public void startSkyBackgroundChangeAnimation(final ImageView oldImage, final ImageView newImage, final String replaceWord) {
        if (oldImage == null || newImage == null) {
            return;
        }
        newImage.setVisibility(View.VISIBLE);
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(2000);
        newImage.startAnimation(in);
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(2000);
        out.setFillAfter(true);
        oldImage.startAnimation(out);
    }

    /** Fades the room window in after its image changed. */
    public void startRoomWindowChangeAnimation(final ImageView window) {
        if (window == null) {
            return;
        }
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(2000);
        window.startAnimation(in);
    }

    /** Moves the whole screen a little back and forth (against burn-in). */
    public void startAllTranslationAnimation(final FrameLayout container) {
        if (container == null) {
            return;
        }
        mDriftView = container;
        TranslateAnimation drift = new TranslateAnimation(0f, 8f, 0f, 8f);
        drift.setDuration(DRIFT_MILLIS);
        drift.setRepeatMode(Animation.REVERSE);
        drift.setRepeatCount(Animation.INFINITE);
        container.startAnimation(drift);
    }

    /** Stops every animation and posted task. */
    public void stopAllAnimation() {
        mHandler.removeCallbacksAndMessages(null);
        if (mCharaFramesAnimation != null) {
            mCharaFramesAnimation.stop();
            mCharaFramesAnimation = null;
        }
        if (mVoiceCommandLayout != null) {
            mVoiceCommandLayout.clearAnimation();
        }
        if (mDriftView != null) {
            mDriftView.clearAnimation();
        }
        stopMicAnimation();
        mIsVoiceCommandStart = false;
    }
}
