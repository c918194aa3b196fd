package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

public class HVARecognitionModeController extends HvaRecognitionModeControllerBase {
    private static final String TAG;
    private EventNotifier eventNotifier;

    public interface ResultListener {
		void onSuccess(HVARecognitionModeController controller, EventType eventtype, Object obj);
		void onFailed(HVARecognitionModeController controller, VCLException exception);
	}

    /**
     * Binds the recognition service and releases the enroll engine once it is connected.
     * Failures of the release are reported to the listener.
     */
    private static boolean bindRecognitionService(final Context context, final ResultListener listener) {
        try {
            DcmLog.enter(TAG, StringSlicer.substring(-11, ""));

            boolean hasBound = bind(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DcmLog.enter(getTag(), StringSlicer.substring(26, "") + name.toString());
                    IEnroll iEnroll = IEnroll.Stub.asInterface(service);
                    try
                    {
                        // releaseEnroll passes VCLException on without declaring it
                        if (false) {
                            throw (VCLException) null;
                        }
                        releaseEnroll(context, iEnroll, this);
                    }
                    catch (VCLException exception)
                    {
                        DcmLog.error(getTag(), StringSlicer.substring(25, ""), StringSlicer.substring(2585, ""), exception);
                        reportFailure(null, listener, exception);
                    }
                    DcmLog.exit(getTag(), StringSlicer.substring(-44, ""));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try
                    {
                        DcmLog.enter(getTag(), StringSlicer.substring(-29, "") + name.toString());
                        DcmLog.exit(getTag(), StringSlicer.substring(-36, ""));
                    }
                    catch (IgnoredException e)
                    {
                    }
                }
            });

            DcmLog.exit(TAG, StringSlicer.substring(2209, "") + hasBound);
            return hasBound;
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * Reports a failure to the listener.
     */
    public static void reportFailure(HVARecognitionModeController controller, ResultListener listener, VCLException e) {
        try {
            deliverFailure(controller, listener, e);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Reports a result to the listener.
     */
    public static void reportResult(HVARecognitionModeController controller, ResultListener listener, EventType eventType, Object data) {
        try {
            deliverResult(controller, listener, eventType, data);
        } catch (IgnoredException ignored) {
        }
    }

	/**
	 * Binds the recognition service for the given listener.
	 */
    public static boolean startRecognition(Context context, ResultListener listener) {
        try {
		    return bindRecognitionService(context, listener);
        } catch (IgnoredException e) {
            return false;
        }
	}

    public static boolean releaseEnroll(Context context, IEnroll iEnroll, ServiceConnection connection) {
        try {
            return doReleaseEnroll(context, iEnroll, connection);
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * Deinitializes the enroll engine and unbinds the connection.
     * On failure the connection is unbound and the exception is passed on.
     */
    private static boolean doReleaseEnroll(Context context, IEnroll iEnroll, ServiceConnection connection) {
        try {
            DcmLog.enter(TAG, StringDecoder.toString("", -77));

            try {
                try
                {
                    if (context == null || iEnroll == null) {
                        DcmLog.error(TAG, StringDecoder.toString("", 63), StringDecoder.toString("", -75));
                        throw new IllegalOperationException(StringDecoder.toString("", 2295));
                    }
                    DcmLog.debug(TAG, StringDecoder.toString("", 78), StringDecoder.toString("", 107));
                    iEnroll.deinitEnrollEngine();
                }
                catch (RemoteException e) {
                    DcmLog.error(TAG, StringDecoder.toString("", 629), StringDecoder.toString("", 117), e);
                    throw new HwUnExecutableException(e);
                }
            }
            catch (Throwable e)
            {
                DcmLog.debug(TAG, StringDecoder.toString("", 34), StringDecoder.toString("", 4));
                if (context != null && connection != null)
                {
                    unbind(context, connection);
                }
                throw e;
            }
            DcmLog.debug(TAG, StringDecoder.toString("", -19), StringDecoder.toString("", 149));
            boolean hasBound;
            if (connection != null)
            {
                unbind(context, connection);
                hasBound = true;
            }
            else
            {
                hasBound = false;
            }
            DcmLog.exit(TAG, StringDecoder.toString("", -7) + hasBound);
            return hasBound;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Binds the service with the given connection.
     */
    public static boolean bindService(final Context context, final ServiceConnection connection) {
        try {
            return bind(context, connection);
        } catch (IgnoredException e) {
            return false;
        }
    }

    public static EventNotifier getEventNotifier(HVARecognitionModeController controller) {
        return controller.eventNotifier;
    }

    /**
     * Builds an intent for the given context.
     *
     * @param context Application context
     * @return the intent, or null when the context is null
     */
    private static Intent getServiceIntent(Context context) {
        Intent intent = null;
        if (context != null) {
            try {
                intent = Util.createPackageIntent(context);
            } catch (IgnoredException e) {
            }
        }

        return intent;
    }
}
