/*
 * Drives one voice-agent session. Recognized or typed text goes to the dialogue server on a worker
 * thread, and the answer is parsed and handed to a fresh CommandThread. Commands call back here to
 * show balloons, previews and errors, to speak, to play audio or to start activities. An int state
 * guarded by the object's lock follows these phases, and each change is reported to the
 * UIViewControl; that screen may be absent, so screen calls are null-checked. Callbacks from
 * recognition, synthesis and worker threads are posted to a main-looper Handler, and an identity
 * check against mCommandThread makes callbacks from a replaced command thread harmless.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.ciel.CielSppController;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.audio.AudioPlayer;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.ResponseParser;
import com.ixvano.android.mascot.interactive.model.synthesis.FixedSpeechRequestEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisListener;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisProcess;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisRequestEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisResponseEntity;
import com.ixvano.android.mascot.interactive.model.util.HttpsPostClient2;
import com.ixvano.android.mascot.interactive.ui.UIViewControl;
import com.ixvano.android.mascot.interactive.ui.timer.TimerDelegate;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The voice agent's manager: for one screen it runs the chain recognition (voice control
 * library) → interpretation (dialogue server) → commands ({@link CommandThread}) → speech
 * (speech synthesis server, {@link SpeechSynthesisProcess}) and audio, and tells the screen
 * ({@link UIViewControl}) what to show.
 */
public class VoiceAgentManager implements VoiceControlLibFSM.Listener, SpeechSynthesisListener {
    public static final int USER_KIND_NORMAL = 0;
    public static final int USER_KIND_SIMPLE = 1;

    /** States of the agent. */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LISTENING = 1;
    public static final int STATE_RUNNING_COMMAND = 2;
    public static final int STATE_INTERPRETING = 3;
    public static final int STATE_SPEAKING = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_PREVIEW_TOUCHED = 6;

    /** Speech synthesis connection states. */
    public static final int CONNECT_STATE_NONE = 0;
    public static final int CONNECT_STATE_CONNECTING = 1;
    public static final int CONNECT_STATE_CONNECTED = 2;

    /** Who asks for a change. */
    public enum RequestFrom {
        COMMAND_THREAD,
        OTHER
    }

    /** The microphone the recognition uses. */
    public enum MicroPath {
        KEEP,
        DEVICE,
        BLUETOOTH
    }

    /** What the host screen keeps of the agent's results (the last alarm registered). */
    public interface InteractiveModel {
        void setAlarmIF(AlarmClockEntity alarm);
    }

    private final Context mContext;
    private final Activity mActivity;
    private final boolean mIsTablet;
    private final VoiceAgentConfig mConfig;
    private final int mUserKind;
    /**
     * Callbacks from recognition, synthesis and worker threads are posted through this handler, so
     * their screen calls and state changes run on the main looper.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AudioPlayer mAudioPlayer;
    private final TimerDelegate mTimerDelegate;
    private UIViewControl mUi;
    private InteractiveModel mInteractiveModel;
    private VoiceControlLibFSM mRecognition;
    private SpeechSynthesisProcess mSynthesis;
    private MediaPlayer mFixedVoicePlayer;
    /**
     * The command thread that currently owns the agent. It is canceled and cleared before each new
     * one, and the listener callbacks compare against it by identity.
     */
    private CommandThread mCommandThread;
    private PreviewEntity mPreviewInfo;
    private MascotContentManager mMascot;
    private String mPartnerId;
    private boolean mUseBackupIcon;
    private boolean mUsePartnerIcon;
    private boolean mIsReadRetry;
    /**
     * Set by each startSpeechSynthesis call and consumed once by onPlayCompleted. True opens the
     * microphone as soon as the speech ends; an error clears it.
     */
    private boolean mMicAfterSpeech;
    /**
     * True only after connectRecognition(false) has released the library; any later connect clears
     * it.
     */
    private boolean mDisconnectedRecognition;
    private int mRecognitionConnectError;
    private int mSynthesisConnectState = CONNECT_STATE_NONE;
    private int mState = STATE_IDLE;
    /**
     * Kept so retryInterpretationResult can run the same commands again; resetRequestId drops it.
     */
    private IntendedInterpretationEntity mLastInterpretation;
    private CielSppController mSppController;

