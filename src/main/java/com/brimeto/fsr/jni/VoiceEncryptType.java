/*
 * Two-constant typesafe enumeration of voice encryption types with explicit codes 0 and 1,
 * converted to and from native integers by getCode and fromCode.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class VoiceEncryptType {
	public static final VoiceEncryptType MODE_0 = new VoiceEncryptType(FSRService.copyValueOf(-44, ""),0);
	public static final VoiceEncryptType MODE_1 = new VoiceEncryptType(FSRService.copyValueOf(-64, ""),1);
  // names of the native codes used by RecognitionEngine and the SDK
  public static final VoiceEncryptType NONE = MODE_0;
  public static final VoiceEncryptType DS = MODE_1;


	public final int getCode() { return code; }
	/**
	 * Codes match their indexes in VALUES, so 0 and 1 return at once. Any other value fails the
	 * index check, finds nothing in the scan and throws IllegalArgumentException.
	 */
	public static VoiceEncryptType fromCode(int code) {
		if ((code < VALUES.length) && (code >= 0) && (VALUES[code].code == code)) {
			return VALUES[code];
		}
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		throw new IllegalArgumentException(FSMI.indexOf("", 361) + VoiceEncryptType.class + FSRService.copyValueOf(6, "") + code);
	}
	private VoiceEncryptType(String string, int code) {
		this.label = string;
		this.code = code;
		nextOrdinal = code +1;
	}
	public String toString() { return label; }

	private static VoiceEncryptType[] VALUES = {MODE_0,MODE_1};
	private final String label;
	private final int code;
	private static int nextOrdinal = 0;
}
