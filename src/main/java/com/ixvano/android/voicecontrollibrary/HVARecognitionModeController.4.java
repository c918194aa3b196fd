package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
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

public class HVARecognitionModeController extends HvaRecognitionModeController {
	private static final String TAG2 = HVARecognitionModeController.class.getSimpleName();

	public interface ResultListener{
		void onSuccess(HVARecognitionModeController controller, EventType eventType,Object result);
		void onFailed(HVARecognitionModeController controller, VCLException cause);
	}

	// Binds the enroll service; once connected, the sound trigger is turned off
	// when an enrollment exists, and the listener is told how the stop ended.
	private static boolean bindRecognitionService2(final Context context , final ResultListener listener){
		try {
			DcmLog.enter(TAG2, StringSlicer.substring(-2, ""));
			final ServiceConnection conn = new ServiceConnection() {
				public final String label = getTag() + StringSlicer.substring(3465, "") + "";

				@Override
				public void onServiceConnected(final ComponentName name , final IBinder service) {
					DcmLog.enter(label, StringSlicer.substring(43, "") + name.toString());
					IEnroll enroll = IEnroll.Stub.asInterface(service);
					VCLException enrollFailure = null;
					HwUnExecutableException remoteFailure = null;
					try {
						try {
							DcmLog.debug(label, StringSlicer.substring(55, ""),
									StringSlicer.substring(5, ""));
							if (!isEnrolled(enroll)) {
								DcmLog.debug(label, StringSlicer.substring(-59, ""),
										StringSlicer.substring(451, ""));
							} else {
								if (!enroll.setSoundTriggerEnable(false)) {
									throw new IllegalOperationException(StringSlicer.substring(475, ""));
								}
								DcmLog.debug(label, StringSlicer.substring(-73, ""),
										StringSlicer.substring(3, ""));
							}
						} catch (final VCLException e) {
							enrollFailure = e;
							DcmLog.error(label, StringSlicer.substring(1023, ""),
									StringSlicer.substring(841, ""), e);
						} catch (final RemoteException e) {
							remoteFailure = new HwUnExecutableException(e);
							DcmLog.error(label, StringSlicer.substring(131, ""),
									StringSlicer.substring(13, ""), remoteFailure);
						}
					} catch (final Throwable t) {
						DcmLog.debug(label, StringSlicer.substring(133, ""),
								StringSlicer.substring(343, ""));
						unbindQuietly(context,this);
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
						throw t;
					}
					if (enrollFailure != null) {
						DcmLog.debug(label, StringSlicer.substring(6, ""),
								StringSlicer.substring(78, ""));
						unbindQuietly(context,this);
						reportFailure(null,listener, enrollFailure);
					} else if (remoteFailure != null) {
						DcmLog.debug(label, StringSlicer.substring(147, ""),
								StringSlicer.substring(7, ""));
						unbindQuietly(context,this);
						reportFailure(null,listener, remoteFailure);
					} else {
						DcmLog.debug(label, StringSlicer.substring(375, ""),
								StringSlicer.substring(201, ""));
						unbindQuietly(context,this);
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
					}
					DcmLog.exit(label, StringSlicer.substring(102, ""));
				}

				@Override
				public void onServiceDisconnected(final ComponentName name) {
					try {
						DcmLog.enter(label, StringDecoder.toString("", 4) + name.toString());
						DcmLog.exit(label, StringDecoder.toString("", 87));
					} catch (final ControllerNullPointerException e) {
					}
				}
			};
			boolean result = bind(context,conn);
			DcmLog.exit(TAG2, StringSlicer.substring(-74, "") + result);
			return result;
		} catch (final ControllerNullPointerException e) {
			return false;
		}
	}
}
