/*
 * Static helpers for the speech wrapper. Two model file name getters delegate to Util. A stream
 * comparison checks one leading block from each of two InputStreams. A mapping turns SDK
 * exceptions into Ret codes. The comparison and the mapping log through DcmLog, with tag, method
 * and message strings that StringSlicer and StringDecoder produce right before each log call.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.garrebex.vrg.local.ext.Ret;

import com.ixvano.android.voicecontrollibrary.Util;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

/**
 * SpeechRecognizer 系で使用するユーティリティ
 */
public class SpeechUtils {
	
	public static final String EMPTY = "";

    /**
     * @return ベースモデルのファイル名
     */
	public static String getBaseModelFileName () {
		return Util.getBaseModelDefaultFileName ();
	}

	/**
     * @return VADモデルのファイル名
     */
	public static String getVadModelFileName () {
		return Util.getVADModelDefaultFileName ();
	}

	/**
	 * 双方のストリームの先頭 10240 バイトを読み込んで比較する
	 * 入力値が Null の場合は必ず false を返す
	 * 
	 * @param localStream1 Stream1
	 * @param localStream2 Stream2
	 * @return 比較結果
	 */
	public static boolean streamsEqual(final InputStream localStream1,final  InputStream localStream2) {
		// The log tag and the enter-method name are computed from StringSlicer with a numeric key.
		// The second argument is chosen by a remainder test on another StringSlicer value.
		int guard = Integer.parseInt("");
		int exitMethodBase = 1;
		int tagBase;
		int tagModulus;
		int tagKey;
		if (guard != 0) {
			tagBase = 1;
			tagModulus = 1;
			tagKey = 1;
		} else {
			tagBase = StringSlicer.substring();
			tagKey = 3249;
			tagModulus = tagBase;
		}
		int tagRemainder = tagBase * 2 % tagModulus;
		String emptyText = "";
		String tag = StringSlicer.substring(tagKey,
				tagRemainder == 0 ? "" : StringSlicer.substring(71, ""));
		int enterGuard = Integer.parseInt("");
		int exitStep = 7;
		int enterStep;
		int enterMethodKey;
		if (enterGuard != 0) {
			enterStep = 8;
			enterMethodKey = 1;
		} else {
			enterMethodKey = 11;
			enterStep = 7;
		}
		int enterMethodBase;
		int enterMethodModulus;
		int enterMethodMultiplier;
		if (enterStep != 0) {
			enterMethodBase = StringSlicer.substring();
			enterMethodModulus = enterMethodBase;
			enterMethodMultiplier = 2;
		} else {
			enterMethodBase = 1;
			enterMethodModulus = 1;
			enterMethodMultiplier = 1;
		}
		// The enter entry is logged even when a stream is null, but the matching exit entry is
		// written only inside the non-null branch below.
		DcmLog.enter(tag,
				StringSlicer.substring(enterMethodKey,
				enterMethodBase * enterMethodMultiplier % enterMethodModulus != 0
				? StringDecoder.toString("", 37)
				: ""));
		// Stays false for a null stream, an IOException, a read returning 0, or buffers that
		// differ.
		boolean equareResult = false;
		if (localStream1 != null && localStream2 != null) {
			int exitMethodKey = 4;
			try {
				int bufferGuard = Integer.parseInt("");
				byte[] localBuffer2 = null;
				int bufferStep;
				byte[] localBuffer1;
				if (bufferGuard != 0) {
					bufferStep = 13;
					localBuffer1 = null;
				} else {
					// Each buffer holds 10240 bytes and starts zero-filled, so positions that a
					// read does not fill still take part in the comparison.
					localBuffer1 = new byte[1024 * 10];
					bufferStep = 3;
				}
				if (bufferStep != 0) {
					localBuffer2 = new byte[1024 * 10];
				}
				// Reads once from each stream; stream 2 is read only if stream 1 returned nonzero.
				// A return of -1 also passes this check. Example: streams holding "abc" and
				// "abcde" fill buffers that differ at index 3, 'd' against 0, and the result is
				// false.
				if (localStream1.read(localBuffer1, 0, 1024 * 10) != 0 && localStream2.read(localBuffer2, 0, 1024 * 10) != 0) {
					// Arrays.equals compares all 10240 elements, not only the bytes each read
					// returned.
					if(Arrays.equals(localBuffer1, localBuffer2)){
						equareResult = true;
					}
				}
			} catch (IOException e) {
				// On IOException an error entry is logged and the result stays false; execution
				// continues to the exit log.
				int errorTagStep;
				int errorTagKey;
				if (Integer.parseInt("") != 0) {
					errorTagStep = 10;
					errorTagKey = 1;
				} else {
					errorTagKey = 893;
					errorTagStep = 14;
				}
				int errorTagBase;
				if (errorTagStep != 0) {
					errorTagBase = StringSlicer.substring();
				} else {
					errorTagBase = 1;
				}
				String errorTag = StringSlicer.substring(errorTagKey,
						errorTagBase * 4 % errorTagBase == 0 ? ""
						: StringDecoder.toString("", 75));
				int errorMethodKey;
				int errorMethodStep;
				if (Integer.parseInt("") != 0) {
					errorMethodKey = 1;
					errorMethodStep = 4;
				} else {
					errorMethodKey = 72;
					errorMethodStep = 13;
				}
				int errorMethodBase;
				if (errorMethodStep != 0) {
					errorMethodBase = StringSlicer.substring();
				} else {
					errorMethodBase = 1;
				}
				String errorMethod = StringSlicer.substring(errorMethodKey,
						errorMethodBase * 2 % errorMethodBase != 0 ? StringSlicer.substring(115, "")
						: "");
				int errorMessageStep;
				int errorMessageKey;
				if (Integer.parseInt("") != 0) {
					errorMessageStep = 15;
					errorMessageKey = 1;
				} else {
					errorMessageStep = 13;
					errorMessageKey = 4;
				}
				int errorMessageBase;
				if (errorMessageStep != 0) {
					errorMessageBase = StringSlicer.substring();
				} else {
					errorMessageBase = 1;
				}
				DcmLog.error(errorTag, errorMethod,
						StringSlicer.substring(errorMessageKey,
						errorMessageBase * 2 % errorMessageBase != 0 ? StringSlicer.substring(76, "")
						: ""));
			}
			// Exit logging runs after both the normal path and the IOException path, once per call
			// with non-null streams.
			int exitTagBase;
			int exitTagModulus;
			int exitTagKey;
			if (Integer.parseInt("") != 0) {
				exitTagBase = 1;
				exitTagModulus = 1;
				exitTagKey = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagKey = 145;
				exitTagModulus = exitTagBase;
			}
			String exitTag = StringSlicer.substring(exitTagKey,
					exitTagBase * 4 % exitTagModulus != 0 ? StringDecoder.toString("", 71) : emptyText);
			if (Integer.parseInt("") != 0) {
				exitMethodKey = 1;
			} else {
				exitStep = 13;
			}
			if (exitStep != 0) {
				exitMethodBase = StringSlicer.substring();
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitMethodBase * 5 % exitMethodBase == 0 ? "" : StringSlicer.substring(99, "")));
		}
		return equareResult;
	}
	
	/**
	 * SDK の例外を対応する Ret に変換する
	 * @param der Exception
	 * @return エラー内容
	 */
	public static Ret errorToRet(final Exception der) {
		try {
			// Defaults to OK, which is also the result for a null exception; that case is returned
			// without logging.
			Ret ret  = Ret.OK;
			
			if(der != null) {
				int guard = Integer.parseInt("");
				int methodBase = 1;
				int tagBase;
				int tagKey;
				if (guard != 0) {
					tagBase = 1;
					tagKey = 1;
				} else {
					tagBase = StringSlicer.substring();
					tagKey = 102;
				}
				String tag = StringSlicer.substring(tagKey,
						tagBase * 3 % tagBase == 0 ? "" : StringSlicer.substring(19, ""));
				int methodStep;
				int methodKey;
				if (Integer.parseInt("") != 0) {
					methodStep = 7;
					methodKey = 1;
				} else {
					methodKey = 40;
					methodStep = 3;
				}
				if (methodStep != 0) {
					methodBase = StringSlicer.substring();
				}
				// The exception message is logged before the exception is classified.
				DcmLog.debug(tag,
						StringSlicer.substring(methodKey,
						methodBase * 3 % methodBase != 0 ? StringDecoder.toString("", 125)
						: ""), der.getMessage());

	            // Types are checked in order with instanceof, and any other exception type keeps
	            // Ret.OK. OK therefore does not by itself mean that no exception was passed.
	            if (der instanceof InvalidParameterException) {
	            	ret = Ret.ERROR_INVALID_PARAMETER;
	            } else if ( der instanceof InvalidStateException ) {
	            	ret = Ret.ERROR_INVALID_STATE;
	            } else if (der instanceof NoResourceException) {
	            	ret = Ret.ERROR_NO_RESOURCE;
	            } else if ( der instanceof OutOfMemoryException) {
	            	ret = Ret.ERROR_OUT_OF_MEMORY;
	            } 
			}

			return ret;
		} catch (UtilException e) {
			return null;
		}
	}
	
	
	
}
