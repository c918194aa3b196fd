/*
 * Unchecked exception type with no members of its own, caught and discarded throughout
 * ScheduleEntity.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

public class ScheduleEntity$Exception extends RuntimeException {
}
