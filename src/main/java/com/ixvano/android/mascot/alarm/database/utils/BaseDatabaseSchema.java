/*
 * Empty base class that AlarmInfoSchema extends; it declares no members.
 */
package com.ixvano.android.mascot.alarm.database.utils;

public class BaseDatabaseSchema {
}
