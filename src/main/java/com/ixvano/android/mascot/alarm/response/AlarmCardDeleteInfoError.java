/*
 * Unchecked exception that adds no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.alarm.response;

public class AlarmCardDeleteInfoError extends RuntimeException {

}
