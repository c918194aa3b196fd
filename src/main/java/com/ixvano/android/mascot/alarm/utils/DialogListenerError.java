/*
 * Unchecked exception whose empty body adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.alarm.utils;

public class DialogListenerError extends RuntimeException {

}
