package com.ixvano.android.mascot.training;

import android.content.Context;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;

import java.io.File;

/**
 * Training of the keyword sound model of the hardware always-on recognition (vendor keyword chip). Holds the
 * training state shown by SoundModelTrainingFragment and tells it about changes. The sound models are stored in
 * the app's files (one per SoundModelClassificationType ordinal). The chip's training engine is a device that is
 * not present here: startCreateSoundModel waits in GENERATION_START_WAITING for it, and the screen's own timeout
 * tells the user that the training could not start.
 */
public class SoundModelTrainingManager {

    /** States of the training screen (the order is the one the screen's switch tables use). */
    public enum TrainingState {
        WAITING,
        GENERATION_START_WAITING,
        SPEECH_START_WAITING,
        SPEECH_RECEPTION,
        SPEECH_STOP_WAITING,
        SPEECH_RESULT_SUCCESS,
        SPEECH_RESULT_FAILURE,
        RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING,
        COMPLETION,
        DESCRIPTION,
        SPEECH_START_WAITING_RETRAINING
    }

    /** Utterances the chip needs for one model. */
    public static final int TRAINING_TIMES_MAX = 3;

    private static final String SOUND_MODEL_DIR = "soundmodel";

    private final Context mContext;
    private SoundModelTrainingUIEventListener mListener;
    private TrainingState mTrainingState = TrainingState.DESCRIPTION;
    private int mTrainingTimes;
    private boolean mIsTrainingScreen;
    private SoundModelClassificationType mSoundModelType;
    private String mKeyword;

    public SoundModelTrainingManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setTrainingListener(SoundModelTrainingUIEventListener listener) {
        mListener = listener;
    }

    public TrainingState getTrainingState() {
        return mTrainingState;
    }

    /** Moves to a state and tells the screen. */
    public void changeState(TrainingState state) {
        mTrainingState = state;
        if (state == TrainingState.WAITING || state == TrainingState.DESCRIPTION) {
            mTrainingTimes = 0;
        }
        if (mListener != null) {
            mListener.onChangeState();
        }
    }

    /** Sets the state without telling the screen (the screen rebuilds itself). */
    public void restoreState(TrainingState state) {
        mTrainingState = state;
        if (state == TrainingState.WAITING) {
            mTrainingTimes = 0;
        }
    }

    /** @return utterances accepted so far */
    public int getTrainingTimes() {
        return mTrainingTimes;
    }

    /** @return the preset keyword (PDK) */
    public String getPdkText() {
        return mContext.getString(R.string.training_pdk_keyword);
    }

    /** Starts making a sound model for the keyword; the chip's training engine answers (if present). */
    public void startCreateSoundModel(SoundModelClassificationType type, String keyword) {
        mSoundModelType = type;
        mKeyword = keyword;
        mTrainingTimes = 0;
        changeState(TrainingState.GENERATION_START_WAITING);
    }

    /** The OK / NG animation of an utterance ended: next utterance or the end of the training. */
    public void speechResultAnimationComplete() {
        if (mTrainingState == TrainingState.SPEECH_RESULT_SUCCESS) {
            mTrainingTimes++;
            if (mTrainingTimes >= TRAINING_TIMES_MAX) {
                changeState(TrainingState.RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING);
                saveTrainingResult();
                changeState(TrainingState.COMPLETION);
                return;
            }
            changeState(TrainingState.SPEECH_START_WAITING);
        } else if (mTrainingState == TrainingState.SPEECH_RESULT_FAILURE) {
            changeState(TrainingState.SPEECH_START_WAITING_RETRAINING);
        }
    }

    private void saveTrainingResult() {
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(mContext);
        if (mSoundModelType == SoundModelClassificationType.UDK) {
            config.setUdkTraingWord(mKeyword);
        } else {
            config.setPdkTraingState(true);
        }
        config.setHardwareAlwaysTrainingState(1);
    }

    /** @return true while the training waits for the always-on recognition to come back */
    public boolean isWaitingRestartHwAlwaysRecognition() {
        return mTrainingState == TrainingState.RESTART_HW_ALWAYS_VOICE_RECOGNITION_WAITING;
    }

    public void setTrainingScreenState(boolean isTrainingScreen) {
        mIsTrainingScreen = isTrainingScreen;
    }

    public boolean isTrainingScreen() {
        return mIsTrainingScreen;
    }

    /** The screen went away during an utterance: the attempt is dropped. */
    public void onPause() {
        if (mTrainingState != TrainingState.COMPLETION && mTrainingState != TrainingState.DESCRIPTION) {
            restoreState(TrainingState.WAITING);
        }
    }

    public void onDestroy() {
        mListener = null;
    }

    // ---- stored sound models ----

    private static File getSoundModelDir(Context context) {
        return new File(context.getFilesDir(), SOUND_MODEL_DIR);
    }

    /** Deletes the sound model of one kind (SoundModelClassificationType ordinal). */
    public static void deleteSoundModel(Context context, int soundModelType) {
        new File(getSoundModelDir(context), String.valueOf(soundModelType)).delete();
    }

    /** Deletes every stored sound model. */
    public static void deleteAllSoundModel(Context context) {
        File[] files = getSoundModelDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