    public VoiceAgentManager(Context context, Activity activity, boolean isTablet, VoiceAgentConfig config, int userKind) {
        mContext = context;
        mActivity = activity;
        mIsTablet = isTablet;
        mConfig = config;
        mUserKind = userKind;
        mAudioPlayer = new AudioPlayer(context);
        mTimerDelegate = new TimerDelegate(context);
    }

    // ---- screen ----

    public void setUIViewControl(UIViewControl ui) {
        mUi = ui;
    }

    public void setInteractiveModel(InteractiveModel model) {
        mInteractiveModel = model;
    }

    public InteractiveModel getInteractiveModel() {
        return mInteractiveModel;
    }

    public Context getContext() {
        return mContext;
    }

    public int getUserKind() {
        return mUserKind;
    }

    public boolean isTablet() {
        return mIsTablet;
    }

    public VoiceAgentConfig getConfig() {
        return mConfig;
    }

    public synchronized int getState() {
        return mState;
    }

    /** Moves to a state and tells the screen. */
    public void changeState(int state) {
        int old;
        // Old and new states are swapped under the lock, but the screen is called outside it, so
        // the UI callback never runs while this object's lock is held. Setting the same state
        // again sends nothing.
        synchronized (this) {
            old = mState;
            mState = state;
        }
        if (old != state && mUi != null) {
            mUi.onStateChanged(state, old);
        }
    }

    public boolean changeActiveCommand(int activeCommand) {
        // Without a screen the change counts as accepted (true), whereas changeInteractiveAgent
        // below reports false in that case.
        return mUi == null || mUi.changeActiveCommand(activeCommand);
    }

    public boolean changeInteractiveAgent(String value, String source) {
        return mUi != null && mUi.changeInteractiveAgent(value, source);
    }

    /** Shows a mascot balloon; gives what the screen gives (the balloon's time). */
    public int showBalloon(String text, int motionId, boolean interrupt, int balloonVisibility, int isOnTalk) {
        // -1 signals that no screen is attached.
        return mUi == null ? -1 : mUi.showBalloon(text, motionId, interrupt, balloonVisibility, isOnTalk);
    }

    /** Ends the mascot balloon; gives the time (ms) its closing takes. */
    public int finishBalloon() {
        return mUi == null ? -1 : mUi.finishBalloon();
    }

    public void showButton(ButtonEntity buttons) {
        if (mUi != null) {
            mUi.showButton(buttons);
        }
    }

    /** Shows a preview; gives the preview view type the screen used. */
    public int showPreview(PreviewEntity preview, ButtonEntity footerButton) {
        // The preview is remembered even with no screen, so getPreviewInfo and choosePreviewInfo
        // still find it; the view type returned is then 0.
        mPreviewInfo = preview;
        return mUi == null ? 0 : mUi.showPreview(preview, footerButton);
    }

    /** The screen gets ready for a preview; true when it is ready at once. */
    public boolean notifyPrepareShowPreview(PreviewEntity preview, ButtonEntity footerButton) {
        mPreviewInfo = preview;
        // With no screen this reports ready (true).
        return mUi == null || mUi.prepareShowPreview(preview, footerButton);
    }

    public PreviewEntity getPreviewInfo() {
        return mPreviewInfo;
    }

    /** The preview a touch is about: the given one, else the shown one. */
    public PreviewEntity choosePreviewInfo(PreviewEntity current) {
        return current != null ? current : mPreviewInfo;
    }

