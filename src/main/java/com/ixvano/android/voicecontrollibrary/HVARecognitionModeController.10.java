package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.enroll.service.EnrollProgressListener;
import com.huawei.enroll.service.IEnroll;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * A controller of the HVA voice recognition mode.<br>
 * Events are reported to a {@link HVARecognitionModeController.ResultListener}.
 */
public class HVARecognitionModeController extends HvaRecognitionModeController {

    private static final String TAG2 = HVARecognitionModeController.class.getSimpleName();

    private EventNotifier errorListener;

    /**
     * Receives the results of controller events.
     */
    public interface ResultListener {
        /**
         * Called when the event processing has been successful.
         *
         * @param hvaRecognitionModeController The controller.
         * @param type Type of the event.
         * @param resultData Result data (optional)
         */
        void onSuccess(HVARecognitionModeController hvaRecognitionModeController, EventType type, Object resultData);

        /**
         *  Called in case of an event processing failure.
         *
         * @param hvaRecognitionModeController The controller.
         * @param reason Reason of the failure.
         */
        void onFailed(HVARecognitionModeController hvaRecognitionModeController, VCLException reason);
    }

    /**
     * Connection result callback.
     *
     * @param <T> Callback type.
     */
    public static abstract class ConnectionCallback<T> {
        /**
         * Called when the service of a specified component is bound.
         *
         * @param name Component name.
         * @param rawBinder IBinder.
         * @param thiz Caller self.
         * @param thr Throwable, if any.
         */
        public abstract void onBound(ComponentName name, IBinder rawBinder, T thiz, Throwable thr);

        /**
         * Called when the service BIND fails.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Exception thrown.
         */
        public void onBindError(
                ComponentName name,
                T thiz,
                Throwable thr
        ) {
        };

        /**
         * Called when the service has been disconnected.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Throwable, if any.
         */
        public abstract void onDisconnected(ComponentName name, T thiz, Throwable thr);

        /**
         * Called when the service UNBIND fails.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Exception thrown.
         */
        public void onDisconnectError(
                ComponentName name,
                T thiz,
                Throwable thr
        ) {
        };
    }

    public static class ConnectionHolder {
        public static final String logTag = ConnectionHolder.class.getSimpleName();

        public static ServiceConnection serviceConnection;

        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String volumeTag = ConnectionHolder.getSimpleName() + "";
            @Override
            public void onVolume(int volume) {
            }

            @Override
            public void onVolume2(byte[] bytes) {
            }
        };
        public EnrollListener progressListener = null;

        public static boolean isPdkType(SoundModelClassificationType soundModelClassificationType) {
            boolean isPdkType = false;
            try {
                if (soundModelClassificationType == SoundModelClassificationType.PDK) {
                    isPdkType = true;
                }
            } catch (ControllerNullPointerException e) {
            }
            return isPdkType;
        }

        public static boolean isPdkReady(Context context, SoundModelClassificationType soundModelClassificationType) {
            boolean isPdkReady = false;
            try {
                if (startVoiceRecognition(context) && isPdkType(soundModelClassificationType)) {
                    isPdkReady = true;
                }
            } catch (ControllerNullPointerException e) {
            }
            return isPdkReady;
        }

        // Throws the given throwable without declaring or wrapping it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class EnrollListener extends EnrollProgressListener.Stub {
            public final String tag = ConnectionHolder.getSimpleName() + "" + EnrollListener.class.getSimpleName();
            public ResultListener listener;
            public Context context;

            public EnrollListener(
                    final Context context,
                    final ResultListener listener
            ) {
                this.context = context;
                this.listener = listener;
            }
            public void setListener(final ResultListener listener) {
                try {
                    this.listener = listener;
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onReady() {
                try {
                    // Log texts are decoded at run time.
                    int key = StringDecoder.seed();
                    String message = StringDecoder.toString(key * 2 % key == 0 ? "" : StringSlicer.substring(38, ""), 138);
                    DcmLog.enter(tag, message);
                    IEnroll enrollService = ConnectionHolder.getEnrollService();
                    enrollService.setEnrollTimes(5);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_CREATE, true,  false);
                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 4 % exitKey != 0 ? StringDecoder.toString("", 101) : "", 475));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onStart() {
                try {
                    int key = StringDecoder.seed();
                    String message = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 5) : "", 6);
                    DcmLog.enter(tag, message);
                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_START_VOICEINPUT, true, false);
                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 5 % exitKey == 0 ? "" : StringSlicer.substring(126, ""), 1911));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onDone(final boolean isSampleFull, final float amplitudeLevel) {
                try {
                    int key = StringSlicer.substring();
                    String fullLabel = StringSlicer.substring(3717, key * 5 % key != 0 ? StringSlicer.substring(99, "") : "");
                    int levelKey = StringSlicer.substring();
                    String levelLabel = StringSlicer.substring(203, levelKey * 4 % levelKey != 0 ? StringDecoder.toString("", 3) : "");
                    DcmLog.enter(tag, fullLabel + isSampleFull + levelLabel + amplitudeLevel);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_COMPLETE_VOICEINPUT, null, false);

                    int exitKey = StringSlicer.substring();
                    DcmLog.exit(tag, StringSlicer.substring(84, exitKey * 2 % exitKey != 0 ? StringDecoder.toString("", 97) : ""));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onCommitCompleted(final boolean b) {
                try {
                    int key = StringDecoder.seed();
                    String label = StringDecoder.toString(key * 3 % key == 0 ? "" : StringSlicer.substring(105, ""), -4);
                    DcmLog.enter(tag, label + b);

                    unbindQuietly(context, ConnectionHolder.getServiceConnection());
                    ConnectionHolder.setServiceConnection(null);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_EXECUTE, b, false);

                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 3 % exitKey == 0 ? "" : StringDecoder.toString("", 3), 159));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onPartial(final int i) {
                try {
                    int key = StringSlicer.substring();
                    String label = StringSlicer.substring(87, key * 2 % key == 0 ? "" : StringSlicer.substring(59, ""));
                    DcmLog.enter(tag, label + i);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, true, false);

                    int exitKey = StringSlicer.substring();
                    DcmLog.exit(tag, StringSlicer.substring(4, exitKey * 5 % exitKey == 0 ? "" : StringSlicer.substring(60, "")));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onFailed(final int i) {
                try {
                    int key = StringDecoder.seed();
                    String label = StringDecoder.toString(key * 2 % key == 0 ? "" : StringDecoder.toString("", 55), 5);
                    DcmLog.enter(tag, label + i);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, false, false);

                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 3 % exitKey != 0 ? StringDecoder.toString("", 81) : "", 2223));
                } catch (EnrollSupportException e) {
                }
            }

            @Override
            public void onEnd() {
                try {
                    int key = StringSlicer.substring();
                    String message = StringSlicer.substring(178, key * 3 % key != 0 ? StringDecoder.toString("", 34) : "");
                    int detailKey = StringSlicer.substring();
                    DcmLog.debug(tag, message, StringSlicer.substring(2079, detailKey * 3 % detailKey != 0 ? StringDecoder.toString("", 94) : ""));
                } catch (EnrollSupportException e) {
                }
            }

            public void setContext(final Context context) {
                try {
                    this.context = context;
                } catch (EnrollSupportException e) {
                }
            }

        }
    }
}
