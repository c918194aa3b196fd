/*
 * It extends RuntimeException, not java.lang.NullPointerException, so NullPointerException
 * handlers miss it.
 */
package com.ixvano.android.mascot.alarm.database.utils;

public class BaseDatabaseDto$NullPointerException extends RuntimeException {
}
