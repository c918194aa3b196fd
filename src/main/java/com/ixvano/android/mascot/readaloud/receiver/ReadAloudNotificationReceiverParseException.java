/*
 * Unchecked exception type with no members of its own, extending RuntimeException.
 */
package com.ixvano.android.mascot.readaloud.receiver;

public class ReadAloudNotificationReceiverParseException extends RuntimeException {}
