/*
 * Unchecked exception that declares no members and carries no data beyond RuntimeException.
 */
package com.ixvano.android.mascot.alarm.response;

public class AlarmReferenceInfoError extends RuntimeException {

}
