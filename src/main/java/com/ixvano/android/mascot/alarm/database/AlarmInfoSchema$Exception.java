/*
 * Unchecked exception with only the implicit default constructor and no extra state.
 */
package com.ixvano.android.mascot.alarm.database;

public class AlarmInfoSchema$Exception extends RuntimeException {
}
