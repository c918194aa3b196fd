/*
 * Declares an unchecked exception that adds no members, so its only constructor leaves the message
 * null.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

public class AbsTimerStatus$ParseException extends RuntimeException {
}
