package com.ixvano.android.mascot.training;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.animation.FramesAnimation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.training.SoundModelTrainingManager.TrainingState;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.MascotAnimationUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The type Sound model training fragment.
 */
public class SoundModelTrainingFragment extends Fragment implements View.OnClickListener, SoundModelTrainingUIEventListener {
    /**
     * The Constant FRAGMENT_TAG.
     */
    public static final String FRAGMENT_TAG = "";
    /**
     * The constant ACTION_TRAINING_SCREEN_RESUME.
     */
    public static final String ACTION_TRAINING_SCREEN_RESUME = "";
    /**
     * The constant ACTION_OTHER_ACTIVITY_FINISH.
     */
    public static final String ACTION_OTHER_ACTIVITY_FINISH = "";
    /**
     * The constant DEBUG.
     */
    private static final boolean DEBUG = false;
    /**
     * The constant TAG.
     */
    private static final String TAG = "";

    /**
     * The constant UPDATE_DISPLAY.
     */
    private static final int UPDATE_DISPLAY = 0;

    /**
     * The defined value for the time to wait for an event to notify the completion of Sound Model creation
     * (when not an external voice agent).
     */
    private static final int WAIT_TIME_CALL_NOTIFY_SOUNDMODEL_CREATE = 200;

    /**
     * The defined value for the time to wait for an event to notify the completion of Sound Model creation
     * (when external voice agent).
     */
    private static final int WAIT_TIME_CALL_NOTIFY_SOUNDMODEL_CREATE_HVA = 1000;

    /**
     * SoundModelTraining manager
     */
    SoundModelTrainingManager mSoundModelTrainingManager;
    /**
     * Training description button
     */
    TextView mTrainingDescriptionButton;
    /**
     * Keyword
     */
    String mKeyword = "";
    /**
     * The top layout.
     */
    private ViewGroup mTopLayout = null;
    /**
     * Receiver to receive other activity finish broadcasts
     */
    private OtherActivityFinishReceiver mOtherActivityFinishReceiver = null;
    /**
     * Progress display
     */
    SoundModelTrainingProgressView mTrainingProgressAnimation;
    /**
     * Keyword text view
     */
    private TextView mKeywordTextView;
    /**
     * Keyword description text view
     */
    private TextView mDescriptionTextView;
    /**
     * Training button
     */
    private TextView mTrainingButton;
    /**
     * Training countdown text view
     */
    private TextView mNumberTimesTextView;
    /**
     * Microphone icon
     */
    ImageView mImageMicStart;
    /**
     * Microphone acceptance icon
     */
    ImageView mImageMicAcceptance;
    /**
     * OK icon
     */
    ImageView mImageOk;
    /**
     * NG icon
     */
    ImageView mImageNg;
    /**
     * Loading icon
     */
    ImageView mImageLoading;
    /**
     * The Accepting text view.
     */
    private TextView mAcceptingTextView;
    /**
     * The Setting notes text view.
     */
    private TextView mSettingNotesTextView;
    /**
     * The Loading animation.
     */
    private FramesAnimation mLoadingAnimation;
    /**
     * The Training end button.
     */
    private TextView mTrainingEndButton;

    /**
     * The Wake lock.
     */
    private boolean mWakeLock;
    /**
     * The Timer.
     */
    private Timer mTimer;
    /**
     * The Ui event handler.
     */
    private Handler mUiEventHandler;
    /**
     * The Sound model type.
     */
    private SoundModelClassificationType mSoundModelType;

