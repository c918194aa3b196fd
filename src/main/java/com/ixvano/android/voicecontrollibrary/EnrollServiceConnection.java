/*
 * Runs the enroll service's binding callbacks for the always-on recognition mode. On connect, the
 * binder is wrapped as an IEnroll, enrollment is checked and the sound trigger is turned on. On
 * success the connection unbinds and a start-complete event goes through the controller's
 * notifier. Library or remote failures also unbind and go to the controller's failure path with
 * the stored listener. Disconnect only logs.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.enroll.service.IEnroll;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

// Enables the sound trigger on the enroll service once it is bound, then unbinds again.
public class EnrollServiceConnection implements ServiceConnection {

    /**
     * Supplies the context used for unbinding and receives failure notices.
     */
    public final HVARecognitionModeController controller;
    public final String logTag;
    /**
     * Passed to notifyFailed on failure only; the success path never uses it.
     */
    public final BaseRecognitionModeController.WeakErrorListener listener;

    public EnrollServiceConnection(final HVARecognitionModeController controller, final BaseRecognitionModeController.WeakErrorListener listener) {
        this.controller = controller;
        this.listener = listener;
        // The controller's tag plus a fixed suffix, so this connection's log lines can be told
        // apart.
        this.logTag = HVARecognitionModeController.getTag() + StringSlicer.substring(110, "");
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        DcmLog.enter(logTag, StringSlicer.substring(645, "") + name.toString());
        // Wraps the raw binder in an IEnroll so the calls below go to the bound service.
        final IEnroll enroll = IEnroll.Stub.asInterface(service);
        try {
            DcmLog.debug(logTag, StringSlicer.substring(87, ""), StringSlicer.substring(531, ""));
            // Enrollment is checked before enabling the trigger; a false result stops the sequence
            // with an exception.
            if (!HVARecognitionModeController.checkEnrollment(enroll)) {
                throw new IllegalOperationException(StringSlicer.substring(61, ""));
            }
            DcmLog.debug(logTag, StringSlicer.substring(3, ""), StringSlicer.substring(6, ""));

            // A false return from the service is treated as a failed start, not ignored.
            if (!enroll.setSoundTriggerEnable(true)) {
                throw new IllegalOperationException(StringSlicer.substring(5, ""));
            }
            DcmLog.debug(logTag, StringSlicer.substring(833, ""), StringSlicer.substring(90, ""));
            // Unbinding before the event is reported means the binding is not kept once the
            // trigger is on.
            HVARecognitionModeController.unbindQuietly(controller.getContext(), this);
            HVARecognitionModeController.reportEventFlagged(controller, HVARecognitionModeController.getNotifier(controller), EventType.START_COMPLETE,
                RecognitionMode.HW_ALWAYS_RECOGNITION_MODE, false);
        } catch (final VCLException e) {
            DcmLog.error(logTag, StringSlicer.substring(-51, ""), StringSlicer.substring(-30, ""), e);
            HVARecognitionModeController.unbindQuietly(controller.getContext(), this);
            controller.notifyFailed(listener, e);
        } catch (final RemoteException e) {
            // The remote failure is wrapped so notifyFailed receives the library's own exception
            // type.
            final HwUnExecutableException daRuntimeException = new HwUnExecutableException(e);
            DcmLog.error(logTag, StringSlicer.substring(49, ""), StringSlicer.substring(6, ""), daRuntimeException);
            HVARecognitionModeController.unbindQuietly(controller.getContext(), this);
            controller.notifyFailed(listener, daRuntimeException);
        }
        // Reached after success or after either caught failure, so entry and exit logs stay
        // paired.
        DcmLog.exit(logTag, StringSlicer.substring(163, ""));
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        try {
            DcmLog.enter(logTag, StringDecoder.toString("", 35) + name.toString());
            DcmLog.exit(logTag, StringDecoder.toString("", 216));
        }catch (final HVARecognitionModeController$NullPointerException e){

        }
    }
}
