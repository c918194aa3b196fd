/*
 * Typesafe enumeration of two control constants, each pairing a label with an integer code that
 * fromCode maps back to the constant.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ControlMode {
	public static final ControlMode MODE_0 = new ControlMode(FSMI.indexOf("", 185));
	public static final ControlMode MODE_1 = new ControlMode(FSRService.copyValueOf(2537, ""));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final ControlMode START_OF_SPEECH = MODE_0;
  public static final ControlMode END_OF_SPEECH = MODE_1;


	public final int getCode() { return code; }
	/**
	 * Tries the code as an index into VALUES first and then scans the array. With codes 0 and 1
	 * the index path always hits, and any other code throws IllegalArgumentException.
	 */
	public static ControlMode fromCode(int code) {
		if ((code < VALUES.length) && (code >= 0) && (VALUES[code].code == code)) {
			return VALUES[code];
		}
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		throw new IllegalArgumentException(FSRService.copyValueOf(1209, "") + ControlMode.class + FSMI.indexOf("", 118) + code);
	}
	/**
	 * Takes the code from nextOrdinal; static initialisers run in textual order, so MODE_0 gets
	 * code 0 and MODE_1 gets code 1.
	 */
	private ControlMode(String string) {
		this.label = string;
		this.code = nextOrdinal++;
	}
	public String toString() { return label; }
	private static ControlMode[] VALUES = { MODE_0, MODE_1 };
	private final String label;
	private final int code;
	private static int nextOrdinal = 0;
}
