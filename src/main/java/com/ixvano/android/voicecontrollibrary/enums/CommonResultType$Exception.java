/*
 * Unchecked exception type with no members; it is built without a message or cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class CommonResultType$Exception extends RuntimeException {
}
