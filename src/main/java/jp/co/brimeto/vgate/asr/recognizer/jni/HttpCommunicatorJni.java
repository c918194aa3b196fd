/*
 * Forwards an HTTP response, with its result code and received and sent bytes, unchanged to
 * VgAsrMiddleware.
 */
package jp.co.brimeto.vgate.asr.recognizer.jni;

/**
 * Httpの応答をNativeへ通知するためのJNIインターフェースです。
 */
public class HttpCommunicatorJni {

	public final static void notifyResponse(long key, int id, int result_code,
			byte[] recv_data, byte[] send_data) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.HttpCommunicatorJni_notifyResponse(key, id, result_code, recv_data, send_data); }
}
