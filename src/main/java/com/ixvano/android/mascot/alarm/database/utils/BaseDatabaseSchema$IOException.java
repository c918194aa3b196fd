/*
 * Unchecked exception; despite its name it is not a java.io.IOException subclass.
 */
package com.ixvano.android.mascot.alarm.database.utils;

public class BaseDatabaseSchema$IOException extends RuntimeException {
}
