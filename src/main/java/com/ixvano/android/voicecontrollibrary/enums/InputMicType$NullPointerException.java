/*
 * Unchecked exception without members, so instances carry no message and no cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class InputMicType$NullPointerException extends RuntimeException {
}
