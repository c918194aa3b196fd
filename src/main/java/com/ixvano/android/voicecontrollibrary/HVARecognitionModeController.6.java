package com.ixvano.android.voicecontrollibrary;

import android.content.ServiceConnection;
import android.os.RemoteException;
import com.huawei.enroll.service.IEnroll;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.MicrophoneResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends MicrophoneRecognitionModeControllerInterface {

    // Holds the enrollment service and its listeners; finishes, checks and starts enrollment.
    public static class ConnectionHolder {

        public static final int MAX_ATTEMPTS = 5;

        public static final String logTag = ConnectionHolder.class.getSimpleName();

        public static IEnroll enrollService;
        public static ServiceConnection serviceConnection;
        public EnrollProgressHandler progressListener = null;

        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String logTag = ConnectionHolder.getSimpleName() + "";

            @Override
            public void onVolume(int value) {
            }

            @Override
            public void onVolume2(byte[] value) {
            }
        };

        // ④登録完了処理の要求
        public static void finishEnrollment()
                throws HwUnExecutableException, IllegalOperationException {
            DcmLog.enter(logTag, StringDecoder.toString("", -83));

            try {
                // 未初期化エラーチェック

                if (enrollService == null) {
                    DcmLog.error(logTag, StringDecoder.toString("", 1209), StringDecoder.toString("", 4));
                    enrollService = null;
                    serviceConnection = null;
                    throw new IllegalOperationException(StringDecoder.toString("", 5));
                }

                // ⑤commitEnroll()の呼び出し
                enrollService.commitEnroll();
                DcmLog.debug(logTag, StringDecoder.toString("", -25), StringDecoder.toString("", 70));
            } catch (RemoteException e) {
                DcmLog.error(logTag, StringDecoder.toString("", 3), StringDecoder.toString("", 2), e);
                enrollService = null;
                serviceConnection = null;
                throw new HwUnExecutableException(e);
            }
            DcmLog.exit(logTag, StringDecoder.toString("", 27));
        }

        public static boolean isEnrollActive() {
            try {
                return enrollService != null;
            } catch (HVARecognitionModeControllerNullPointerException e) {
                return false;
            }
        }

        // ⑧登録開始処理の要求
        public static int startEnrollment() {
            // Checked exceptions below are rethrown without being declared
            try {
                DcmLog.enter(logTag, StringSlicer.substring(37, ""));

                int result;

                try {
                    // 未初期化エラーチェック

                    if (enrollService == null) {
                        DcmLog.error(logTag, StringSlicer.substring(79, ""), StringSlicer.substring(68, ""));
                        enrollService = null;
                        serviceConnection = null;
                        // Service is not bound
                        result = -100;
                    } else {
                        // ⑩startEnroll()の呼び出し

                        if (!enrollService.startEnroll()) {
                            DcmLog.error(logTag, StringSlicer.substring(103, ""), StringSlicer.substring(29, ""));
                            enrollService = null;
                            serviceConnection = null;
                            throw new MicrophoneResourceAbnormalityException(StringSlicer.substring(61, ""));
                        }
                        DcmLog.debug(logTag, StringSlicer.substring(3, ""), StringSlicer.substring(3, ""));
                        result = 0;
                    }

                } catch (RemoteException e) {
                    DcmLog.error(logTag, StringSlicer.substring(81, ""), StringSlicer.substring(779, ""), e);
                    enrollService = null;
                    serviceConnection = null;
                    throw new HwUnExecutableException(e);
                }

                DcmLog.exit(logTag, StringSlicer.substring(527, "") + Util.getErrorMessage(result));
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public static IEnroll setEnrollService(IEnroll enrollService) {
            try {
                ConnectionHolder.enrollService = enrollService;
                return enrollService;
            } catch (HVARecognitionModeControllerNullPointerException e) {
                return null;
            }
        }

        public static VolumeChangeListener getVolumeListener(ConnectionHolder holder) {
            return holder.volumeListener;
        }
    }
}
