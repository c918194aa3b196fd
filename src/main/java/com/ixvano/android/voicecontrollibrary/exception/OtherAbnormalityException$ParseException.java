/*
 * Unchecked exception built solely by the no-argument constructor, with no message or cause.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class OtherAbnormalityException$ParseException extends RuntimeException {
}
