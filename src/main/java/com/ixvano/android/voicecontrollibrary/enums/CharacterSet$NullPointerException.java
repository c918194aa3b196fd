/*
 * Unchecked exception without fields; its implicit no-argument constructor leaves the message
 * null.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class CharacterSet$NullPointerException extends RuntimeException {
}
