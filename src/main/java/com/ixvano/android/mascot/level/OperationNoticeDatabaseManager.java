/*
 * Keeps a small SQLite table of per-operation-type records, each read back as an OperationDataInfo
 * holding an operation type, a success time and a fail time. A lazily created singleton owns one
 * OperationNoticeDatabaseHelper. Each public call builds a SQL where clause as text, then goes
 * through selectRecordInner or updateRecordInner, which open the database, run one statement and
 * close it again, so no connection is held between calls. Day-bounded queries use local midnight
 * today as the start and start plus ONE_DAY_MSEC as the end. The helper creates the table, runs an
 * insert built from four operation-type values, and rebuilds through initTable on any version
 * change.
 */
package com.ixvano.android.mascot.level;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OperationNoticeDatabaseManager {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;
	private static final String DB_NAME = "";
	private static final int DB_VERSION = 1;
	private static final String TABLE_NAME = "";
	public static final String COLUMN_OPERATION_TYPE = "";
	public static final String COLUMN_SUCCESS_TIME = "";
	public static final String COLUMN_FAIL_TIME = "";
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds. It is added to today's local midnight for the
	 * day's end bound, so the end is always midnight plus exactly 24 hours, even on a day whose
	 * local length differs.
	 */
	private static final long ONE_DAY_MSEC = 24L * 60L * 60L * 1000L;
	/**
	 * Created on the first getInstance call and kept for the life of the process; the static
	 * synchronized getInstance guards its creation.
	 */
	private static OperationNoticeDatabaseManager sOperationNoticeDatabaseManager = null;
	private OperationNoticeDatabaseHelper mHelper = null;
	/**
	 * Set by openDatabase before each statement and used right after. It is valid only between
	 * that open and the following closeDatabase.
	 */
	private SQLiteDatabase mDatabase = null;

	private OperationNoticeDatabaseManager(Context context) {
		this.mHelper = new OperationNoticeDatabaseHelper(context);
	}

	/**
	 * Closes through the helper rather than through mDatabase, ending the connection the helper
	 * handed out; the next openDatabase asks the helper again.
	 */
	private void closeDatabase() {
		XorStringDecoder.decode(969, "");

		this.mHelper.close();
	}

	/**
	 * Only the context from the first call reaches the helper; contexts passed on later calls are
	 * ignored.
	 */
	public static synchronized OperationNoticeDatabaseManager getInstance(Context context) {
		TimerTextHelper.decode("", 5);

		if (sOperationNoticeDatabaseManager == null) {
			sOperationNoticeDatabaseManager = new OperationNoticeDatabaseManager(context);
		}

		return sOperationNoticeDatabaseManager;
	}

	/**
	 * Returns true with mDatabase set to a writable (isRewritable true) or readable database. On
	 * SQLiteException or IllegalStateException it logs and returns false, leaving mDatabase
	 * unchanged, and callers then skip their statement.
	 */
	private boolean openDatabase(boolean isRewritable) {
		XorStringDecoder.decode(99, "");

		try {
			if (isRewritable) {
				this.mDatabase = this.mHelper.getWritableDatabase();
			} else {
				this.mDatabase = this.mHelper.getReadableDatabase();
			}

			return true;
		} catch (SQLiteException error) {
			MascotLog.warning(XorStringDecoder.decode(1935, ""));
		} catch (IllegalStateException error) {
			MascotLog.warning(XorStringDecoder.decode(6, ""));
		}

		return false;
	}

	/**
	 * Runs one select, with the where text appended when given, and maps each row to an
	 * OperationDataInfo. It returns an empty list, not null, when the database cannot be opened or
	 * the cursor is null; after a SQLiteException the list keeps any rows read before it.
	 */
	private ArrayList<OperationDataInfo> selectRecordInner(String where) {
		String label = TimerTextHelper.decode("", 6);

		ArrayList<OperationDataInfo> recordList = new ArrayList<OperationDataInfo>();

		if (openDatabase(false)) {
			// DBﾚｺｰﾄﾞ情報取得
			StringBuffer sbSelect = new StringBuffer();
			sbSelect.append(TimerTextHelper.decode("", 1225));
			sbSelect.append(TimerTextHelper.decode("", 4));

			// A null or empty where adds no filter text, so every row is selected.
			if (TextUtils.isEmpty(where) == false) {
				sbSelect.append(TimerTextHelper.decode("", 60));
				sbSelect.append(where);
			}

			sbSelect.append(TimerTextHelper.decode("", -5));
			Cursor cursor = null;

			try {
				cursor = this.mDatabase.rawQuery(sbSelect.toString(), null);

				if (cursor == null) {
					// Returning here still runs the finally block, so the database is closed on
					// this path too.
					return recordList;
				}

				while (cursor.moveToNext()) {
					String operationType = cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 253)));
					String successTime = cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 116)));
					String failTime = cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", -88)));
					OperationDataInfo record = null;
					// The constructor takes type, fail time, success time: the last two are in the
					// reverse of the order the columns are read above.
					record = new OperationDataInfo(operationType, failTime, successTime);
					recordList.add(record);
				}

			} catch (SQLiteException error) {
				MascotLog.warning(TimerTextHelper.decode("", 61) + label + TimerTextHelper.decode("", 5));

			} finally {

				// The cursor is closed before the database. This runs on the normal, early-return
				// and exception paths.
				if (cursor != null) {
					cursor.close();
				}

				closeDatabase();
			}
		}

		return recordList;

	}

	/**
	 * Applies data to the rows matched by where with no bind arguments, and the updated-row count
	 * is discarded. Nothing runs if the database cannot be opened for writing.
	 */
	private void updateRecordInner(ContentValues data, String where) {
		TimerTextHelper.decode("", 3);

		if (openDatabase(true)) {
			this.mDatabase.update(TimerTextHelper.decode("", -16), data, where, null);
			closeDatabase();
		}
	}

	/**
	 * Opens for writing and has the helper rebuild the table, which ends by running onCreate
	 * again.
	 */
	public void initTable() {
		TimerTextHelper.decode("", 69);

		if (openDatabase(true)) {
			this.mHelper.initTable(this.mDatabase);
			closeDatabase();
		}
	}

	public synchronized List<OperationDataInfo> selectFailedInfo() {
		XorStringDecoder.decode(1275, "");

		// Bounds are today's local midnight and that instant plus 24 hours. For example, at 15:20
		// startTime is 00:00:00.000 today and stopTime is 00:00:00.000 tomorrow.
		Calendar c = Calendar.getInstance();

		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long startTime = c.getTimeInMillis();
		long stopTime = c.getTimeInMillis() + ONE_DAY_MSEC;

		// Both bounds are placed into the where text between fixed pieces. An empty result means
		// either no match or a failed read, since selectRecordInner returns an empty list in both
		// cases.
		StringBuilder sbWhere = new StringBuilder();
		sbWhere.append("");
		sbWhere.append(startTime);
		sbWhere.append(XorStringDecoder.decode(4, ""));
		sbWhere.append(XorStringDecoder.decode(825, ""));
		sbWhere.append(XorStringDecoder.decode(-8, ""));
		sbWhere.append(XorStringDecoder.decode(2891, ""));
		sbWhere.append(XorStringDecoder.decode(153, ""));
		sbWhere.append(stopTime);
		sbWhere.append("");

		ArrayList<OperationDataInfo> operationDataFailed = selectRecordInner(sbWhere.toString());

		return operationDataFailed;
	}

	/**
	 * operationTypeList is inserted into the where text unchanged, so the caller must pass it in
	 * the form that text expects. Here successTime and failTime hold today's start and end, not
	 * times stored in any record.
	 */
	public synchronized ArrayList<OperationDataInfo> selectSuccessInfo(String operationTypeList) {
		TimerTextHelper.decode("", -10);

		Calendar c = Calendar.getInstance();

		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long successTime = c.getTimeInMillis();
		long failTime = c.getTimeInMillis() + ONE_DAY_MSEC;

		StringBuilder sbWhere = new StringBuilder();
		sbWhere.append(TimerTextHelper.decode("", 969));
		sbWhere.append(TimerTextHelper.decode("", 477));
		sbWhere.append(operationTypeList);
		sbWhere.append(TimerTextHelper.decode("", 98));
		sbWhere.append(successTime);
		sbWhere.append(TimerTextHelper.decode("", 16));
		sbWhere.append(TimerTextHelper.decode("", 305));
		sbWhere.append(TimerTextHelper.decode("", 1395));
		sbWhere.append(TimerTextHelper.decode("", 5));
		sbWhere.append(TimerTextHelper.decode("", 2255));
		sbWhere.append(failTime);
		sbWhere.append("");

		ArrayList<OperationDataInfo> operationDataSuccess = selectRecordInner(sbWhere.toString());

		return operationDataSuccess;
	}

	/**
	 * Works in two steps, each with its own open and close. First it stores the current time in
	 * one column of the rows matched by operationTypeList. Then it selects rows against today's
	 * bounds and, for each one found, sets a column to null on the row with that operation type.
	 */
	public synchronized void updateFailedState(String operationTypeList) {
		XorStringDecoder.decode(-4, "");

		Calendar c = Calendar.getInstance();
		// Read before the calendar is moved to midnight, so time is the current instant while
		// startTime and stopTime are the day bounds.
		long time = c.getTimeInMillis();

		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long startTime = c.getTimeInMillis();
		long stopTime = c.getTimeInMillis() + ONE_DAY_MSEC;

		StringBuilder sbWhere = new StringBuilder();
		sbWhere.append(XorStringDecoder.decode(138, ""));
		sbWhere.append(operationTypeList);
		sbWhere.append("");
		String where = sbWhere.toString();
		ContentValues insertValues = null;
		insertValues = new ContentValues();
		insertValues.put(XorStringDecoder.decode(52, ""), Long.valueOf(time));

		updateRecordInner(insertValues, where);

		sbWhere = new StringBuilder();
		sbWhere.append(XorStringDecoder.decode(27, ""));
		sbWhere.append(XorStringDecoder.decode(51, ""));
		sbWhere.append(XorStringDecoder.decode(116, ""));
		sbWhere.append(XorStringDecoder.decode(27, ""));
		sbWhere.append(startTime);
		sbWhere.append(XorStringDecoder.decode(97, ""));
		sbWhere.append(stopTime);
		sbWhere.append(XorStringDecoder.decode(170, ""));
		sbWhere.append(XorStringDecoder.decode(161, ""));

		ArrayList<OperationDataInfo> operationDataSuccess = selectRecordInner(sbWhere.toString());

		if (operationDataSuccess == null) {
			return;
		}

		// One update per returned record, each matched by that record's operation type, so n
		// records mean n separate open, update and close cycles.
		for (OperationDataInfo info : operationDataSuccess) {
			String operationType = info.getOperationType();
			sbWhere = new StringBuilder();
			sbWhere.append(XorStringDecoder.decode(4, ""));
			sbWhere.append(operationType);
			sbWhere.append("");
			where = sbWhere.toString();

			insertValues = null;
			insertValues = new ContentValues();
			insertValues.putNull(XorStringDecoder.decode(5, ""));

			updateRecordInner(insertValues, where);
		}
	}

	/**
	 * Builds one where clause that names every operation type in insertList. One update then
	 * stores the current time in one column and null in another for those rows. A null or empty
	 * list returns before anything is built.
	 */
	public synchronized void updateSuccessState(List<OperationDataInfo> insertList) {
		XorStringDecoder.decode(285, "");

		if (insertList == null || insertList.size() < 1) {
			return;
		}

		Calendar c = Calendar.getInstance();
		long time;

		time = c.getTimeInMillis();

		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		StringBuilder sbWhere = new StringBuilder();
		sbWhere.append(XorStringDecoder.decode(405, ""));
		sbWhere.append(XorStringDecoder.decode(3, ""));

		// Each type is followed by the separator text, so for types A and B the text reads A,
		// separator, B, separator before the trim below.
		for (OperationDataInfo item : insertList) {
			sbWhere.append("");
			sbWhere.append(item.getOperationType());
			sbWhere.append(XorStringDecoder.decode(152, ""));
		}

		// drop the trailing separator
		sbWhere.deleteCharAt(sbWhere.length() - 1);
		sbWhere.append("");
		String where = sbWhere.toString();

		ContentValues insertValues = null;
		insertValues = new ContentValues();
		insertValues.put(XorStringDecoder.decode(117, ""), Long.valueOf(time));
		insertValues.putNull(XorStringDecoder.decode(6, ""));

		updateRecordInner(insertValues, where);
	}

	/**
	 * Owns the database file and its schema. The manager reaches it only through
	 * getWritableDatabase, getReadableDatabase, initTable and close.
	 */
	public static class OperationNoticeDatabaseHelper extends SQLiteOpenHelper {
		public OperationNoticeDatabaseHelper(Context context) {
			// No cursor factory is passed. Raising or lowering DB_VERSION makes the framework call
			// onUpgrade or onDowngrade, and both rebuild the table.
			super(context, XorStringDecoder.decode(-98, ""), null, DB_VERSION);
		}

		@Override
		public final synchronized void onCreate(SQLiteDatabase db) {
			XorStringDecoder.decode(-30, "");

			StringBuilder sbCreateTable = new StringBuilder();
			sbCreateTable.append(XorStringDecoder.decode(39, ""));
			sbCreateTable.append(XorStringDecoder.decode(1221, ""));
			sbCreateTable.append(XorStringDecoder.decode(51, ""));
			sbCreateTable.append(XorStringDecoder.decode(6, ""));
			sbCreateTable.append(XorStringDecoder.decode(943, ""));
			sbCreateTable.append(XorStringDecoder.decode(3, ""));
			sbCreateTable.append(XorStringDecoder.decode(19, ""));
			sbCreateTable.append(XorStringDecoder.decode(20, ""));
			sbCreateTable.append(XorStringDecoder.decode(21, ""));

			try {
				db.execSQL(sbCreateTable.toString());
				initTableRecord(db);
			} catch (SQLiteException error) {
				MascotLog.warning(XorStringDecoder.decode(4, ""));
			}
		}

		/**
		 * Builds one insert whose text includes the values of BOOT, BOOTPUSH, CARDTAP and
		 * ALARMSOUND from OperationNoticeService.OperationType. A SQLiteException is logged and
		 * the table is left without those rows.
		 */
		public synchronized void initTableRecord(SQLiteDatabase db) {
			TimerTextHelper.decode("", -17);

			StringBuilder sbInsert = new StringBuilder();
			sbInsert.append(TimerTextHelper.decode("", -22));
			sbInsert.append(TimerTextHelper.decode("", 5));
			sbInsert.append(TimerTextHelper.decode("", 513));
			sbInsert.append(OperationNoticeService.OperationType.BOOT.getValue());
			sbInsert.append(TimerTextHelper.decode("", 5));
			sbInsert.append(OperationNoticeService.OperationType.BOOTPUSH.getValue());
			sbInsert.append(TimerTextHelper.decode("", 6));
			sbInsert.append(OperationNoticeService.OperationType.CARDTAP.getValue());
			sbInsert.append(TimerTextHelper.decode("", 142));
			sbInsert.append(OperationNoticeService.OperationType.ALARMSOUND.getValue());
			sbInsert.append(TimerTextHelper.decode("", 6));

			try {
				db.execSQL(sbInsert.toString());
			} catch (SQLiteException error) {
				MascotLog.warning(TimerTextHelper.decode("", 6));
			}

		}

		/**
		 * Runs the statement assembled here and logs, without rethrowing, on SQLiteException. It
		 * then calls onCreate in either case, so creation is still tried when that first statement
		 * fails.
		 */
		public final void initTable(SQLiteDatabase db) {
			XorStringDecoder.decode(111, "");

			StringBuilder sbDeleteTable = new StringBuilder();
			FirebasePerfTransportHelper.appendTo(90, "", sbDeleteTable);
			sbDeleteTable.append(XorStringDecoder.decode(173, ""));

			try {
				db.execSQL(sbDeleteTable.toString());

			} catch (SQLiteException error) {
				MascotLog.warning(XorStringDecoder.decode(351, ""));
			}

			onCreate(db);
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			XorStringDecoder.decode(783, "");

			initTable(db);
		}

		@Override
		public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			XorStringDecoder.decode(25, "");

			initTable(db);
		}
	}
}
