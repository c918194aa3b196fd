/*
 * Unchecked exception offering just the implicit constructor, with no message attached.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class SebastienBehaviorType$Exception extends RuntimeException {
}
