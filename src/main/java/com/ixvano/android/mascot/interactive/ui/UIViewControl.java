package com.ixvano.android.mascot.interactive.ui;

import android.content.Intent;

import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

/**
 * Types shared between the voice agent screens and the command side.
 */
public interface UIViewControl {
    /** What the screen waits for while the keyguard is being unlocked. */
    enum WaitingUnlockKeyguardState {
        NONE,
        INTERPRETATION,
        INTENT,
        INTENT_FROM_PREVIEW,
        INTENT_FROM_WEBVIEW_TO_BROWSER,
        INTENT_FROM_WEBVIEW_TO_APP,
        READ_CONTACT_PERMISSION,
        SCHEDULE_MEMO_PERMISSION
    }

    /** Feeling values of a balloon: a feeling number, with a flag bit for the vibration. */
    final class BalloonFeeling {
        /** Flag bit: the feeling vibrates. */
        public static final int VIBRATOR = 0x100;

        private BalloonFeeling() {
        }

        /** The feeling value named by the design id of a balloon (a number, maybe with the vibrator flag). */
        public static int feelingId(String designId) {
            if (designId == null) {
                return 0;
            }
            try {
                return Integer.decode(designId.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public static boolean isVibrator(int feelings) {
            return (feelings & VIBRATOR) != 0;
        }

        public static int withoutVibrator(int feelings) {
            return feelings & ~VIBRATOR;
        }
    }

    /** Events of the preview views, handled on the command side. */
    interface UIEventListener {
        void onClickAudioPauseButton();

        void onClickAudioPlayButton(String url, int position, boolean start);

        void onPhoneBookAppButtonTouched();

        void onPhoneHistoryButtonTouched();

        void onPreviewTouched(Integer key, PreviewEntity previewEntity);

        void onSeekAudioControl(int position);
    }

    // ---- what the voice agent manager asks of its screen ----

    /** Shows a mascot balloon; gives the balloon's visibility. */
    int showBalloon(String text, int motionId, boolean interrupt, int balloonVisibility, int isOnTalk);

    /** Ends the mascot balloon; gives the time (ms) its closing takes. */
    int finishBalloon();

    /** Shows the user's (recognized or typed) text. */
    void onRecognizedText(String text);

    /** Gets ready for a preview; true when ready at once. */
    boolean prepareShowPreview(PreviewEntity preview, ButtonEntity footerButton);

    /** Shows a preview; gives the preview view type used. */
    int showPreview(PreviewEntity preview, ButtonEntity footerButton);

    void showButton(ButtonEntity buttons);

    void onFocusNewsChanged(int index);

    void updateAnimation(int type, int eventId);

    void onStateChanged(int newState, int oldState);

    void onError(int error, String message);

    void onWarning(int warning, String message);

    boolean changeActiveCommand(int activeCommand);

    boolean changeInteractiveAgent(String value, String source);

    void onStartApplicationFromPreview(Intent intent);

    void finishApplication();

    void onLocationRequest(GeneralParameter param);

    void onRequestLocation(boolean request, int kind, String scenarioId, String message1, String message2, String message3);

    WaitingUnlockKeyguardState getWaitingUnlockKeyguardState();
}
