/*
 * Empty abstract base for the row objects that BaseDatabaseDao methods take.
 */
package com.ixvano.android.mascot.alarm.database.utils;

public abstract class BaseDatabaseDto {
}
