/*
 * Adapts the Java HttpCommunicator to callers that work only with plain ints and Objects.
 * initialize builds and initializes a communicator and hands it back as an untyped handle.
 * setParameter, sendRecv, reset, cancel and terminate each cast that handle back, make one call on
 * it and turn the resulting Ret into an int through convertNativeRet. The class keeps no state of
 * its own; all state lives in the handle.
 */
package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.recognizer.internal.HttpCommunicator;

/**
 * HttpCommunicatorのコールバッククラスです。
 */
public class HttpCommunicatorCallback {

	/**
	 * Int codes returned by convertNativeRet; each mirrors one Ret value, and 8 catches every
	 * other value.
	 */
	public static final int NATIVE_RetOk = 0;
	public static final int NATIVE_RetASync = 1;
	public static final int NATIVE_ErrorParameter = 2;
	public static final int NATIVE_ErrorOperation = 3;
	public static final int NATIVE_ErrorTimeout = 4;
	public static final int NATIVE_ErrorMemory = 5;
	public static final int NATIVE_ErrorNetwork = 6;
	public static final int NATIVE_ErrorNoResource = 7;
	public static final int NATIVE_ErrorAbnormal = 8;

	/**
	 * Send-type codes; Ping and Stop share the value 0.
	 */
	public static final int NATIVE_SendPing = 0;
	public static final int NATIVE_SendStop = 0;
	public static final int NATIVE_SendExecTop = 1;
	public static final int NATIVE_SendExecMid = 2;
	public static final int NATIVE_SendExecLast = 3;
	public static final int NATIVE_SendExecOnce = 5;
	public static final int NATIVE_SendExecResult = 6;

	/**
	 * Compares ret against each known Ret in turn, and any value with no branch, null included,
	 * falls to the last case: Ret.ERROR_TIMEOUT gives 4, while null gives 8.
	 */
	public static int convertNativeRet(Ret ret) {
		int result_code;
		if (ret == Ret.OK) {
			result_code = NATIVE_RetOk;
		} else if (ret == Ret.OK_ASYNC) {
			result_code = NATIVE_RetASync;
		} else if (ret == Ret.ERROR_INVALID_PARAMETER) {
			result_code = NATIVE_ErrorParameter;
		} else if (ret == Ret.ERROR_INVALID_STATE) {
			result_code = NATIVE_ErrorOperation;
		} else if (ret == Ret.ERROR_TIMEOUT) {
			result_code = NATIVE_ErrorTimeout;
		} else if (ret == Ret.ERROR_OUT_OF_MEMORY) {
			result_code = NATIVE_ErrorMemory;
		} else if (ret == Ret.ERROR_NETWORK) {
			result_code = NATIVE_ErrorNetwork;
		} else if (ret == Ret.ERROR_NO_RESOURCE) {
			result_code = NATIVE_ErrorNoResource;
		} else {
			result_code = NATIVE_ErrorAbnormal;
		}
		return result_code;
	}

	/**
	 * Returns null when init does not report Ret.OK, so a caller must check for null before
	 * passing the handle to the other methods.
	 */
	public static Object initialize(long key) {
		Ret ret = Ret.OK;
		HttpCommunicator http_communicator = new HttpCommunicator();
		ret = http_communicator.init(key);
		if (ret != Ret.OK) {
			return null;
		}

		return http_communicator;
	}

	/**
	 * instance must be the object returned by initialize: the cast throws ClassCastException for
	 * any other type, and a null instance throws NullPointerException, as in each method below.
	 */
	public static int setParameter(Object instance, String name, int name_length,
			String value, int value_length, int type) {
		Ret ret = Ret.OK;
		ret = ((HttpCommunicator)instance).setParameter(name, name_length, value, value_length, type);
		return convertNativeRet(ret);
	}

	public static int sendRecv(Object instance, int type, byte[] send_data, byte[] recv_data) {
		Ret ret = Ret.OK;
		ret = ((HttpCommunicator)instance).sendRecv(type, send_data, recv_data);
		return convertNativeRet(ret);
	}

	public static int reset(Object instance) {
		Ret ret = Ret.OK;
		ret = ((HttpCommunicator)instance).reset();
		return convertNativeRet(ret);
	}

	public static int cancel(Object instance) {
		Ret ret = Ret.OK;
		ret = ((HttpCommunicator)instance).cancel();
		return convertNativeRet(ret);
	}

	public static int terminate(Object instance) {
		Ret ret = Ret.OK;
		ret = ((HttpCommunicator)instance).terminate();
		return convertNativeRet(ret);
	}
}
