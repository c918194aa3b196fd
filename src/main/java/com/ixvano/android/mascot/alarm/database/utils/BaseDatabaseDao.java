/*
 * Abstract data-access contract: insert takes an array of DTOs and returns a long, update and
 * delete take one DTO and return an int, and query and findAll return a Cursor that the caller
 * should close.
 */
package com.ixvano.android.mascot.alarm.database.utils;

import android.database.Cursor;

public abstract class BaseDatabaseDao {
    public abstract long insert(BaseDatabaseDto[] baseDatabaseDtoArray);

    public abstract int update(BaseDatabaseDto baseDatabaseDto);

    public abstract Cursor query(String[] columns, String selection, String[] selectionArgs, String orderBy);

    public abstract Cursor findAll();

    public abstract int delete(BaseDatabaseDto baseDatabaseDto);
}
