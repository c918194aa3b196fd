/*
 * Typesafe enumeration of thirteen recognition result states whose codes are sparse: 0, 1, 11, and
 * negative values down to -21. fromCode maps an integer from the native side back to its constant,
 * as RecognizeOutcome does for its resultState field, and getCode does the reverse for setters.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ResultState2 {
	public static final ResultState2 STATE_0 = new ResultState2(FSRService.copyValueOf(54, ""), 0);
	public static final ResultState2 STATE_1 = new ResultState2(FSRService.copyValueOf(5, ""), 1);
	public static final ResultState2 STATE_2 = new ResultState2(FSMI.indexOf("", 295), 11);
	public static final ResultState2 STATE_3 = new ResultState2(FSRService.copyValueOf(2585, ""), -1);
	public static final ResultState2 STATE_4 = new ResultState2(FSRService.copyValueOf(5, ""), -2);
	public static final ResultState2 STATE_5 = new ResultState2(FSMI.indexOf("", 315), -3);
	public static final ResultState2 STATE_6 = new ResultState2(FSMI.indexOf("", 6), -4);
	public static final ResultState2 STATE_7 = new ResultState2(FSRService.copyValueOf(51, ""), -5);
	public static final ResultState2 STATE_8 = new ResultState2(FSRService.copyValueOf(1, ""), -6);
	public static final ResultState2 STATE_9 = new ResultState2(FSRService.copyValueOf(19, ""), -7);
	public static final ResultState2 STATE_10 = new ResultState2(FSMI.indexOf("", 17), -10);
	public static final ResultState2 STATE_11 = new ResultState2(FSRService.copyValueOf(3, ""), -20);
	public static final ResultState2 STATE_12 = new ResultState2(FSMI.indexOf("", -72), -21);
  // names of the native codes used by RecognitionEngine and the SDK
  public static final ResultState2 NORMAL_1 = STATE_0;
  public static final ResultState2 NORMAL_2 = STATE_1;
  public static final ResultState2 ERROR_1 = STATE_2;
  public static final ResultState2 NO_DATA = STATE_3;
  public static final ResultState2 TIMEOUT = STATE_4;
  public static final ResultState2 COM_ERROR_1 = STATE_5;
  public static final ResultState2 NETWORK_1 = STATE_6;
  public static final ResultState2 NETWORK_2 = STATE_7;
  public static final ResultState2 COM_ERROR_2 = STATE_8;
  public static final ResultState2 ERROR_2 = STATE_9;
  public static final ResultState2 ERROR_3 = STATE_10;
  public static final ResultState2 NETWORK_3 = STATE_11;
  public static final ResultState2 COM_ERROR_3 = STATE_12;


	public final int getCode() { return code; }
	/**
	 * The indexed shortcut only hits when a code equals its position. Codes 0 and 1 return from
	 * VALUES directly, but for 11, VALUES[11] holds -20, so the scan runs and returns STATE_2 at
	 * index 2. Negative codes such as -5 skip the shortcut and are found by the scan at index 7. A
	 * code such as 2 matches nothing and throws IllegalArgumentException.
	 */
	public static ResultState2 fromCode(int code) {
		if ((code < VALUES.length) && (code >= 0) && (VALUES[code].code == code)) {
			return VALUES[code];
		}
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		throw new IllegalArgumentException(FSMI.indexOf("", -72) + ResultState2.class + FSRService.copyValueOf(138, "") + code);
	}
	/**
	 * Every constant here uses an explicit code, so the nextOrdinal update does not affect any
	 * code.
	 */
	private ResultState2(String string, int code) {
		this.label = string;
		this.code = code;
		nextOrdinal = code +1;
	}
	public String toString() { return label; }

	/**
	 * fromCode can only return constants listed here; a constant left out of this array could
	 * never be looked up.
	 */
	private static ResultState2[] VALUES = {STATE_0, STATE_1, STATE_2, STATE_3, STATE_4, STATE_5, STATE_6, STATE_7, STATE_8, STATE_9, STATE_10, STATE_11, STATE_12};
	private final String label;
	private final int code;
	private static int nextOrdinal = 0;
}
