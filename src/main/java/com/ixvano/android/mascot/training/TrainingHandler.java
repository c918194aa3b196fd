/*
 * Reacts to a message with what 0 by reading the training manager's current state and updating the
 * fragment to match. The fragment and its manager hold all the state. This handler keeps only the
 * fragment reference and reads the keyword, images, progress animation and timer through it. Each
 * state calls access$200 with a flag, then changes some mix of mic image, text, progress gauge,
 * fade-out animation and timer. Two states also write an operation log entry.
 */
package com.ixvano.android.mascot.training;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;

class TrainingHandler extends Handler {
    /**
     * Read on every message. The handler's own lifetime decides how long this reference is held.
     */
    final SoundModelTrainingFragment trainingFragment;

    /**
     * handleMessage runs on the thread of the given looper, so every fragment call below happens
     * there.
     */
    public TrainingHandler(SoundModelTrainingFragment trainingFragment, Looper looper) {
        super(looper);
        this.trainingFragment = trainingFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value, or a null message, is ignored without reading the state.
        if (msg == null || msg.what != 0) return;

        // Dispatch on the current training state of the manager
        switch (SoundModelTrainingFragment$10.$SwitchMap$com$ixvano$android$mascot$training$SoundModelTrainingManager$TrainingState[trainingFragment.mSoundModelTrainingManager.getTrainingState()
                .ordinal()]) {
            case 1: {
                SoundModelTrainingFragment.access$200(trainingFragment, false);
                trainingFragment.setupMemberVariableView();
                // mKeyword is the single format argument of training_keyword_text, and the result
                // is shown together with the training_during string.
                String keywordText = trainingFragment.getString(R.string.training_keyword_text, new Object[]{trainingFragment.mKeyword});
                SoundModelTrainingFragment.access$500(trainingFragment, keywordText, trainingFragment.getString(R.string.training_during));
                SoundModelTrainingFragment.access$600(trainingFragment, false);
                SoundModelTrainingFragment.access$800(trainingFragment, trainingFragment.mImageMicStart);
                SoundModelTrainingFragment.access$900(trainingFragment, false);
                SoundModelTrainingFragment.access$1000(trainingFragment, true);
                AppOperationLog log = new AppOperationLog(trainingFragment.getActivity());
                // The keySeed check picks which of two strings is passed to decode with 107. The
                // decoded text is logged with a null second argument.
                int key = TimerTextHelper.keySeed();
                log.outputOperationLog(TimerTextHelper.decode(key * 5 % key != 0
                        ? XorStringDecoder.decode(31, "*b42`001*j1<9!9?8(<+$#%; ){(*$,x~!s ")
                        : "{y}~\u007f`aa", 107), null);
                return;
            }
            // Only the access$200 flag changes here; the view is left as the previous state set
            // it.
            case 2:
                SoundModelTrainingFragment.access$200(trainingFragment, false);
                return;
            case 3:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                // Stops the fragment's timer after access$200 is called with true.
                trainingFragment.cancelTimer();
                return;
            case 4:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                SoundModelTrainingFragment.access$600(trainingFragment, true);
                SoundModelTrainingFragment.access$800(trainingFragment, trainingFragment.mImageMicAcceptance);
                SoundModelTrainingFragment.access$900(trainingFragment, true);
                SoundModelTrainingFragment.access$1000(trainingFragment, false);
                // The manager's training count is given to the animation before acceptanceProgress
                // starts, so the progress uses the current count.
                this.trainingFragment.mTrainingProgressAnimation.setTrainingTimes(this.trainingFragment.mSoundModelTrainingManager.getTrainingTimes());
                trainingFragment.mTrainingProgressAnimation.acceptanceProgress();
                return;
            case 5:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                // Any running acceptance progress is cancelled before the waiting gauge starts,
                // and the loading image replaces the mic image.
                SoundModelTrainingFragment.access$800(trainingFragment, trainingFragment.mImageLoading);
                SoundModelTrainingFragment.access$900(trainingFragment, false);
                this.trainingFragment.mTrainingProgressAnimation.acceptanceProgressCancel();
                trainingFragment.mTrainingProgressAnimation.activeGageWaiting();
                return;
            case 6:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                // Same steps as the waiting state, but with the OK image and the OK gauge.
                SoundModelTrainingFragment.access$800(trainingFragment, trainingFragment.mImageOk);
                this.trainingFragment.mTrainingProgressAnimation.acceptanceProgressCancel();
                trainingFragment.mTrainingProgressAnimation.activeGageOk();
                return;
            case 7:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                // Same steps again, with the NG image and the NG gauge.
                SoundModelTrainingFragment.access$800(trainingFragment, trainingFragment.mImageNg);
                this.trainingFragment.mTrainingProgressAnimation.acceptanceProgressCancel();
                trainingFragment.mTrainingProgressAnimation.activeGageNg();
                return;
            case 8:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                // Fades out the training view, then resets the member views.
                trainingFragment.startAnimationFadeOutTraining();
                trainingFragment.setupMemberVariableView();
                return;
            case 9: {
                SoundModelTrainingFragment.access$200(trainingFragment, false);
                // Fades out the settings view instead, resets the views, and logs an entry decoded
                // with 71.
                trainingFragment.startAnimationFadeOutTrainingSetting();
                trainingFragment.setupMemberVariableView();
                AppOperationLog log = new AppOperationLog(trainingFragment.getActivity());
                int key = TimerTextHelper.keySeed();
                log.outputOperationLog(TimerTextHelper.decode(key * 4 % key == 0 ? "w}yz{|}z"
                        : XorStringDecoder.decode(35, "\ud83e\ude06"), 71), null);
                return;
            }
            case 10:
                // These two states differ only in the flag passed to access$200.
                SoundModelTrainingFragment.access$200(trainingFragment, false);
                return;
            case 11:
                SoundModelTrainingFragment.access$200(trainingFragment, true);
                return;
            // Any other table value does nothing.
            default:
        }
    }
}
