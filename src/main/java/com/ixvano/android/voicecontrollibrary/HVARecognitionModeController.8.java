package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import com.huawei.enroll.service.IEnroll;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends BaseRecognitionModeController {

    public interface ResultListener {
        void onSuccess(HVARecognitionModeController sender, EventType event, Object data);

        void onFailed(HVARecognitionModeController sender, VCLException ex);
    }

    public static class ConnectionHolder {
        public static ServiceConnection serviceConnection;
        public static final String logTag;
        public EnrollProgressHandler progressListener = null;
        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String tag = ConnectionHolder.getSimpleName() + "";

            @Override
            public void onVolume(int i) {
            }

            @Override
            public void onVolume2(byte[] bs) {
            }
        };

        // Binds the enrollment service, reports whether the user has trained a model, then unbinds.
        public static boolean bindEnrollService2(Context context, ResultListener resultListener) {
            try {
                String tag = logTag;
                StringBuilder enterMessage = new StringBuilder();
                int enterKey = StringSlicer.substring();
                enterMessage.append(StringSlicer.substring(-20, enterKey * 5 % enterKey == 0 ? "" : StringSlicer.substring(99, "")));
                String contextState;
                if (context != null) {
                    int stateKey = StringSlicer.substring();
                    contextState = stateKey * 2 % stateKey == 0 ? "" : StringSlicer.substring(17, "");
                } else {
                    int stateKey = StringSlicer.substring();
                    contextState = stateKey * 3 % stateKey != 0 ? StringDecoder.toString("", 83) : "";
                }
                DcmLog.enter(tag, enterMessage.append(StringSlicer.substring(3, contextState)).toString());
                boolean bindService = HVARecognitionModeController.bindService(context, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        String enterTag = ConnectionHolder.getSimpleName();
                        StringBuilder connectedMessage = new StringBuilder();
                        int connectedKey = StringSlicer.substring();
                        connectedMessage.append(StringSlicer.substring(1247, connectedKey * 3 % connectedKey == 0 ? "" : StringSlicer.substring(83, "")));
                        DcmLog.enter(enterTag, connectedMessage.append(componentName.toString()).toString());
                        IEnroll asInterface = IEnroll.Stub.asInterface(iBinder);
                        boolean failed = false;
                        try {
                            try {
                                boolean isEnrolled = asInterface.isEnrolled();
                                int debugKey = StringSlicer.substring();
                                String debugMessage = StringSlicer.substring(6, debugKey * 5 % debugKey != 0 ? StringSlicer.substring(50, "") : "");
                                StringBuilder statusMessage = new StringBuilder();
                                int statusKey = StringSlicer.substring();
                                statusMessage.append(StringSlicer.substring(65, statusKey * 3 % statusKey != 0 ? StringDecoder.toString("", 63) : ""));
                                statusMessage.append(isEnrolled);
                                DcmLog.debug(logTag, debugMessage, statusMessage.toString());
                                HVARecognitionModeController.reportResult(null, resultListener, EventType.NOTIFY_USER_TRAINING_STATUS, Boolean.valueOf(isEnrolled));
                            } catch (RemoteException e) {
                                int firstKey = StringSlicer.substring();
                                String errorMessage = StringSlicer.substring(59, firstKey * 5 % firstKey != 0 ? StringDecoder.toString("", 97) : "");
                                int secondKey = StringSlicer.substring();
                                String errorDetail = StringSlicer.substring(91, secondKey * 4 % secondKey == 0 ? "" : StringDecoder.toString("", 87));
                                DcmLog.error(logTag, errorMessage, errorDetail, e);
                                HVARecognitionModeController.reportFailure(null, resultListener, new HwUnExecutableException(e));
                                failed = true;
                            }
                        } catch (Throwable t) {
                            // the service is unbound on every path, also when an unexpected error escapes
                            int firstKey = StringSlicer.substring();
                            String cleanupMessage = StringSlicer.substring(3843, firstKey * 3 % firstKey != 0 ? StringSlicer.substring(11, "") : "");
                            int secondKey = StringSlicer.substring();
                            DcmLog.debug(logTag, cleanupMessage, StringSlicer.substring(5, secondKey * 5 % secondKey == 0 ? "" : StringDecoder.toString("", 91)));
                            HVARecognitionModeController.unbindQuietly(context, this);
                            throw t;
                        }
                        String cleanupMessage;
                        String cleanupDetail;
                        if (failed) {
                            int firstKey = StringSlicer.substring();
                            cleanupMessage = StringSlicer.substring(4, firstKey * 2 % firstKey != 0 ? StringSlicer.substring(51, "") : "");
                            int secondKey = StringSlicer.substring();
                            cleanupDetail = StringSlicer.substring(819, secondKey * 5 % secondKey != 0 ? StringDecoder.toString("", 8) : "");
                        } else {
                            int firstKey = StringSlicer.substring();
                            cleanupMessage = StringSlicer.substring(2067, firstKey * 2 % firstKey == 0 ? "" : StringDecoder.toString("", 28));
                            int secondKey = StringSlicer.substring();
                            cleanupDetail = StringSlicer.substring(23, secondKey * 4 % secondKey == 0 ? "" : StringDecoder.toString("", 42));
                        }
                        DcmLog.debug(logTag, cleanupMessage, cleanupDetail);
                        HVARecognitionModeController.unbindQuietly(context, this);
                        StringBuilder exitMessage = new StringBuilder();
                        int exitKey = StringSlicer.substring();
                        exitMessage.append(StringSlicer.substring(205, exitKey * 2 % exitKey == 0 ? "" : StringSlicer.substring(26, "")));
                        DcmLog.exit(logTag, exitMessage.append(componentName.toString()).toString());
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        try {
                            String enterTag = ConnectionHolder.getSimpleName();
                            StringBuilder disconnectedMessage = new StringBuilder();
                            int enterKey = StringSlicer.substring();
                            disconnectedMessage.append(StringSlicer.substring(4, enterKey * 4 % enterKey != 0 ? StringDecoder.toString("", 18) : ""));
                            DcmLog.enter(enterTag, disconnectedMessage.append(componentName.toString()).toString());
                            StringBuilder exitMessage = new StringBuilder();
                            int exitKey = StringSlicer.substring();
                            exitMessage.append(StringSlicer.substring(-20, exitKey * 4 % exitKey != 0 ? StringDecoder.toString("", 117) : ""));
                            DcmLog.exit(ConnectionHolder.logTag, exitMessage.append(componentName.toString()).toString());
                        } catch (EnrollSupportException e) {
                        }
                    }
                });
                StringBuilder exitMessage = new StringBuilder();
                int exitKey = StringSlicer.substring();
                exitMessage.append(StringSlicer.substring(183, exitKey * 3 % exitKey == 0 ? "" : StringSlicer.substring(47, "")));
                exitMessage.append(bindService);
                DcmLog.exit(tag, exitMessage.toString());
                return bindService;
            } catch (ControllerNullPointerException e) {
                return false;
            }
        }

        public static EnrollProgressHandler getProgressListener(ConnectionHolder connectionHolder) {
            return connectionHolder.progressListener;
        }
    }

}
