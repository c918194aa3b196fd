/*
 * Extends RuntimeException directly, not NullPointerException, so a catch of NullPointerException
 * does not catch it.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class HWAlwaysWaitModeParameterEntityNullPointerException extends RuntimeException {
}
