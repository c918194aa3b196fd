package com.ixvano.android.mascot.voiceassist.service;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.keyword.KeyWordModelInfoManager;
import com.ixvano.android.mascot.voiceassist.manager.AlwaysVoiceRecognitionManagerBase;
import com.ixvano.android.mascot.voiceassist.manager.HardwareAlwaysVoiceRecognitionManager;
import com.ixvano.android.mascot.voiceassist.manager.SoftwareAlwaysVoiceRecognitionManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Always-on voice recognition (keyword listening). A LocalService (ApplicationContext.startLocalService) that
 * holds the software or the hardware recognition manager, passes the requests of the app to it and ends when the
 * manager has finished. On a keyword the manager opens the voice agent with a {@link VoiceAssistIntentType}.
 */
public class AlwaysVoiceRecognitionService extends LocalService {

    /** What the always-on recognition asks the voice agent screen to do. */
    public enum VoiceAssistIntentType {
        NOTIFY_KEYWORD,
        NOTIFY_RECOGNIZED_DATA,
        COMMUNICATION_ABNORMALITY,
        COMMUNICATION_AUTHORIZE,
        REQUEST_BLUETOOTH_ONESHOT,
        REQUEST_BLUETOOTH,
        REQUEST_NOT_BLUETOOTH,
        REQUEST_OTHER
    }

    public static final String EXTRA_TRIGGER = AlwaysVoiceRecognitionService.class.getName() + ".TRIGGER";
    public static final String EXTRA_VOICE_ASSIST_INTENT_TYPE =
            AlwaysVoiceRecognitionService.class.getName() + ".VOICE_ASSIST_INTENT_TYPE";
    public static final String EXTRA_RECOGNIZED_TEXT = AlwaysVoiceRecognitionService.class.getName() + ".RECOGNIZED_TEXT";

    private static final String ACTION_CREATE = AlwaysVoiceRecognitionService.class.getName() + ".CREATE";
    private static final String ACTION_CREATE_AUTO = AlwaysVoiceRecognitionService.class.getName() + ".CREATE_AUTO";
    private static final String ACTION_RECREATE = AlwaysVoiceRecognitionService.class.getName() + ".RECREATE";
    private static final String ACTION_START = AlwaysVoiceRecognitionService.class.getName() + ".START";
    private static final String ACTION_STOP = AlwaysVoiceRecognitionService.class.getName() + ".STOP";
    private static final String ACTION_FINISH = AlwaysVoiceRecognitionService.class.getName() + ".FINISH";

    private static AlwaysVoiceRecognitionService sService;
    private static volatile boolean sDetectingKeyword;

    private AlwaysVoiceRecognitionManagerBase mManager;
    private boolean mIsHomeDisplay;

    public static AlwaysVoiceRecognitionService getService() {
        return sService;
    }

    // ---- requests of the app ----

    /** Starts always-on recognition (with the "started" toast). */
    public static void createAlwaysRecognition(Context context) {
        request(context, ACTION_CREATE);
    }

    /** Starts always-on recognition without the toast (automatic restart). */
    public static void createAlwaysRecognitionAuto(Context context) {
        request(context, ACTION_CREATE_AUTO);
    }

    public static void recreateAlwaysRecognition(Context context) {
        request(context, ACTION_RECREATE);
    }

    /** Resumes listening (a screen that allows it came to the front). */
    public static void startAlwaysRecognition(Context context) {
        request(context, ACTION_START);
    }

    /** Pauses listening; nothing to do if the service does not run. */
    public static void stopAlwaysRecognition(Context context) {
        if (sService != null) {
            request(context, ACTION_STOP);
        }
    }

    /** Ends always-on recognition (setting turned off). */
    public static void finishAlwaysRecognition(Context context) {
        if (sService != null) {
            request(context, ACTION_FINISH);
        }
    }

    /** Downloads the keyword model; a running manager is told the result. */
    public static void startDownloadRecognitionModel(Context context) {
        if (KeyWordModelInfoManager.isRecognintionModelDownloading()) {
            return;
        }
        KeyWordModelInfoManager.getInstance(context).downloadRecognitionModel(new Observer<Object>() {
            @Override public void onSubscribe(Disposable d) { }

            @Override public void onNext(Object o) { }

            @Override public void onError(Throwable e) {
                KeyWordModelInfoManager.setRecognintionModelDownloading(false);
                if (sService != null && sService.mManager != null) {
                    sService.mManager.onDownloadError();
                }
            }

            @Override public void onComplete() {
                KeyWordModelInfoManager.setRecognintionModelDownloading(false);
                if (sService != null && sService.mManager != null) {
                    sService.mManager.onDownloadCompleate();
                }
            }
        });
    }

    private static void request(Context context, String action) {
        Intent intent = new Intent(context, AlwaysVoiceRecognitionService.class);
        intent.setAction(action);
        ((ApplicationContext) context.getApplicationContext()).startLocalService(intent);
    }

    /** @return the request type the voice agent intent carries (NOTIFY_KEYWORD if none) */
    public static VoiceAssistIntentType getVoiceAssistIntentType(Intent intent) {
        Object type = intent == null ? null : intent.getSerializableExtra(EXTRA_VOICE_ASSIST_INTENT_TYPE);
        return type instanceof VoiceAssistIntentType ? (VoiceAssistIntentType) type : VoiceAssistIntentType.NOTIFY_KEYWORD;
    }

    public static void setDetectingKeyword(boolean detecting) {
        sDetectingKeyword = detecting;
    }

    public static boolean isDetectingKeyword() {
        return sDetectingKeyword;
    }

    // ---- service ----

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
        if (VoiceAssistUtils.getSupportVoiceAssistType(this) != VoiceAssistUtils.RECOGNITION_MODEL_SW) {
            mManager = new HardwareAlwaysVoiceRecognitionManager(this);
        } else {
            mManager = new SoftwareAlwaysVoiceRecognitionManager(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (mManager == null || action == null) {
            return START_NOT_STICKY;
        }
        if (ACTION_CREATE.equals(action)) {
            mManager.create(true);
        } else if (ACTION_CREATE_AUTO.equals(action)) {
            mManager.create(false);
        } else if (ACTION_RECREATE.equals(action)) {
            mManager.recreate();
        } else if (ACTION_START.equals(action)) {
            mManager.start();
        } else if (ACTION_STOP.equals(action)) {
            mManager.stop();
        } else if (ACTION_FINISH.equals(action)) {
            mManager.finish(true);
        }
        return START_NOT_STICKY;
    }

    /** Called by the manager when it has finished: the service ends. */
    public void onManagerFinished(AlwaysVoiceRecognitionManagerBase manager) {
        if (manager == mManager) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (sService == this) {
            sService = null;
        }
        mManager = null;
        super.onDestroy();
    }

    public AlwaysVoiceRecognitionManagerBase getManager() {
        return mManager;
    }

    /** The AOM tells whether the home screen (with the mascot) is shown. */
    public void setIsHomeDisplay(boolean isHomeDisplay) {
        mIsHomeDisplay = isHomeDisplay;
    }

    public boolean isHomeDisplay() {
        return mIsHomeDisplay;
    }
}
