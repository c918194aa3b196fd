/*
 * Unchecked exception type; its implicit constructor sets neither a message nor a cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class EventType$ParseException extends RuntimeException {
}
