/*
 * Two-value typesafe enumeration whose constants each carry a label and an integer code, which
 * fromCode maps back to the constant.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ModeFlag2 {
	public static final ModeFlag2 VALUE_0 = new ModeFlag2(FSRService.copyValueOf(1827, ""), 0);
	/**
	 * Uses the ordinal constructor; VALUE_0 has already set nextOrdinal to 1, so this constant
	 * gets code 1.
	 */
	public static final ModeFlag2 VALUE_1 = new ModeFlag2(FSMI.indexOf("", 141));

	public final int getCode() { return code; }
	public static ModeFlag2 fromCode(int code) {
		if ((code < VALUES.length) && (code >= 0) && (VALUES[code].code == code)) {
			return VALUES[code];
		}
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		throw new IllegalArgumentException(FSMI.indexOf("", -54) + ModeFlag2.class + FSRService.copyValueOf(-29, "") + code);
	}
	private ModeFlag2(String string) {
		this.label = string;
		this.code = nextOrdinal++;
	}
	public String toString() { return label; }
	private static ModeFlag2[] VALUES = { VALUE_0, VALUE_1 };
	private final String label;
	private final int code;
	private static int nextOrdinal = 0;

	/**
	 * Fixes the code explicitly and moves nextOrdinal past it, so a following ordinal-numbered
	 * constant continues from code + 1.
	 */
	private ModeFlag2(String string, int code) {
		this.label = string;
		this.code = code;
		nextOrdinal = code +1;
	}
}
