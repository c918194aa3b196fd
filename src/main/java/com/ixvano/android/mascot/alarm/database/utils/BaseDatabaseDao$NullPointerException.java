/*
 * It extends RuntimeException, not java.lang.NullPointerException, so NullPointerException catch
 * blocks miss it.
 */
package com.ixvano.android.mascot.alarm.database.utils;

public class BaseDatabaseDao$NullPointerException extends RuntimeException {
    public BaseDatabaseDao$NullPointerException() {
    }
}
