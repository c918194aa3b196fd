/*
 * Typesafe enumeration of four output formats with explicit codes 0 to 3. fromCode turns a native
 * integer back into its constant, and toString returns the constant's label.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class OutputFormat {
	public static final OutputFormat FORMAT_0 = new OutputFormat(FSMI.indexOf("", 5),0);
	public static final OutputFormat FORMAT_1 = new OutputFormat(FSMI.indexOf("", 41),1);
	public static final OutputFormat FORMAT_2 = new OutputFormat(FSMI.indexOf("", 629),2);
	public static final OutputFormat FORMAT_3 = new OutputFormat(FSRService.copyValueOf(2793, ""),3);
  // names of the native codes used by RecognitionEngine and the SDK
  public static final OutputFormat NORMAL = FORMAT_0;
  public static final OutputFormat PROGRESS = FORMAT_1;
  public static final OutputFormat SENTENCE = FORMAT_2;
  public static final OutputFormat RTF_INFO = FORMAT_3;


	public final int getCode() { return code; }
	/**
	 * Codes equal their indexes in VALUES, so any valid code is found by the first check; for
	 * example, 2 returns VALUES[2], which is FORMAT_2. A code of 7 or -1 fails that check, finds
	 * nothing in the scan and throws IllegalArgumentException.
	 */
	public static OutputFormat fromCode(int code) {
		if ((code < VALUES.length) && (code >= 0) && (VALUES[code].code == code)) {
			return VALUES[code];
		}
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		throw new IllegalArgumentException(FSRService.copyValueOf(29, "") + OutputFormat.class + FSMI.indexOf("", 6) + code);
	}
	private OutputFormat(String string, int code) {
		this.label = string;
		this.code = code;
		nextOrdinal = code +1;
	}
	public String toString() { return label; }
	/**
	 * The array order must match the codes for the indexed lookup to hit; a reordered array would
	 * still work, but only through the linear scan.
	 */
	private static OutputFormat[] VALUES = { FORMAT_0, FORMAT_1, FORMAT_2, FORMAT_3 };
	private final String label;
	private final int code;
	private static int nextOrdinal = 0;
}
