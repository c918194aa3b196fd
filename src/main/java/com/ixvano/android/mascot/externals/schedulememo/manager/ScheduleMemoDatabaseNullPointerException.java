/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

public class ScheduleMemoDatabaseNullPointerException extends RuntimeException {
}
