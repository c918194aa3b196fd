/*
 * Unchecked exception offering only a no-argument constructor and no message or cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class Codec$IOException extends RuntimeException {
}
