/*
 * Translates between the Java Ret, StopCause and PropertyKey enums and the integer codes exchanged
 * with the native layer, in both directions. Each method is a static lookup with a fallback:
 * unknown integers and unmatched or null enum values map to a fixed default instead of failing, so
 * callers on either side always get a usable value.
 */
package jp.co.garrebex.vrg.local.common.impl;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;
import jp.co.garrebex.vrg.local.common.PropertyKey;

public final class ConvertCode {

	/**
	 * The class holds only static constants and converters, so it is not instantiated.
	 */
	private ConvertCode() {
	}
	
	/** ERetから整数値への変換用 */
	/** No problem */
	public static final int ERET_OK = 0;
	/** Fail to secure the memory */
	public static final int ERET_ERROR_OUT_OF_MEMORY = 1;
	/** Parameter is invalid value */
	public static final int ERET_ERROR_INVALID_PARAMETER = 2;
	/** Function is not in the correct state */
	public static final int ERET_ERROR_INVALID_STATE = 3;
	/** Failure in resource acquisition */
	public static final int ERET_ERROR_NO_RESOURCE = 4;
	/** Invalid data value */
	public static final int ERET_ERROR_INVALID_DATA = 5;
	/** Abnormal status */
	public static final int ERET_ERROR_ABNORMAL = 6;

	/** EStopCauseから整数値への型変換用 */
	/** API call */
	public static final int ESTOPCAUSE_API = 0;
	/** Error */
	public static final int ESTOPCAUSE_ERROR = 1;
	/** End of recording */
	public static final int ESTOPCAUSE_END_OF_DATA = 2;

	/** EModuleTypeから整数値への型変換用 */
	/** Acoustic recording module */
	public static final int EMODULETYPE_AUDIORECORDER = 0;
	/** Voice detection module */
	public static final int EMODULETYPE_VOICEEXTRACTOR = 1;
	/** Recognize module */
	public static final int EMODULETYPE_RECOGNIZER = 2;
	/** The engine module for simplerecognizer */
	public static final int EMODULETYPE_SPEECHRECOGNIZER = 3;

	/** EPropertyKeyから整数値への型変換用 */
	/** Name of engine */
	public static final int EPROPERTY_NAME = 0;
	/** Version of engine */
	public static final int EPROPERTY_VERSION = 1;


	/**
	 * Any code outside 0 to 6 falls back to ERROR_ABNORMAL, so a native 9 reads as
	 * Ret.ERROR_ABNORMAL, the same as a genuine 6.
	 */
	public static Ret toJavaRetCode(int code) {
		Ret result;
		switch (code) {
		case ERET_OK:
			result = Ret.OK;
			break;
		case ERET_ERROR_OUT_OF_MEMORY:
			result = Ret.ERROR_OUT_OF_MEMORY;
			break;
		case ERET_ERROR_INVALID_PARAMETER:
			result = Ret.ERROR_INVALID_PARAMETER;
			break;
		case ERET_ERROR_INVALID_STATE:
			result = Ret.ERROR_INVALID_STATE;
			break;
		case ERET_ERROR_NO_RESOURCE:
			result = Ret.ERROR_NO_RESOURCE;
			break;
		case ERET_ERROR_INVALID_DATA:
			result = Ret.ERROR_INVALID_DATA;
			break;
		case ERET_ERROR_ABNORMAL:
			result = Ret.ERROR_ABNORMAL;
			break;
		default:
			result = Ret.ERROR_ABNORMAL;
			break;
		}

		return result;
	}

	/**
	 * Codes other than 0, 1 and 2 default to StopCause.API, so an unrecognized native cause looks
	 * like an API-requested stop.
	 */
	public static StopCause toJavaStopCause(int code) {

		StopCause result;
		switch (code) {
		case ESTOPCAUSE_API:
			result = StopCause.API;
			break;

		case ESTOPCAUSE_ERROR:
			result = StopCause.ERROR;
			break;

		case ESTOPCAUSE_END_OF_DATA:
			result = StopCause.END_OF_DATA;
			break;

		default:
			result = StopCause.API;
			break;
		}

		return result;
	}

	/**
	 * Identity comparisons are used rather than a switch, so a null Ret reaches the final branch
	 * and maps to ERET_ERROR_ABNORMAL (6) instead of throwing; Ret.ERROR_ABNORMAL takes that same
	 * branch.
	 */
	public static int toNativeRetCode(Ret code) {

		int result;

		if (code == Ret.OK) {
			result = ERET_OK;
		} else if (code == Ret.ERROR_OUT_OF_MEMORY) {
			result = ERET_ERROR_OUT_OF_MEMORY;
		} else if (code == Ret.ERROR_INVALID_PARAMETER) {
			result = ERET_ERROR_INVALID_PARAMETER;
		} else if (code == Ret.ERROR_INVALID_STATE) {
			result = ERET_ERROR_INVALID_STATE;
		} else if (code == Ret.ERROR_NO_RESOURCE) {
			result = ERET_ERROR_NO_RESOURCE;
		} else if (code == Ret.ERROR_INVALID_DATA) {
			result = ERET_ERROR_INVALID_DATA;
		} else {
			result = ERET_ERROR_ABNORMAL;
		}

		return result;
	}

	/**
	 * A null or unlisted cause yields ESTOPCAUSE_API (0), matching the fallback in
	 * toJavaStopCause.
	 */
	public static int toNativeStopCause(StopCause code) {

		int result;

		if (code == StopCause.API) {
			result = ESTOPCAUSE_API;
		} else if (code == StopCause.ERROR) {
			result = ESTOPCAUSE_ERROR;
		} else if (code == StopCause.END_OF_DATA) {
			result = ESTOPCAUSE_END_OF_DATA;
		} else {
			result = ESTOPCAUSE_API;
		}

		return result;
	}

	/**
	 * Unknown codes fall back to NAME, so code 5 reads as PropertyKey.NAME.
	 */
	public static PropertyKey toJavaPropertyKey(int code) {

		PropertyKey result;
		switch (code) {
		case EPROPERTY_NAME:
			result = PropertyKey.NAME;
			break;

		case EPROPERTY_VERSION:
			result = PropertyKey.VERSION;
			break;

		default:
			result = PropertyKey.NAME;
			break;
		}

		return result;
	}

	/**
	 * A null key maps to EPROPERTY_NAME (0), the same result as NAME itself.
	 */
	public static int toNativePropertyKey(PropertyKey code) {

		int result;

		if (code == PropertyKey.NAME) {
			result = EPROPERTY_NAME;
		} else if (code == PropertyKey.VERSION) {
			result = EPROPERTY_VERSION;
		} else {
			result = EPROPERTY_NAME;
		}

		return result;
	}

}