    /**
     * Receiver to end the SoundModelTraining Fragment when an error is received from HardwareVoiceRecognitionService
     */
    private BroadcastReceiver mHardwareVoiceRecognitionServiceErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
            } catch (FragmentException ignore) {
                // do nothing
            }
        }
    };

    /**
     * Resets the animation of each View
     */
    private void initAnimation() {
        mUiEventHandler.sendEmptyMessage(UPDATE_DISPLAY);

        initViewAnimation(mKeywordTextView);
        initViewAnimation(mDescriptionTextView);
        initViewAnimation(mImageMicStart);
        initViewAnimation(mImageMicAcceptance);
        initViewAnimation(mImageOk);
        initViewAnimation(mImageNg);
        initViewAnimation(mImageLoading);
        initViewAnimation(mAcceptingTextView);
        initViewAnimation(mTrainingEndButton);
        initViewAnimation(mNumberTimesTextView);
    }

    /**
     * Delete the message set in the Handler
     */
    private void initHandler() {
        try {
            mUiEventHandler.removeMessages(UPDATE_DISPLAY);
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Call the constructor of the class of the SoundModelTraining Manager
     */
    private void initTrainingManager() {
        mSoundModelTrainingManager = new SoundModelTrainingManager(getActivity());
        mSoundModelTrainingManager.setTrainingListener(this);
        setupKeyword();

        int key;
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                new Intent(XorStringDecoder.lastIndexOf(305,
                        (key = XorStringDecoder.lastIndexOf()) * 2 % key != 0
                                ? TimerTextHelper.insert("", 86) : "")));
    }


    /**
     * Initialize the anime
     *
     * @param target View to initialize Animation
     */
    private void initViewAnimation(View target) {
        if (target != null) {
            ViewPropertyAnimator animator = target.animate();
            if (animator != null) {
                animator.cancel();
            }
            target.clearAnimation();
        }
    }


    /**
     * Performs Activity Pause processing.
     */
    private void onPauseExecution() {
        SoundModelTrainingManager.TrainingState tainingmanagerstate
                = mSoundModelTrainingManager.getTrainingState();
        if ( // While the training is in progress
                (tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_RECEPTION)
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.GENERATION_START_WAITING
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_START_WAITING
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_STOP_WAITING
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_RESULT_SUCCESS
                        // Received speech result (success)
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_RESULT_FAILURE
                        // Received speech result (failure)
                        || tainingmanagerstate == SoundModelTrainingManager.TrainingState.SPEECH_START_WAITING_RETRAINING) {
                        // Retraining

            mSoundModelTrainingManager.onPause();
            mTrainingProgressAnimation.cancelProgress();

            // Reset the view animations
            initAnimation();
        }
        // Handler Remove
        initHandler();

        // Release the wake lock
        setWakeLock(false);

        FragmentActivity activity = getActivity();
        Context context = activity.getApplicationContext();

        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);

        if ((!VoiceAssistUtils.isHwAlwaysRecognitionHva(context)
                || voiceAgentConfig.getAlwaysVoiceSetting())
                // Not an external voice agent or Always Voice setting is "ON"
                && mSoundModelTrainingManager.getTrainingState()
                != SoundModelTrainingManager.TrainingState.COMPLETION) {
            // Status is not "Complete"
            // Restart always-on recognition
            VoiceAssistUtils.restartAlwaysRecognition(activity, false);
        }

        // Register receive processing for "other activity end" broadcast
        mOtherActivityFinishReceiver = new OtherActivityFinishReceiver(activity);
        int key;
        IntentFilter intentFilter = new IntentFilter(TimerTextHelper.insert(
                (key = TimerTextHelper.insert()) * 4 % key != 0 ? TimerTextHelper.insert("", 93) : "",
                -70));
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mOtherActivityFinishReceiver, intentFilter);
    }

    /**
     * Performs Activity Resume processing.
     */
    private void onResumeExecution() {
        FragmentActivity activity = getActivity();

        int key;
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(XorStringDecoder.lastIndexOf(2337,
                        (key = XorStringDecoder.lastIndexOf()) * 2 % key == 0
                                ? "" : XorStringDecoder.lastIndexOf(90, ""))));

        // required permissions
        if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(activity)) {
            // When all required permissions are not granted
            activity.finish();
            return;
        }

        SoundModelTrainingManager.TrainingState trainingState = mSoundModelTrainingManager.getTrainingState();
        Context context = activity.getApplicationContext();

        if (VoiceAssistUtils.isHwAlwaysRecognitionHva(context)) {
            VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(context);
            if (voiceAgentConfig.getAlwaysVoiceSetting()
                    && trainingState
                    != SoundModelTrainingManager.TrainingState.COMPLETION
                    && !mSoundModelTrainingManager.isWaitingRestartHwAlwaysRecognition()) {
                // When "Always speech settings" are turned on, stop Always speech recognition
                // While waiting for resumption of always recognition, do not stop always recognition
                VoiceAssistUtils.stopAlwaysRecognition(activity, false);
            }
        } else {
            // Check for always on setting
            if (VoiceAssistUtils.isEnabledAlwaysRecognition(activity)) {
                if (trainingState != SoundModelTrainingManager.TrainingState.COMPLETION
                        && !mSoundModelTrainingManager.isWaitingRestartHwAlwaysRecognition()) {
                    // Do not stop "Always speech recognition" after the training is complete
                    // While waiting for resumption of always recognition, do not stop always recognition
                    VoiceAssistUtils.stopAlwaysRecognition(activity, false);
                }
            } else {
                // Always-on recognition is disabled: return to the top screen or finish the activity
                Activity currentActivity = getActivity();
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    Intent launchIntent = currentActivity.getIntent();
                    int extraKey = XorStringDecoder.lastIndexOf();
                    if (launchIntent.getIntExtra(XorStringDecoder.lastIndexOf(-68,
                            extraKey * 3 % extraKey != 0 ? XorStringDecoder.lastIndexOf(67, "") : ""), 1) == 0) {
                        context = getContext();
                        Intent intent = IntentUtils.createLaunchTopIntent(context, false);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        return;
                    }
                }
                activity.finish();
                return;
            }
        }
        if (mOtherActivityFinishReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mOtherActivityFinishReceiver);
            mOtherActivityFinishReceiver = null;
        }

        // Handler Execution
        if (trainingState != SoundModelTrainingManager.TrainingState.DESCRIPTION
                && trainingState != SoundModelTrainingManager.TrainingState.RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING
                && trainingState != SoundModelTrainingManager.TrainingState.COMPLETION) {
            mUiEventHandler.sendEmptyMessage(UPDATE_DISPLAY);
        }
    }

    /**
     * Restores the screen for the current training state
     */
    private void restore() {
        View trainingDescriptionRoot = mTopLayout.findViewById(R.id.training_description);
        View trainingRoot = mTopLayout.findViewById(R.id.training);
        View trainingSettingRoot = mTopLayout.findViewById(R.id.training_setting);

        switch (TrainingStateMap.$SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState[mSoundModelTrainingManager.getTrainingState().ordinal()]) {
            case 9:
                // Hide all screens
                trainingDescriptionRoot.setVisibility(View.GONE);
                trainingRoot.setVisibility(View.GONE);
                trainingSettingRoot.setVisibility(View.GONE);

                setupMemberVariableView();
                break;
            case 8:
                // Show the Training Set Screen
                setWakeLock(true);

                trainingDescriptionRoot.setVisibility(View.GONE);
                trainingRoot.setVisibility(View.GONE);
                trainingSettingRoot.setVisibility(View.VISIBLE);

                // Generate member variables
                setupMemberVariableView();

                // Display loading screen
                mTopLayout.findViewById(R.id.image_loading_frame).setAlpha(1.0f);

                // Start the loading animation after a short delay
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startLoadingView();
                        } catch (FragmentException ignore) {
                            // do nothing
                        }
                    }
                }, 10);
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Conversion from Training mode to Waiting mode
                mSoundModelTrainingManager.restoreState(SoundModelTrainingManager.TrainingState.WAITING);

                trainingDescriptionRoot.setVisibility(View.GONE);

                // Generate member variables
                setupMemberVariableView();

                // Set Keyword Description
                setKeywordTextView(getString(R.string.training_keyword_text,
                        new Object[]{mKeyword}),
                        getString(R.string.training_during));

                // Hide the countdown without updating TrainingTimes
                setNumberTimesTextView(false);

                setStateNotificationView(mImageMicStart);

                setAcceptingTextView(false);

                setTrainingButton(true);
                break;
            default:
                break;
        }
    }

    /**
     * Setting on / off of the display setting
     *
     * @param enable True: ON, False: OFF
     */
    final void setAcceptingTextView(boolean enable) {
        if (enable) {
            // Show the accepting text
            mAcceptingTextView.setVisibility(View.VISIBLE);
            mAcceptingTextView.setAlpha(1f);
            mAcceptingTextView.setText(R.string.training_accepting);
        } else {
            if (mSoundModelTrainingManager.getTrainingState()
                    != SoundModelTrainingManager.TrainingState.WAITING) {
                // Start fade-out processing
                // Not performed when transitioning to Waiting
                startAnimationFadeOutAcceptanceText();
            } else {
                mAcceptingTextView.setAlpha(0f);
                mAcceptingTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Keywords and descriptions are set in the display
     *
     * @param keyword     Keyword
     * @param description Description
     */
    final void setKeywordTextView(String keyword, String description) {
        // Display the keyword
        mKeywordTextView.setText(keyword);
        mDescriptionTextView.setText(description);
    }

    /**
     * Sets the display of the training count
     *
     * @param display True: Display the training count, False: Hide it
     */
    final void setNumberTimesTextView(boolean display) {
        if (display) {
            // Display the training count
            mNumberTimesTextView.setVisibility(View.VISIBLE);
            mNumberTimesTextView.setText(getString(R.string.training_count_display,
                    new Object[]{mSoundModelTrainingManager.getTrainingTimes()}));
        } else {
            // Hide the training count
            mNumberTimesTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the preview notification display
     *
     * @param view Microphone icon, microphone receiving icon, OK icon, NG icon, loading icon
     */
    final void setStateNotificationView(ImageView view) {
        if (view == mImageMicStart) {
            // Display only the microphone icon
            mImageMicAcceptance.setAlpha(0f);
            mImageOk.setAlpha(0f);
            mImageNg.setAlpha(0f);

            // Finish if loading animation
            startAnimationFadeOutLoading();

            // Display the microphone icon
            view.setVisibility(View.VISIBLE);
        } else if (view == mImageMicAcceptance) {
            // Display only the microphone receive icon
            mImageMicStart.setVisibility(View.GONE);
            mImageOk.setAlpha(0f);
            mImageNg.setAlpha(0f);
            view.setAlpha(1f);
        } else if (view == mImageOk) {
            // Display OK icon
            mImageMicAcceptance.setAlpha(0f);
            // Finish loading animation
            startAnimationFadeOutLoading();
            speechResultFadeInAnimation(view);
        } else if (view == mImageNg) {
            // Display the NG icon
            mImageMicAcceptance.setAlpha(0f);
            // Finish if loading animation
            startAnimationFadeOutLoading();
            speechResultFadeInAnimation(view);
        } else if (view == mImageLoading) {
            // Display a loading icon
            mImageMicAcceptance.setAlpha(0f);
            startAnimationFadeInLoading();
            // Start the loading animation
            startLoadingView();
        }
    }

    /**
     * Set the Display Setting of the Training button
     *
     * @param enable True: Display, False: Not Display
     */
    final void setTrainingButton(boolean enable) {
        if (enable) {
            mTrainingButton.setVisibility(View.VISIBLE);
        } else {
            mTrainingButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Function for WakeLock
     *
     * @param wakeLock Set the ON / OFF of WakeLock
     */
    final void setWakeLock(boolean wakeLock) {
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            if (mWakeLock != wakeLock) {
                if (wakeLock) {
                    // set wake lock
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    // Release wake lock
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                mWakeLock = wakeLock;
            }
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Keywords and models are set for training
     */
    private void setupKeyword() {
        Activity activity = getActivity();

        // Get the UDK from the launch intent
        Intent intent = activity.getIntent();
        int key = TimerTextHelper.insert();
        String udk = intent.getStringExtra(TimerTextHelper.insert(key * 5 % key != 0
                ? XorStringDecoder.lastIndexOf(80, "") : "", 2703));

        // Keyword Sets
        if (udk != null) {
            mKeyword = udk;
            mSoundModelType = SoundModelClassificationType.UDK;
        } else {
            mKeyword = mSoundModelTrainingManager.getPdkText();
            mSoundModelType = SoundModelClassificationType.PDK;
        }
    }

    /**
     * Generates a member variable that refers to each View in member variable
     */
    final void setupMemberVariableView() {
        View training;
        View trainingSetting;
        View trainingDescription;
        View end;

        // Build member variables based on the existing view
        switch (TrainingStateMap.$SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState[mSoundModelTrainingManager.getTrainingState().ordinal()]) {
            case 9:
                end = mTopLayout.findViewById(R.id.training_end);
                // Generate Training End Screen Members
                mTrainingProgressAnimation = (SoundModelTrainingProgressView) end.findViewById(R.id.position_progress_circle);
                mTrainingProgressAnimation.completionProgress();

                mKeywordTextView = (TextView) end.findViewById(R.id.keyword_text_view);
                mDescriptionTextView = (TextView) end.findViewById(R.id.keyword_description_text_view);
                mDescriptionTextView.setText(getString(R.string.training_end_text, new Object[]{mKeyword}));
                mTrainingEndButton = (TextView) end.findViewById(R.id.training_button);
                mTrainingEndButton.setOnClickListener(this);
                break;
            case 10:
                trainingDescription = mTopLayout.findViewById(R.id.training_description);
                mDescriptionTextView = (TextView) trainingDescription.findViewById(R.id.keyword_description_text_view);
                mDescriptionTextView.setText(getString(R.string.training_description, new Object[]{mKeyword}));
                mTrainingDescriptionButton = (TextView) trainingDescription.findViewById(R.id.training_button);
                mTrainingDescriptionButton.setOnClickListener(this);
                break;
            case 8:
                trainingSetting = mTopLayout.findViewById(R.id.training_setting);
                this.mTrainingProgressAnimation = (SoundModelTrainingProgressView) trainingSetting.findViewById(R.id.position_progress_circle);
                this.mTrainingProgressAnimation.completionProgress();

                this.mKeywordTextView = (TextView) trainingSetting.findViewById(R.id.training_setting_text);
                this.mSettingNotesTextView = (TextView) trainingSetting.findViewById(R.id.training_setting_notes_text);
                this.mImageLoading = (ImageView) trainingSetting.findViewById(R.id.image_loading);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 11:
                training = mTopLayout.findViewById(R.id.training);

                mKeywordTextView = (TextView) training.findViewById(R.id.keyword_text_view);
                mDescriptionTextView = (TextView) training.findViewById(R.id.keyword_description_text_view);
                mImageMicStart = (ImageView) training.findViewById(R.id.image_mic_start);
                mImageMicAcceptance = (ImageView) training.findViewById(R.id.image_mic_acceptance);
                mImageOk = (ImageView) training.findViewById(R.id.image_ok);
                mImageNg = (ImageView) training.findViewById(R.id.image_ng);
                mImageLoading = (ImageView) training.findViewById(R.id.image_loading);
                mTrainingButton = (TextView) training.findViewById(R.id.training_button);
                mTrainingButton.setOnClickListener(this);
                mAcceptingTextView = (TextView) training.findViewById(R.id.accepting_text_view);
                mTrainingProgressAnimation = (SoundModelTrainingProgressView) training.findViewById(R.id.position_progress_circle);
                mNumberTimesTextView = (TextView) mTopLayout.findViewById(R.id.number_times_text_view);

                // Fade out the description screen
                startAnimationFadeOutTrainingFromDescription();
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the UI event handler
     */
    private void setupUiEventHandler() {
        try {
            mUiEventHandler = new TrainingHandler(this, getActivity().getMainLooper());
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * The fade-in animation after the OK / NG icons are displayed.
     *
     * @param acceptanceView OK or NG icon image view
     */
    private void speechResultFadeInAnimation(View acceptanceView) {
        Context context = getContext();
        ArrayList<Animator> animators = MascotAnimationUtils.getListAnimations(context, acceptanceView);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            mSoundModelTrainingManager.speechResultAnimationComplete();
                        } catch (FragmentException ignore) {
                            // do nothing
                        }
                    }, 667L);
                } catch (FragmentException ignore) {
                    // do nothing
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Loading animation fade-in
     */
    private void startAnimationFadeInLoading() {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            MascotAnimationUtils.fadeAnimationCenterImage(activity,
                    mImageLoading, 100L, 1f, null);
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Transition from Completion to Training
     */
    private void startAnimationFadeInTrainingFromCompletion() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        Animation animation;
        View trainingSetting = mTopLayout.findViewById(R.id.training_setting);
        if (trainingSetting != null) {
            FrameLayout frameLayout = (FrameLayout) trainingSetting;
            animation = AnimationUtils.loadAnimation(context, R.anim.training_completion_fade_in);

            frameLayout.setVisibility(View.GONE);
            mTrainingButton.setVisibility(View.GONE);
            mKeywordTextView.startAnimation(animation);
            mDescriptionTextView.startAnimation(animation);
            mTrainingEndButton.startAnimation(animation);
        }
    }

    /**
     * Transition from training completion to training setting screen
     */
    private void startAnimationFadeInTrainingSetting() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Animation animation;
        View trainingRoot = mTopLayout.findViewById(R.id.training);
        if (trainingRoot != null) {
            FrameLayout frameLayout = (FrameLayout) trainingRoot;

            // Hide the training screen
            frameLayout.setVisibility(View.GONE);
            mTrainingButton.setVisibility(View.GONE);

            animation = AnimationUtils.loadAnimation(activity, R.anim.training_completion_fade_in);
            mKeywordTextView.startAnimation(animation);
            mSettingNotesTextView.startAnimation(animation);

            // Fade in the loading view and start the loading animation
            MascotAnimationUtils.fadeAnimationLoadingOfTrainingSet(activity, mTopLayout, 1f);
            startLoadingView();
        }
    }

    /**
     * Fade out animation
     */
    private void startAnimationFadeOutAcceptanceText() {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            MascotAnimationUtils.fadeAnimationCenterImage(activity,
                    mAcceptingTextView, 0L, 0f, null);
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * The fade-out animation executes stopLoading View
     */
    private void startAnimationFadeOutLoading() {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            if (mSoundModelTrainingManager.getTrainingState() == SoundModelTrainingManager.TrainingState.WAITING) {
                // Stop loading
                mImageOk.setAlpha(0f);
                stopLoadingView();
                return;
            }

            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Stop loading
                        stopLoadingView();
                    } catch (FragmentException ignore) {
                        // do nothing
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Do nothing
                }
            };

            MascotAnimationUtils.fadeAnimationCenterImage(activity,
                    mImageLoading, 0L, 0f, listener);
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Start animation on training
     */
    final void startAnimationFadeOutTraining() {
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }

        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.training_description_fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation2) {
                try {
                    startAnimationFadeInTrainingSetting();
                } catch (FragmentException ignore) {
                    // do nothing
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }
        });

        // Keywords are fade-out
        mKeywordTextView.startAnimation(animation);

        // Fade out the description
        mDescriptionTextView.startAnimation(animation);

        // Fade out the training count
        mNumberTimesTextView.startAnimation(animation);

        // Fade out the display notification
        mImageOk.startAnimation(animation);
    }

    /**
     * Fades out the description screen
     */
    private void startAnimationFadeOutTrainingFromDescription() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        final Animation animation;
        View trainingDescriptionRoot = mTopLayout.findViewById(R.id.training_description);
        if (trainingDescriptionRoot != null) {
            LinearLayout trainingDescription = (LinearLayout) trainingDescriptionRoot;

            animation = AnimationUtils.loadAnimation(context, R.anim.training_description_fade_out);
            TrainingDescriptionAnimationListener animationListener
                    = new TrainingDescriptionAnimationListener(this, trainingDescription);
            animation.setAnimationListener(animationListener);

            if (trainingDescription.getVisibility() == View.VISIBLE) {
                // Start the animation when the layout is visible
                trainingDescription.startAnimation(animation);
            }
        }
    }

    /**
     * Start training animation in completion state.
     */
    final void startAnimationFadeOutTrainingSetting() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final Animation animation;
        View trainingSettingRoot = mTopLayout.findViewById(R.id.training_setting);
        if (trainingSettingRoot != null) {
            FrameLayout trainingSettingLayout = (FrameLayout) trainingSettingRoot;

            animation = AnimationUtils.loadAnimation(activity, R.anim.training_description_fade_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation2) {
                    try {
                        trainingSettingLayout.setVisibility(View.GONE);
                        startAnimationFadeInTrainingFromCompletion();
                    } catch (FragmentException e) {
                        // do nothing
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Do nothing
                }
            });

            mKeywordTextView.startAnimation(animation);
            mSettingNotesTextView.startAnimation(animation);

            // Fade out the loading view
            MascotAnimationUtils.fadeAnimationLoadingOfTrainingSet(activity,
                    mTopLayout, 0f);
        }
    }

    /**
     * Start loading view
     */
    private void startLoadingView() {
        try {
            if (getActivity() == null) {
                return;
            }

            if (mLoadingAnimation != null) {
                mLoadingAnimation.stop();
                mLoadingAnimation = null;
            }
            mLoadingAnimation = new FramesAnimation(mImageLoading, R.array.loading_progress, 30);
            mLoadingAnimation.start();
        } catch (FragmentException ignore) {
            // Do nothing
        }
    }

    /**
     * Sets the timer that waits for the Sound Model creation notification
     */
    private void startWaitNotifySoundModelCreateTimer() {
        cancelTimer();

        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (TrainingState.GENERATION_START_WAITING
                        == mSoundModelTrainingManager.getTrainingState()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StartupSystem.showToast(getActivity(), R.string.training_toast_sound_model_cancellation_start);
                            } catch (ToastArrayOutOfBoundsException ignore) {
                                // do nothing
                            }
                        }
                    });
                }
            }
        };

        boolean flag;
        Activity activity = getActivity();
        if (activity != null) {
            flag = VoiceAssistUtils.isHwAlwaysRecognitionHva(activity.getApplicationContext());
        } else {
            flag = false;
        }

        long timeout;
        if (flag) {
            // External voice agent
            timeout = (long) WAIT_TIME_CALL_NOTIFY_SOUNDMODEL_CREATE_HVA;
        } else {
            timeout = (long) WAIT_TIME_CALL_NOTIFY_SOUNDMODEL_CREATE;
        }

        mTimer.schedule(timerTask, timeout);
    }

    /**
     * Stop loading view
     */
    private void stopLoadingView() {
        if (mLoadingAnimation != null) {
            mLoadingAnimation.stop();
        }
        if (mImageLoading != null) {
            mImageLoading.setImageDrawable(null);
        }
    }

    /**
     * Cancels the timer that waits for the Sound Model creation notification
     */
    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Handles the back button
     *
     * @return True while waiting for always-on recognition to restart, otherwise False
     */
    public boolean onBackPressed() {
        boolean enable = false;
        try {
            if (mSoundModelTrainingManager.getTrainingState()
                    == TrainingState.RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING) {
                enable = true;
            }
        } catch (FragmentException e) {
            // do nothing
        }
        return enable;
    }

    /**
     * Send UI events to change state
     */
    @Override
    public void onChangeState() {
        try {
            mUiEventHandler.sendEmptyMessage(UPDATE_DISPLAY);
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Process when each view is clicked
     *
     * @param view View when clicked
     */
    @Override
    public void onClick(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Ignore button operation
        //when not in resume status.
        if (!isResumed()) {
            return;
        }
        TrainingState trainingState = mSoundModelTrainingManager.getTrainingState();
        switch (TrainingStateMap.$SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState[trainingState.ordinal()]) {
            case 9:
                // Training end screen
                if (view == mTrainingEndButton) {
                    Activity currentActivity = getActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        Intent launchIntent = currentActivity.getIntent();
                        int key = XorStringDecoder.lastIndexOf();
                        if (launchIntent.getIntExtra(XorStringDecoder.lastIndexOf(227,
                                key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 80)), 1) == 0) {
                            // Return to the top screen
                            Context context = getContext();
                            Intent intent = IntentUtils.createLaunchTopIntent(context, false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        }
                    }
                    activity.finish();
                }
                break;
            // Description screen
            case 10:
                if (view == mTrainingDescriptionButton) {
                    // transitions to Waiting when the button is pressed
                    mSoundModelTrainingManager.changeState(TrainingState.WAITING);
                }
                break;

            // Training screen
            case 1:
                if (view == mTrainingButton) {
                    // Start Sound Model Training for any word
                    mSoundModelTrainingManager.startCreateSoundModel(mSoundModelType, mKeyword);
                    startWaitNotifySoundModelCreateTimer();
                }
                break;
            case 2:
                if (view == mTrainingButton) {
                    startWaitNotifySoundModelCreateTimer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when Soundmodel Training is created
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        initTrainingManager();
        setupUiEventHandler();
        setRetainInstance(true);

        // Register the receiver for hardware voice recognition service errors
        IntentFilter intentfilter = new IntentFilter();
        int key = XorStringDecoder.lastIndexOf();
        com.google.firebase.perf.transport.a_2.c(6,
                key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(99, ""),
                intentfilter, "");
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(mHardwareVoiceRecognitionServiceErrorReceiver, intentfilter);
    }


    /**
     * Called when the fragment creates the main display view
     *
     * @param inflater           LayoutInflater
     * @param container          container ViewGroup
     * @param savedInstanceState If the previous state is accepted
     * @return Base View
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        if (context == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // Acquire Screen Views
        mTopLayout = (ViewGroup) inflater.inflate(
                R.layout.voice_settings_training_base_layout, container, false);
        // Take Training Screen Member Variable
        setupMemberVariableView();


        if (savedInstanceState != null) {
            // If you have held Instancestate, perform the restore process
            restore();
        }

        context = getContext();
        if (context != null) {
            StatisticsLog.getInstance(context).logStartUpEvent(context, AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_TRAINING);
        }

        return mTopLayout;
    }

    /**
     * The processing of the Destroy is performed.
     */
    @Override
    public void onDestroy() {
        mSoundModelTrainingManager.setTrainingScreenState(false);

        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (mSoundModelTrainingManager != null) {
            mSoundModelTrainingManager.onDestroy();
        }

        // Other activities for Receive end notifications.
        if (mOtherActivityFinishReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mOtherActivityFinishReceiver);
            mOtherActivityFinishReceiver = null;
        }

        // Unregister the receiver for hardware voice recognition service errors
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mHardwareVoiceRecognitionServiceErrorReceiver);

        // Force the release of the wake lock
        mWakeLock = true;
        setWakeLock(false);

        // Stop the timer
        cancelTimer();

        // Remove pending UI handler messages
        initHandler();

        // Stop Loading Screen
        stopLoadingView();
    }

    /**
     * The processing at the end of the training is performed.
     */
    @Override
    public void onFinishTraining() {
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.finish();
        } catch (FragmentException ignore) {
            // Do nothing
        }
    }

    /**
     * Processing of Pause is performed.
     */
    @Override
    public final void onPause() {
        mSoundModelTrainingManager.setTrainingScreenState(false);

        super.onPause();

        Context context = getContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (DeviceUtils.isMultiDisplay(context)) {
                return;
            }
        }
        onPauseExecution();
    }

    /**
     * Processing of Resume is performed.
     */
    @Override
    public final void onResume() {
        try {
            mSoundModelTrainingManager.setTrainingScreenState(true);

            super.onResume();

            Context context = getContext();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (DeviceUtils.isMultiDisplay(context)) {
                    return;
                }
            }
            onResumeExecution();
        } catch (FragmentException ignore) {
            // do nothing
        }
    }

    /**
     * Execute onStop () and perform End processing
     */
    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Response to 'onTopResumedActivityChanged()'.
     *
     * @param isTopResumedActivity Whether the activity is in the top resumed state.
     */
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        Context context = getContext();
        if (!DeviceUtils.isMultiDisplay(context)) {
            return;
        }

        if (isTopResumedActivity) {
            onResumeExecution();
        } else {
            onPauseExecution();
            mUiEventHandler.sendEmptyMessage(UPDATE_DISPLAY);
        }
    }

    // Bridges TrainingHandler calls (javac's names for the members it reaches).
    static void access$200(SoundModelTrainingFragment f, boolean wakeLock) { f.setWakeLock(wakeLock); }
    static void access$500(SoundModelTrainingFragment f, String keyword, String description) { f.setKeywordTextView(keyword, description); }
    static void access$600(SoundModelTrainingFragment f, boolean enable) { f.setAcceptingTextView(enable); }
    static void access$800(SoundModelTrainingFragment f, ImageView view) { f.setStateNotificationView(view); }
    static void access$900(SoundModelTrainingFragment f, boolean display) { f.setNumberTimesTextView(display); }
    static void access$1000(SoundModelTrainingFragment f, boolean enable) { f.setTrainingButton(enable); }
}