    /** Whether the preview is there and of one of the given view types. */
    public boolean isValidPreview(PreviewEntity preview, int[] validViewTypes) {
        // A preview without data never counts as valid, and an empty validViewTypes array makes
        // every preview invalid.
        if (preview == null || preview.getPreviewData() == null) {
            return false;
        }
        for (int type : validViewTypes) {
            if (preview.getViewType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each overload checks the one field the matching preview needs; for example, an alarm with no
     * invoke calendar is invalid.
     */
    public boolean isValidPvData(AlarmClockEntity entity) {
        return entity != null && entity.getInvokeCalendar() != null;
    }

    public boolean isValidPvData(MemoEntity entity) {
        return entity != null && entity.getDescription() != null;
    }

    public boolean isValidPvData(PhoneBookEntity entity) {
        return entity != null && entity.getLookupKey() != null;
    }

    public boolean isValidPvData(ScheduleEntity entity) {
        return entity != null && entity.getInvokeDtstart() != null;
    }

    public void onFocusNewsChanged(int index) {
        if (mUi != null) {
            mUi.onFocusNewsChanged(index);
        }
    }

    public void updateAnimation(int type, int eventId) {
        if (mUi != null) {
            mUi.updateAnimation(type, eventId);
        }
    }

    public void notifyError(int error, String message) {
        if (mUi != null) {
            mUi.onError(error, message);
        }
    }

    public void notifyWarning(int warning, String message) {
        if (mUi != null) {
            mUi.onWarning(warning, message);
        }
    }

    /** Starts an activity for a command; the screen hears of it, or of the failure. */
    public void notifyStartIntent(Intent intent, int code) {
        try {
            // An activity starts the intent directly. The plain context needs
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
            // outside an activity.
            if (mActivity != null) {
                mActivity.startActivity(intent);
            } else {
                mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // The screen hears of the start only after startActivity returned without throwing.
            if (mUi != null) {
                mUi.onStartApplicationFromPreview(intent);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            // A missing target activity or a refused start becomes an error with the caller's code
            // and no message.
            notifyError(code, null);
        }
    }

    /** Starts an application from a preview touch. */
    public void startApplication(Intent intent, PreviewEntity preview) {
        // Failures are reported as error code 0.
        notifyStartIntent(intent, 0);
    }

    public void finishApplication() {
        // Everything running is stopped first; with no screen, the activity is finished directly.
        cancelAll();
        if (mUi != null) {
            mUi.finishApplication();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    public boolean inKeyguard() {
        // A missing KeyguardManager counts as not locked.
        KeyguardManager keyguard = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    // ---- mascot ----

    public void setMascot(MascotContentManager mascot, String partnerId, boolean useBackupIcon, boolean usePartnerIcon) {
        mMascot = mascot;
        mPartnerId = partnerId;
        mUseBackupIcon = useBackupIcon;
        mUsePartnerIcon = usePartnerIcon;
    }

    public MascotContentManager getMascot() {
        return mMascot;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public boolean isUseBackupIcon() {
        return mUseBackupIcon;
    }

    public boolean isUsePartnerIcon() {
        return mUsePartnerIcon;
    }

    // ---- recognition and interpretation ----

    /** Prepares the voice control library (connect = true) or releases it. */
    public void connectRecognition(boolean connect) {
        if (connect) {
            // The library object is created once and reused, while init runs on every connect,
            // including repeated ones.
            if (mRecognition == null) {
                mRecognition = new VoiceControlLibFSM(mContext, this);
            }
            mRecognition.init();
            mDisconnectedRecognition = false;
        } else if (mRecognition != null) {
            mRecognition.release();
            mDisconnectedRecognition = true;
        }
    }

    public boolean isDisconnectedRecognition() {
        return mDisconnectedRecognition;
    }

    public int getRecognitionConnectError() {
        return mRecognitionConnectError;
    }

    /** Starts listening (microphone input). */
    public void startInput(int inputKind, boolean fromCommand) {
        // Connects, and so re-inits, the library on every start; this also undoes an earlier
        // release.
        connectRecognition(true);
        mRecognition.start();
        changeState(STATE_LISTENING);
    }

    public void stopInput() {
        if (mRecognition != null) {
            mRecognition.stop();
        }
    }

    /** Text the user typed or tapped: shown and sent for interpretation. */
    public void inputText(String text) {
        if (mUi != null) {
            mUi.onRecognizedText(text);
        }
        requestInterpretation(text);
    }

    @Override
    public void onRecognized(String text, String response) {
        // Moves the library's callback onto the main thread. A server response that is already
        // present is run directly; with none, the text goes to the dialogue server.
        mMainHandler.post(() -> {
            if (mUi != null) {
                mUi.onRecognizedText(text);
            }
            if (response != null) {
                runInterpretation(response);
            } else {
                requestInterpretation(text);
            }
        });
    }

    @Override
    public void onRecognitionEvent(EventType eventType, Object parameter) {
        // Only end-of-speech and stop-complete events matter here. The state drops to idle only if
        // it is still LISTENING, so a state reached meanwhile, such as INTERPRETING, is not
        // overwritten.
        if (eventType == EventType.NOTIFY_END_SPEECH || eventType == EventType.STOP_COMPLETE) {
            mMainHandler.post(() -> {
                if (getState() == STATE_LISTENING) {
                    changeState(STATE_IDLE);
                }
            });
        }
    }

    @Override
    public void onRecognitionError(int errorCode, String detail) {
        // Stored at once on the calling thread, so getRecognitionConnectError already sees it
        // before the posted idle change and error notice run.
        mRecognitionConnectError = errorCode;
        mMainHandler.post(() -> {
            changeState(STATE_IDLE);
            notifyError(errorCode, detail);
        });
    }

    /** Posts the text to the dialogue server (URL from the resources) and runs its answer. */
    void requestInterpretation(final String text) {
        changeState(STATE_INTERPRETING);
        final String url = mContext.getString(R.string.interactive_dialogue_server_url);
        // The request runs on its own thread because Android does not allow network access on the
        // main thread; results come back through mMainHandler.
        new Thread(() -> {
            HttpsPostClient2 client = new HttpsPostClient2();
            try {
                client.connect(new URL(url), null);
                int code = client.request(text.getBytes(StandardCharsets.UTF_8));
                byte[] body = client.response();
                final String answer = body == null ? null : new String(body, StandardCharsets.UTF_8);
                mMainHandler.post(() -> {
                    // Any 2xx status counts as success: 200 / 100 is 2. A status such as 404 gives
                    // 4 and takes the error path, with the status as the error code and the body
                    // as the message.
                    if (code / 100 == 2 && answer != null) {
                        runInterpretation(answer);
                    } else {
                        changeState(STATE_IDLE);
                        notifyError(code, answer);
                    }
                });
            } catch (IOException e) {
                mMainHandler.post(() -> {
                    changeState(STATE_IDLE);
                    notifyError(0, e.toString());
                });
            } finally {
                // Disconnect runs after success and failure alike.
                client.disconnect();
            }
        }).start();
    }

    /** Parses the dialogue server's answer and runs its commands. */
    void runInterpretation(String response) {
        IntendedInterpretationEntity entity = new IntendedInterpretationEntity();
        // ResponseParser fills the fresh entity, which then becomes the new set of commands.
        ResponseParser.parse(response, entity);
        startCommand(entity);
    }

    /** Runs the commands of an interpretation on a new command thread. */
    public void startCommand(IntendedInterpretationEntity entity) {
        // Any older command thread is canceled and the field cleared first, so the older thread's
        // later callbacks fail the identity checks below.
        cancelCommand();
        mLastInterpretation = entity;
        changeState(STATE_RUNNING_COMMAND);
        final CommandThread thread = new CommandThread(this, mContext, mActivity, entity);
        thread.setCommandThreadListener(new CommandThreadListener() {
            @Override
            public void onFinish() {
                // Each callback acts only if this thread is still the current one; a thread
                // replaced by a newer startCommand or by cancelAll is ignored.
                if (mCommandThread == thread) {
                    changeState(STATE_FINISHED);
                }
            }

            @Override
            public void onCancel() {
                if (mCommandThread == thread) {
                    changeState(STATE_IDLE);
                }
            }

            @Override
            public void onFailure(int status) {
                if (mCommandThread == thread) {
                    changeState(STATE_IDLE);
                    notifyError(status, null);
                }
            }
        });
        // Assigned before start, so even an immediate callback from the new thread passes the
        // identity check.
        mCommandThread = thread;
        thread.start();
    }

    /** A new request starts: the last interpretation is no longer the one to retry. */
    public void resetRequestId() {
        mLastInterpretation = null;
    }

    /** Network: 0 connected, 1 not connected. */
    public int checkNetworkState() {
        // Returns 0 only when the active network reports internet capability. A missing
        // ConnectivityManager or no active network gives 1.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) ? 0 : 1;
    }

    /** The screen finished showing a command's result: the agent waits again. */
    public void notifyCommandComplete() {
        // Only the result-showing states return to idle, so a listening or speaking agent is left
        // as it is.
        if (getState() == STATE_FINISHED || getState() == STATE_PREVIEW_TOUCHED) {
            changeState(STATE_IDLE);
        }
    }

    /**
     * The voice agent shows over the lock screen: greets with the mascot's start-up phrase; true
     * when the keyguard is showing.
     */
    public boolean playLockScreenDisplay(MascotContentManager mascot, RequestFrom from) throws IOException {
        boolean locked = inKeyguard();
        if (locked) {
            FixedPhrase phrase = FixedPhrase.getStartupPhrase(mContext, mascot);
            if (phrase == null) {
                // A missing phrase is reported to the caller as a java.io.IOException.
                throw new IOException("no start-up phrase");
            }
            // Voice data wins over a voice id, and an int id goes to the raw-resource overload.
            // With no data and an id of 0 nothing is spoken, yet the method still returns true.
            if (phrase.getVoiceData() != null) {
                startSpeechSynthesis(phrase.getVoiceData(), from, false);
            } else if (phrase.getVoiceId() != 0) {
                startSpeechSynthesis(phrase.getVoiceId(), from, false);
            }
        }
        return locked;
    }

    /** Runs the last interpretation again (retry after an error). */
    public void retryInterpretationResult() {
        // Nothing happens when no interpretation is stored, for example after resetRequestId.
        if (mLastInterpretation != null) {
            startCommand(mLastInterpretation);
        }
    }

    public void setIsReadRetry(boolean isReadRetry) {
        mIsReadRetry = isReadRetry;
    }

    public boolean isReadRetry() {
        return mIsReadRetry;
    }

    public CommandThread getCommandThread() {
        return mCommandThread;
    }

    private void cancelCommand() {
        // A thread that has already ended is not canceled, but the field is cleared in both cases.
        if (mCommandThread != null && mCommandThread.isAlive()) {
            mCommandThread.cancel();
        }
        mCommandThread = null;
    }

    /** Stops everything the agent is doing. */
    public void cancelAll() {
        // Stops commands, input, synthesis, the raw-resource voice and streamed audio, then
        // reports idle to the screen.
        cancelCommand();
        stopInput();
        if (mSynthesis != null) {
            mSynthesis.cancel();
        }
        stopFixedVoice();
        mAudioPlayer.stop();
        changeState(STATE_IDLE);
    }

    // ---- speech ----

    public void connectSpeechSynsthesis(boolean connect) {
        if (connect) {
            // CONNECTING lasts until the synthesis process calls onConnected; a disconnect goes
            // straight back to NONE.
            mSynthesisConnectState = CONNECT_STATE_CONNECTING;
            synthesis().connect();
        } else if (mSynthesis != null) {
            mSynthesis.disconnect();
            mSynthesisConnectState = CONNECT_STATE_NONE;
        }
    }

    public int getSpeechSynthesisConnectState() {
        return mSynthesisConnectState;
    }

    private SpeechSynthesisProcess synthesis() {
        // Created on first use and kept until destroy, so connect, start and cancel all act on one
        // process.
        if (mSynthesis == null) {
            mSynthesis = new SpeechSynthesisProcess(mContext, this);
        }
        return mSynthesis;
    }

    /** Speaks a text in the mascot's voice (speech synthesis server). */
    public void startSpeechSynthesis(String text, RequestFrom from, boolean withMic) {
        // The mic flag is stored before playback starts, so onPlayCompleted reads the value that
        // belongs to this request.
        mMicAfterSpeech = withMic;
        SpeechSynthesisRequestEntity request = new SpeechSynthesisRequestEntity();
        request.setText(text);
        // Without a mascot, the request is sent without a speaker id or password.
        if (mMascot != null) {
            request.setSpeakerId(mMascot.getSpeakerId());
            request.setPass(mMascot.getVoicePassword());
        }
        synthesis().start(request);
        changeState(STATE_SPEAKING);
    }

    /** Plays a fixed voice of the mascot (speech synthesis server). */
    public void startSpeechSynthesis(FixedSpeechRequestEntity entity, RequestFrom from, boolean withMic) {
        mMicAfterSpeech = withMic;
        synthesis().start(entity);
        changeState(STATE_SPEAKING);
    }

    /** Plays synthesized audio data. */
    public void startSpeechSynthesis(byte[] audio, RequestFrom from, boolean withMic) {
        mMicAfterSpeech = withMic;
        synthesis().start(audio);
        changeState(STATE_SPEAKING);
    }

    /** Plays a voice from the app's raw resources. */
    public void startSpeechSynthesis(int rawResId, RequestFrom from, boolean withMic) {
        mMicAfterSpeech = withMic;
        // Any earlier raw-resource voice is released first, so at most one such player exists.
        stopFixedVoice();
        mFixedVoicePlayer = MediaPlayer.create(mContext, rawResId);
        // MediaPlayer.create returns null when the resource cannot be played. The speech then
        // counts as finished at once, so a requested microphone still opens.
        if (mFixedVoicePlayer == null) {
            onPlayCompleted();
            return;
        }
        changeState(STATE_SPEAKING);
        mFixedVoicePlayer.setOnCompletionListener(mp -> {
            // The player is released and the field cleared before onPlayCompleted runs, so a new
            // voice started from there finds no old player.
            stopFixedVoice();
            onPlayCompleted();
        });
        mFixedVoicePlayer.start();
    }

    private void stopFixedVoice() {
        if (mFixedVoicePlayer != null) {
            mFixedVoicePlayer.release();
            mFixedVoicePlayer = null;
        }
    }

    @Override
    public void onConnected() {
        mSynthesisConnectState = CONNECT_STATE_CONNECTED;
    }

    @Override
    public void onPlayStarted(int textLength) {
        changeState(STATE_SPEAKING);
    }

    @Override
    public void onPlayCompleted() {
        mMainHandler.post(() -> {
            if (mCommandThread != null) {
                // Tells the current command thread that the read-out has finished.
                mCommandThread.setDoneReadOut(true);
            }
            // The flag is cleared before listening starts, so the microphone opens at most once
            // per speech. Otherwise the agent goes idle only if it is still SPEAKING.
            if (mMicAfterSpeech) {
                mMicAfterSpeech = false;
                startInput(0, true);
            } else if (getState() == STATE_SPEAKING) {
                changeState(STATE_IDLE);
            }
        });
    }

    @Override
    public void onResultData(SpeechSynthesisResponseEntity resultEntity) {
        // Any non-zero result code takes the error path with that code.
        if (resultEntity.getResultCode() != 0) {
            onErrorNotification(resultEntity.getResultCode());
        }
    }

    @Override
    public void onErrorNotification(int error) {
        mMainHandler.post(() -> {
            // An error drops a pending microphone start and still marks the read-out done, as a
            // finished speech would.
            mMicAfterSpeech = false;
            if (mCommandThread != null) {
                mCommandThread.setDoneReadOut(true);
            }
            changeState(STATE_IDLE);
            notifyError(error, null);
        });
    }

    /** Whether media sounds are silent (volume 0 or the ringer silent). */
    public boolean isMute() {
        AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as mute. Example: music volume 0 or a silent ringer gives
        // true, while vibrate mode with a volume above 0 gives false.
        return audio == null || audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                || audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }

    /** The error beep (after a failed command), when sounds are on. */
    public void playSoundEffect(RequestFrom from, boolean withMic) {
        // Posted, so callers on any thread get the tone played from the main looper.
        mMainHandler.post(() -> playSoundEffectNow(from, withMic));
    }

    public void playSoundEffectNow(RequestFrom from, boolean withMic) {
        if (isMute()) {
            // When muted, no tone plays, but the microphone still opens if asked.
            if (withMic) {
                startInput(0, true);
            }
            return;
        }
        // Plays at half the maximum volume on the music stream. The 300 ms tone is released 400 ms
        // later, after it has ended, so the generator is freed without cutting the tone short.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
        tone.startTone(ToneGenerator.TONE_PROP_NACK, 300);
        mMainHandler.postDelayed(tone::release, 400);
        // The microphone starts right away, while the tone may still be sounding.
        if (withMic) {
            startInput(0, true);
        }
    }

    // ---- audio stream ----

    public AudioPlayer getAudioPlayer() {
        return mAudioPlayer;
    }

    /** Streams audio for a command, from a position in seconds. */
    public void playAudioStreaming(String url, int positionSec, String originalUrl, boolean savePosition) {
        // With savePosition, the position stored in the config is used and positionSec has no
        // effect. Otherwise seconds become milliseconds: 90 s gives 90000.
        int position = savePosition ? mConfig.getAudioPosition() : positionSec * 1000;
        mAudioPlayer.play(url, position, savePosition);
    }

    /** Play button of the audio panel. */
    public void startAudio(String url, int position, boolean savePosition) {
        // Resumes only when the same URL is loaded and paused and no position above 0 was given.
        // Any other case starts playback anew from the position.
        if (url != null && url.equals(mAudioPlayer.getPlayingUrl()) && !mAudioPlayer.isPlaying() && position <= 0) {
            mAudioPlayer.resume();
        } else {
            mAudioPlayer.play(url, position, savePosition);
        }
    }

    public void pauseAudio() {
        mAudioPlayer.pause();
    }

    public void seekAudio(int position) {
        mAudioPlayer.seekTo(position);
    }

    public void showAudioPlayErrorWhenMute() {
        notifyWarning(R.string.audio_play_error_mute, mContext.getString(R.string.audio_play_error_mute));
    }

    // ---- timer ----

    public TimerDelegate getTimerDelegate() {
        return mTimerDelegate;
    }

    public void startTimer() {
        mTimerDelegate.startTimer();
    }

    public void clearTimer() {
        mTimerDelegate.clearTimer(false);
    }

    public long getTimerCount() {
        return mTimerDelegate.getTimerCount();
    }

    public int getTimerState() {
        return mTimerDelegate.getTimerState();
    }

    // ---- system ----

    /**
     * System setting command: kind 1 ringer mode (value: AudioManager.RINGER_MODE_*), kind 2 media
     * volume (value: index), others open the system settings screen.
     */
    public void changeSetting(int kind, int value) {
        AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        try {
            // For kinds 1 and 2, a missing AudioManager falls through to opening the settings
            // screen.
            if (kind == 1 && audio != null) {
                audio.setRingerMode(value);
            } else if (kind == 2 && audio != null) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_SHOW_UI);
            } else {
                notifyStartIntent(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        } catch (SecurityException e) {
            // If the system refuses the change, for example a ringer change that needs Do Not
            // Disturb access, the settings screen opens instead.
            notifyStartIntent(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }

    /** Location command: the screen asks for the location. */
    public void execLocationReq(GeneralParameter param) {
        if (mUi != null) {
            mUi.onLocationRequest(param);
        }
    }

    public void requestLocation(boolean request, int kind, String scenarioId, String message1, String message2, String message3) {
        if (mUi != null) {
            mUi.onRequestLocation(request, kind, scenarioId, message1, message2, message3);
        }
    }

    /** Terminal info / message to the dialogue server: sent as text for interpretation. */
    public void sendTerminalInfo(int kind, String text, String scenarioId, String message1, String message2) {
        // text wins over message1; when both are null or empty, nothing is sent.
        String message = text != null ? text : message1;
        if (message != null && !message.isEmpty()) {
            requestInterpretation(message);
        }
    }

    /** Sends a command to the connected headset accessory (for example call mode before a call). */
    public void sendSppCommand(CielSppController.DataType type) {
        // The controller is created on the first command and reused until destroy.
        if (mSppController == null) {
            mSppController = new CielSppController(mContext);
        }
        mSppController.write(type);
    }

    /** Releases what the agent holds (screen destroyed). */
    public void destroy() {
        // cancelAll runs while the screen is still set, so the screen hears the final idle state.
        // mUi is cleared last, so callbacks posted later reach no screen.
        cancelAll();
        connectRecognition(false);
        if (mSynthesis != null) {
            mSynthesis.destroy();
            mSynthesis = null;
        }
        if (mSppController != null) {
            mSppController.stop();
            mSppController = null;
        }
        mUi = null;
    }
}
