package com.ixvano.android.mascot.voiceassist.manager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.voiceassist.keyword.KeyWordModelInfoManager;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;
import com.ixvano.android.voicecontrollibrary.RecognitionMode;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionControllerEventListener;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

import java.util.ArrayList;

/**
 * Common part of the always-on (keyword) voice recognition managers: owns the recognition engine of the voice
 * control library (create / start / stop / destroy), forwards its events to the state machine of the subclass and
 * tells the voice agent screen what was recognised.
 */
public abstract class AlwaysVoiceRecognitionManagerBase implements VoiceRecognitionControllerEventListener {

    /** Which engine listens for the keyword. */
    public enum AlwaysType {
        SOFTWARE,
        HARDWARE
    }

    private final Context mContext;
    private VoiceRecognitionController mController;

    protected AlwaysVoiceRecognitionManagerBase(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }

    // ---- engine ----

    /** @return the recognition mode the engine is set up with */
    protected RecognitionMode getRecognitionMode() {
        return getAlwaysType() == AlwaysType.HARDWARE
                ? RecognitionMode.HW_ALWAYS_RECOGNITION_MODE : RecognitionMode.SW_ALWAYS_RECOGNITION_MODE;
    }

    /** Creates the engine and initialises it; the engine answers with INIT_COMPLETE or an error. */
    protected void createAlwaysRecognitionEngine() {
        if (mController == null) {
            mController = new VoiceRecognitionController(mContext, this);
        }
        mController.init(getRecognitionMode(), new RecognitionParameterEntity());
    }

    /** Starts listening for the keyword with the downloaded model; the engine answers with START_COMPLETE. */
    protected void startAlwaysRecognition() {
        if (mController == null) {
            return;
        }
        String modelPath = KeyWordModelInfoManager.getInstance(mContext).getRecognitionModelFile().getPath();
        mController.start(new ModelBaseEntity(modelPath, new ArrayList<String>(), new ArrayList<String>()));
    }

    protected void stopAlwaysRecognition() {
        if (mController != null) {
            mController.stop();
        }
    }

    /** Releases the engine; the engine answers with DESTROY_COMPLETE. */
    protected void destroyAlwaysRecognition() {
        if (mController != null) {
            mController.destroy();
        }
    }

    /** Rx map step: starts recognition and gives the manager back. */
    public static <T extends AlwaysVoiceRecognitionManagerBase> T startRecognitionBlocking(T manager) {
        manager.startAlwaysRecognition();
        return manager;
    }

    /** Rx map step: stops recognition and gives the manager back. */
    public static <T extends AlwaysVoiceRecognitionManagerBase> T stopRecognitionBlocking(T manager) {
        manager.stopAlwaysRecognition();
        return manager;
    }

    @Override
    public void notifyEvent(EventType eventType, Object parameterObject) {
        onVoiceRecognitionEvent(eventType, parameterObject);
    }

    @Override
    public void notifyError(ErrorInfoEntity errorInfo) {
        onVoiceRecognitionError(errorInfo);
    }

    // ---- notices to the service and the voice agent ----

    /** The manager has finished: the service ends. */
    protected void notifyAlwaysFinish() {
        AlwaysVoiceRecognitionService service = AlwaysVoiceRecognitionService.getService();
        if (service != null) {
            service.onManagerFinished(this);
        }
    }

    protected void notifyEnterDetectKeyword() {
        AlwaysVoiceRecognitionService.setDetectingKeyword(true);
    }

    protected void notifyExitDetectKeyword() {
        AlwaysVoiceRecognitionService.setDetectingKeyword(false);
    }

    /** The keyword was heard: open the voice agent. */
    protected void notifyDetectKeyword() {
        startVoiceAgent(AlwaysVoiceRecognitionService.VoiceAssistIntentType.NOTIFY_KEYWORD, null);
    }

    /** Speech after the keyword was recognised (text may be null). */
    protected void notifyRecognizedResult(String text) {
        startVoiceAgent(AlwaysVoiceRecognitionService.VoiceAssistIntentType.NOTIFY_RECOGNIZED_DATA, text);
    }

    protected void notifyRecognizedError(AlwaysVoiceRecognitionValue.Error error) {
        startVoiceAgent(error == AlwaysVoiceRecognitionValue.Error.COMMUNICATION_AUTHORIZE
                ? AlwaysVoiceRecognitionService.VoiceAssistIntentType.COMMUNICATION_AUTHORIZE
                : AlwaysVoiceRecognitionService.VoiceAssistIntentType.COMMUNICATION_ABNORMALITY, null);
    }

    /** Remembers the time of the last keyword detection for the terminal info. */
    protected void updateTerminalInfo() {
        mContext.getSharedPreferences(AlwaysVoiceRecognitionService.class.getName(), Context.MODE_PRIVATE).edit()
                .putLong("last_keyword_detected", System.currentTimeMillis()).apply();
    }

    private void startVoiceAgent(AlwaysVoiceRecognitionService.VoiceAssistIntentType type, String text) {
        Intent intent = new Intent(mContext, SimpleVoiceAgentActivity.class);
        intent.putExtra(AlwaysVoiceRecognitionService.EXTRA_TRIGGER, AppUtils.Trigger.VOICE_ASSIST);
        intent.putExtra(AlwaysVoiceRecognitionService.EXTRA_VOICE_ASSIST_INTENT_TYPE, type);
        if (text != null) {
            intent.putExtra(AlwaysVoiceRecognitionService.EXTRA_RECOGNIZED_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    // ---- what the subclasses do ----

    public abstract AlwaysType getAlwaysType();

    public abstract void create(boolean didNotifyStartedToast);

    public abstract void recreate();

    public abstract void start();

    public abstract void stop();

    public abstract void finish(boolean didNotifyFinishedToast);

    public abstract void startDeterrence();

    public abstract void cancelDeterrence();

    public abstract boolean isAllowDivest();

    public abstract void onDivest();

    public abstract void onOptout();

    public abstract void onUserChanged();

    public abstract void onSessionIdChanged();

    public abstract void onDownloadCompleate();

    public abstract void onDownloadError();

    public abstract void onCielConnected();

    public abstract void onCielDisconnected();

    public abstract void onExpectCielConnected();

    public abstract void onExpectCielDisconnected();

    public abstract void onVoiceRecognitionEvent(EventType eventType, Object object);

    public abstract void onVoiceRecognitionError(ErrorInfoEntity errorInfoEntity);
}
