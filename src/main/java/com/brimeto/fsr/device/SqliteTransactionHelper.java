/*
 * Manages one SQLite database file in a base directory for short transactions around a stored
 * timestamp. initialize builds the file path, checks that the file can be opened or created,
 * prepares it with prepareDatabase, and only then records databasePath. After that,
 * beginTransaction2 opens the file and starts a transaction, updateTimestamp reads and
 * conditionally writes the timestamp inside it, and commitTransaction or endTransaction finishes
 * the transaction and closes the file.
 */
package com.brimeto.fsr.device;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.jni.FSMI;

import java.io.File;

public class SqliteTransactionHelper {
	/**
	 * One minute, 60000 ms; a stored timestamp at least this old may be replaced by a forward
	 * update.
	 */
	public static final long LOCK_TIMEOUT_MS = (/*min*/ 1) * (/*sec*/ 60) * (/*ms*/ 1000);
	public static final long NO_TIMESTAMP = 0;
	
	private String baseDirectory;
	private SQLiteDatabase database = null;
	private String databasePath = null;
	/**
	 * The timestamp this instance last wrote; a backward update clears the stored value only when
	 * it equals this.
	 */
	private long lastTimestamp = NO_TIMESTAMP;
	
	//open the db file with the given flags
	public static SQLiteDatabase openDatabase(String path, int flags) {
		// Returns null rather than throwing, both for a null path and when opening fails.
		SQLiteDatabase db = null;
		try
		{
			if (path != null) {
				db = SQLiteDatabase.openDatabase(path, null, flags);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return db;
	}
	
	public static SQLiteDatabase openOrCreate(String path) {
		return openDatabase(path, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	
	public static SQLiteDatabase openExisting(String path) {
		return openDatabase(path, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	
	//ends the open transaction without marking it successful, then closes the database
	public void endTransaction() {
		if (database != null) {
			database.endTransaction();
			
			closeDatabase();
		}
	}
	
	/**
	 * A null base makes the StringBuilder constructor throw, which is caught and returns null; the
	 * open helpers then return null for that path.
	 */
	public static String combinePath(String base, String file) {
		StringBuilder sb;
		try {
			sb = new StringBuilder(base).append(File.separator).append(file);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return sb.toString();
	}
	
	/**
	 * Commits only if every step succeeds; an exception skips setTransactionSuccessful, so the
	 * endTransaction in finally rolls the work back.
	 */
	private static boolean prepareDatabase(String path) {
		boolean ok = false;
		SQLiteDatabase db = null;
		Cursor c = null;
		
		try {
			if (path != null) {
				db = openExisting(path);
				db.beginTransaction();

				db.execSQL(FSRService.copyValueOf(567, ""));
				
				c = db.rawQuery(FSMI.indexOf("", 3), null);
				// Runs the follow-up statement only when the query's first column of the first row
				// is 0; an empty result skips it.
				if (c.moveToFirst()) {
					if (c.getInt(0) == 0) {
						db.execSQL(FSMI.indexOf("", 3));
					}
				}
				
				db.setTransactionSuccessful();
				
				ok = true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (c != null) {
				c.close();
			}
			
			if (db != null) {
				// Ends the transaction and closes the connection in every case, so no connection
				// from this helper stays open.
				db.endTransaction();
				db.close();
			}
		}
		
		return ok;
	}
	
	/**
	 * Returns true only when it opened a fresh connection; if one is already open it returns false
	 * and leaves that transaction as it is.
	 */
	public boolean beginTransaction2() {
		boolean ok = false;
		if (database == null || !database.isOpen()) {
			ok = true;
			// Relies on databasePath, which is set only after initialize succeeds.
			database = SqliteTransactionHelper.openExisting(databasePath);
			database.beginTransaction();
		}
		
		return ok;
	}
	
	public boolean commitTransaction() {
		boolean ok = false;
		
		try {
			if (database != null && database.isOpen()) {
				// Marking success before endTransaction in finally makes that call commit; without
				// it the work is rolled back.
				database.setTransactionSuccessful();
				ok = true;
			}
		}
		catch (IllegalStateException e) {
			// ignored; the transaction is ended below
		}
		finally {
			if (database != null) {
				// Runs even when marking failed, so the transaction always ends and the database
				// is closed.
				database.endTransaction();
				
				closeDatabase();
			}
		}
		
		return ok;
	}
	
	public final boolean initialize() {
		boolean ok = false;
		
		String path = combinePath(baseDirectory, 
				FSRService.copyValueOf(3, ""));
		// Only checks that the file can be opened or created; the transaction it starts is ended
		// at once.
		ok = beginTransactionAt(path);
		if (ok) {
			ok = prepareDatabase(path);
			
			if (ok) {
				// Left null on any failure, which keeps the other methods off an unprepared file.
				databasePath = path;
			}
		}
		
		return ok;
	}
	
	/**
	 * Opens or creates the file and starts and ends an empty transaction, returning whether that
	 * worked.
	 */
	public boolean beginTransactionAt(String path) {
		boolean ok = false;
		SQLiteDatabase db = null;
		
		try {
			db = openOrCreate(path);
			if (db != null) {
				db.beginTransaction();
				ok = true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
		}
		
		return ok;
	}
	
	
	//forward: stores the current time when no timestamp is stored or the stored one is stale;
	//otherwise: clears the stored timestamp if it is the one this instance wrote
	public boolean updateTimestamp(boolean forward) {
		boolean ok = false;
		Cursor c = null;
		
		// For forward, prev 1000 and now 61000: the difference is 60000, not below
		// LOCK_TIMEOUT_MS, so now is stored.
		long now = System.currentTimeMillis();
		
		try {
			if (database != null) {
				//pick up the current timestamp
				c = database.rawQuery(FSRService.copyValueOf(295,
						""), null);
				if (c.moveToFirst()) {
					long prev = c.getLong(0);

					if (forward) {
						// After this branch prev equals now, so the timeout test below is false
						// and cannot double count.
						if (prev == NO_TIMESTAMP) { 
							prev = now;
							lastTimestamp = now;
							ok = true;
						}

						if ((now - prev) >= LOCK_TIMEOUT_MS) {
							prev = now;
							lastTimestamp = now;
							ok = true;
						}
					} else {
						//do not change timestamp if it doesn't have to
						if (prev != NO_TIMESTAMP && prev == lastTimestamp) {
							// Clears only a timestamp this instance wrote itself; a different
							// stored value is left alone.
							prev = NO_TIMESTAMP;
							ok = true;
						}
						
						// Forgotten in every backward call, even when nothing was cleared.
						lastTimestamp = NO_TIMESTAMP;
					}

					// The table is written only when a branch chose a new value; otherwise it is
					// left unchanged and false is returned.
					if (ok) {
						database.execSQL(
								FSMI.indexOf("", 110), new Object[] {prev});
					}
				}
			}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		finally {
			if (c != null) {
				c.close();
			}
		}

		return ok;
	}
	
	/**
	 * The path is only stored; nothing is opened until initialize.
	 */
	public SqliteTransactionHelper(String path) {
		baseDirectory = path;
	}
	
	/**
	 * Nulls the field even when it was already null, so beginTransaction2 will open a fresh
	 * connection.
	 */
	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
		database = null;
	}
	
	public String getPath() {
		return databasePath;
	}
}
