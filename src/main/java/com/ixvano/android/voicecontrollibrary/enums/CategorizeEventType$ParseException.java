/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class CategorizeEventType$ParseException extends RuntimeException {
}
