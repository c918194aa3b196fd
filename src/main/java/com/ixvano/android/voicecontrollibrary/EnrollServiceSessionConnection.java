/*
 * Handles the binding to the enrollment service. On connect it stores itself and the service
 * interface in ConnectionHolder's static slots, checks enrollment through
 * HVARecognitionModeController.checkEnrollment, and only if that passes registers the progress and
 * volume listeners held by the ConnectionHolder instance it was given. Any failure unbinds, clears
 * both static slots and reports the error to the ResultListener; success reports nothing here.
 * Disconnect only logs.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.enroll.service.IEnroll;
import com.ixvano.android.voicecontrollibrary.HVARecognitionModeController.ConnectionHolder;
import com.ixvano.android.voicecontrollibrary.HVARecognitionModeController.ResultListener;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class EnrollServiceSessionConnection implements ServiceConnection {

    private final Context context;

    private final HVARecognitionModeController.ConnectionHolder connectionHolder;

    private final ResultListener listener;

    public EnrollServiceSessionConnection(final ConnectionHolder connectionHolder, final Context context, final ResultListener listener) {
        this.connectionHolder = connectionHolder;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DcmLog.enter(ConnectionHolder.getSimpleName(), StringDecoder.toString("", 23) + componentName.toString());
        // Stored before any check, so the service is reachable through the holder during the
        // checks; the failure path clears both slots again.
        ConnectionHolder.setServiceConnection(this);
        // asInterface wraps the binder as a local object or a proxy, as the standard AIDL stub
        // does.
        ConnectionHolder.setEnrollService(IEnroll.Stub.asInterface(iBinder));
        VCLException exception = null;
        try {
            DcmLog.debug(ConnectionHolder.logTag, StringDecoder.toString("", 106), StringDecoder.toString("", 6));

            // A false result becomes HwUnExecutableException, so it takes the same failure path as
            // thrown errors.
            if (!HVARecognitionModeController.checkEnrollment(ConnectionHolder.enrollService)) {
                throw new HwUnExecutableException(StringDecoder.toString("", 2));
            }
            DcmLog.debug(ConnectionHolder.logTag, StringDecoder.toString("", 3), StringDecoder.toString("", -23));
            // Listeners are registered only after enrollment passes; a RemoteException from either
            // call becomes HwUnExecutableException below.
            ConnectionHolder.enrollService.setProgressListener(connectionHolder.progressListener);
            ConnectionHolder.enrollService.setVolumechangeListener(connectionHolder.volumeListener);

        } catch (VCLException e) {
            DcmLog.error(ConnectionHolder.logTag, StringDecoder.toString("", 775), StringDecoder.toString("", 259), e);
            exception = e;
        } catch (RemoteException e) {
            DcmLog.error(ConnectionHolder.logTag, StringDecoder.toString("", 275), StringDecoder.toString("", 671), e);
            exception = new HwUnExecutableException(e);
        } finally {
            // Only a failed initialization unbinds the service and reports the error
            if (exception != null) {
                // Clearing and reporting sit in an inner finally, so they still happen if
                // unbinding throws.
                try {
                    HVARecognitionModeController.unbindQuietly(context, this);
                } finally {
                    ConnectionHolder.setEnrollService(null);
                    ConnectionHolder.setServiceConnection(null);
                    HVARecognitionModeController.reportFailure(null, listener, exception);
                }
            }
        }
        // The exit log runs after both success and a handled failure.
        DcmLog.exit(ConnectionHolder.logTag, StringDecoder.toString("", 41) + componentName.toString());
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Nothing is cleared on disconnect: the holder keeps the service and connection stored at
        // connect.
        try {
            DcmLog.enter(ConnectionHolder.getSimpleName(), StringDecoder.toString("", 5) + componentName.toString());
            DcmLog.exit(ConnectionHolder.logTag, StringDecoder.toString("", 1829) + componentName.toString());
        } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
            // ignored
        }
    }

}
