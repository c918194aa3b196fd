/*
 * Stores SMS push records, each a push type and two identifier strings, in a local SQLite table
 * owned by a single shared manager. getInstance builds the manager once, with an SQLiteOpenHelper
 * subclass whose onCreate runs the table-creation SQL. Each public operation opens the database
 * through openDataBase, works on the shared mDataBase field, then closes the helper through
 * closeDataBase, so every call opens and closes on its own. saveSmsInfomationData inserts rows in
 * a transaction with a compiled statement, deleteSmsPushInfo removes every row, and getSmsPushInfo
 * reads the rows back as SmsPushInfo objects.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SmsPushInfoTableの管理クラス
 */
@SuppressWarnings("PMD.SingularField")
public final class SmsPushInfoManager {
    private static final String CLASS_TAG = "";

    /**
     * SmsPushInfoManagerインスタンス
     */
    private static SmsPushInfoManager mSmsPushInfoManager;

    /**
     * SQLiteOpenHelper
     */
    private SmsPushInfoHelper mHelper;

    /**
     * SQLiteDatabase
     */
    private SQLiteDatabase mDataBase;

    /**
     * SMSプッシュ情報テーブル名
     */
    private static final String TABLE_SMSPUSHINFO = "";
    /**
     * DBバージョン
     */
    private static final int DB_VERSION = 1;
    /**
     * DB名
     */
    private static final String DB_NAME = "";
    /**
     * カラム：レコードID
     */
    private static final String COL_RECORD_ID = "";
    /**
     * カラム：SMSプッシュ種別
     */
    private static final String COL_PUSH_TYPE = "";
    /**
     * カラム：CFDコンテンツID
     */
    private static final String COL_CFD_CONTENT_ID = "";
    /**
     * カラム：ファイルID
     */
    private static final String COL_CFD_FILE_ID = "";

    /**
     * カラムIndex：SMSプッシュ種別
     */
    private static final int INDEX_COL_PUSH_TYPE = 2;
    /**
     * カラムIndex：CFDコンテンツID
     */
    private static final int INDEX_COL_CFD_CONTENT_ID = 3;
    /**
     * カラムIndex：ファイルID
     */
    private static final int INDEX_COL_CFD_FILE_ID = 4;

    /**
     * SMSプッシュ情報保存クラス
     */
    public static class SmsPushInfo {
        /**
         * SMSプッシュ種別
         */
        private int mPushType;

        /**
         * CFDコンテンツID
         */
        private String mCfdContentId;

        /**
         * ファイルID
         */
        private String mCfdFileId;

        /**
         * コンストラクタ
         *
         * @param pushType  SMSプッシュ種別
         * @param contentId CFDコンテンツID
         * @param fileId    ファイルID
         */
        public SmsPushInfo(final int pushType, final String contentId, final String fileId) {
            // Values are kept exactly as passed, including null strings, and there are no setters,
            // so an instance stays a fixed snapshot of one row.
            mPushType = pushType;
            mCfdContentId = contentId;
            mCfdFileId = fileId;
        }

        /**
         * SMSプッシュ種別取得
         *
         * @return SMSプッシュ種別
         */
        public final int getPushType() {
            return mPushType;
        }

        /**
         * CFDコンテンツIDを取得
         *
         * @return CFDコンテンツID
         */
        public final String getContentId() {
            return mCfdContentId;
        }

        /**
         * ファイルIDを取得
         *
         * @return ファイルID
         */
        public final String getFileId() {
            return mCfdFileId;
        }
    }

    /**
     * コンストラクタ
     *
     * @param context context
     */
    private SmsPushInfoManager(final Context context) {
        // Creating the helper does not open the file; SQLiteOpenHelper opens or creates it only
        // when openDataBase asks for a readable or writable database.
        mHelper = new SmsPushInfoHelper(context);
    }

    /**
     * SmsPushInfoManagerインスタンス取得.
     *
     * @param context context
     * @return SmsPushInfoManagerインスタンス
     */
    public static synchronized SmsPushInfoManager getInstance(Context context) {
        // The synchronized check makes concurrent first calls share one instance; only the context
        // from the first call reaches the helper, and later contexts are ignored.
        if (mSmsPushInfoManager == null) {
            mSmsPushInfoManager = new SmsPushInfoManager(context);
        }
        return mSmsPushInfoManager;
    }

    /**
     * DBファイル名を取得する.
     *
     * @return DBファイル名
     */
    private static String getDbFileName() {
        // Called only from the helper constructor, so the file name is computed once per helper
        // and fixed from then on.
        int key = TimerTextHelper.getKey();
        return TimerTextHelper.decode(key * 4 % key != 0
                ? XorStringDecoder.decode(96, "") : "", 113);
    }

    /**
     * SQLiteOpenHelper継承クラス(SMSプッシュ情報用)
     */
    public class SmsPushInfoHelper extends SQLiteOpenHelper {

        /**
         * コンストラクタ
         *
         * @param context コンテキスト
         */
        public SmsPushInfoHelper(final Context context) {
            // onUpgrade and onDowngrade are empty, so raising DB_VERSION would change nothing in
            // an existing table; any schema change has to be written into those methods.
            super(context, getDbFileName(), null, DB_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this only when the database file does not exist yet; the seven
         * appended pieces form one SQL text, so their order must not change.
         */
        @Override
        public void onCreate(final SQLiteDatabase db) {
            StringBuffer createTable = new StringBuffer();
            int key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 5 % key != 0
                    ? TimerTextHelper.decode("", 114) : "", 2501));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 4 % key != 0
                    ? XorStringDecoder.decode(28, "") : "", 51));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 2 % key == 0
                    ? "" : XorStringDecoder.decode(59, ""), -30));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 3 % key == 0
                    ? "" : XorStringDecoder.decode(94, ""), 1083));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 2 % key != 0
                    ? XorStringDecoder.decode(2, "") : "", 3));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 4 % key == 0
                    ? "" : XorStringDecoder.decode(9, ""), 31));
            key = TimerTextHelper.getKey();
            createTable.append(TimerTextHelper.decode(key * 5 % key == 0
                    ? "" : XorStringDecoder.decode(49, ""), -67));

            // If this statement throws, creation fails, and the exception reaches the catch in
            // openDataBase, which then returns false.
            db.execSQL(createTable.toString());
        }

        /**
         * @see SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public final void onUpgrade(
                final SQLiteDatabase db,
                final int oldVersion,
                final int newVersion
        ) {
            // アプリバージョンによるテーブル変更なし
        }

        /**
         * @see SQLiteOpenHelper#onDowngrade(android.database.sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public final void onDowngrade(
                final SQLiteDatabase db,
                final int oldVersion,
                final int newVersion
        ) {
            // 処理を行わない
        }
    }

    /**
     * データベースのオープン.
     *
     * @param isWritable true:書き込み可能とする
     * @return true:成功
     */
    private boolean openDataBase(final boolean isWritable) {
        // Save and delete open for writing and the reader opens read-only; on failure mDataBase
        // keeps whatever it held before, so callers must check the return value before using it.
        boolean isOpen = true;
        try {
            if (isWritable) {
                mDataBase = mHelper.getWritableDatabase();
            } else {
                mDataBase = mHelper.getReadableDatabase();
            }
        } catch (Exception e) {
            int key;
            int messageId;
            if (Integer.parseInt("") != 0) {
                key = 1;
                messageId = 1;
            } else {
                key = XorStringDecoder.getKey();
                messageId = 627;
            }
            // The exception is passed to the warning so its stack trace is logged; the method
            // itself never throws.
            MascotLog.warning(XorStringDecoder.decode(messageId,
                    key * 3 % key == 0 ? ""
                    : TimerTextHelper.decode("", 121)), e);
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * データベースのクローズ.
     */
    private void closeDataBase() {
        try {
            // Closing the helper closes the database it handed out, so mDataBase then points at a
            // closed object and the next operation must call openDataBase again.
            mHelper.close();
        } catch (SmsPushInfoManager$IOException e) {
            // 処理を行わない
        }
    }

    /**
     * データベースの更新処理を行う.
     *
     * @param pushType  SMSプッシュ種別
     * @param contentId CFDコンテンツID
     * @param fileId    ファイルID
     */
    public void saveSmsInfomationData(final int pushType, final String contentId, final String fileId) {
        // A list is used even though only one ContentValues is built per call; the insert loop
        // below handles any number of entries in one transaction.
        List<ContentValues> insertList = new ArrayList<ContentValues>();

        // 保存するレコード分作る
        ContentValues values = new ContentValues();
        // Each put uses a column name computed at the call; the loop reads the values back by
        // names it computes itself, in the same order: push type, content id, file id.
        int key = XorStringDecoder.getKey();
        values.put(XorStringDecoder.decode(216,
                key * 2 % key == 0 ? ""
                : XorStringDecoder.decode(23, "")),
                Integer.valueOf(pushType));
        key = XorStringDecoder.getKey();
        values.put(XorStringDecoder.decode(3,
                key * 3 % key != 0 ? XorStringDecoder.decode(101, "")
                : ""), contentId);
        key = XorStringDecoder.getKey();
        values.put(XorStringDecoder.decode(18,
                key * 5 % key != 0 ? TimerTextHelper.decode("", 65)
                : ""), fileId);
        if (Integer.parseInt("") == 0) {
            insertList.add(values);
        }

        int statementKey = 1;
        // If the database cannot be opened, nothing is saved and the caller is not told, since the
        // method returns void.
        if (!openDataBase(true)) {
            return;
        }

        // Every insert runs in one transaction. setTransactionSuccessful is reached only after all
        // inserts succeed, and endTransaction in the finally block commits or rolls back.
        mDataBase.beginTransaction();
        try {
            SQLiteDatabase database = mDataBase;
            int step;
            int sqlId;
            if (Integer.parseInt("") != 0) {
                step = 8;
                sqlId = 1;
            } else {
                sqlId = 69;
                step = 4;
            }
            int divisor;
            int factor;
            if (step != 0) {
                statementKey = XorStringDecoder.getKey();
                divisor = statementKey;
                factor = 4;
            } else {
                factor = 1;
                divisor = 1;
            }
            // The statement is compiled once and reused for each row; its parameters are bound by
            // position, with 2 for the push type as a long and 3 and 4 for the two strings.
            SQLiteStatement statement = database.compileStatement(XorStringDecoder.decode(sqlId,
                    statementKey * factor % divisor != 0 ? XorStringDecoder.decode(49, "")
                    : ""));
            // レコードを１つずつ更新する
            for (ContentValues value : insertList) {
                int columnKey = XorStringDecoder.getKey();
                statement.bindLong(2,
                        value.getAsInteger(XorStringDecoder.decode(5,
                        columnKey * 2 % columnKey != 0 ? XorStringDecoder.decode(17, "")
                        : "")).intValue());
                columnKey = XorStringDecoder.getKey();
                // Android's bindString rejects a null value, so contentId and fileId need to be
                // non-null for the insert to run.
                statement.bindString(3,
                        value.getAsString(XorStringDecoder.decode(27,
                        columnKey * 5 % columnKey != 0
                        ? TimerTextHelper.decode("", 67)
                        : "")));
                columnKey = XorStringDecoder.getKey();
                statement.bindString(4,
                        value.getAsString(XorStringDecoder.decode(689,
                        columnKey * 4 % columnKey == 0 ? ""
                        : TimerTextHelper.decode("", 100))));
                // Each call adds a row; this method removes nothing first, so clearing earlier
                // records is left to deleteSmsPushInfo.
                statement.executeInsert();
            }
            mDataBase.setTransactionSuccessful();
        } finally {
            mDataBase.endTransaction();
        }
        // Reached only when the transaction block finishes without an exception.
        closeDataBase();
    }

    /**
     * テーブルからSMSプッシュ情報を削除する.
     */
    public void deleteSmsPushInfo() {
        int key;
        int divisor;
        int messageId;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            messageId = 1;
        } else {
            key = XorStringDecoder.getKey();
            messageId = 115;
            divisor = key;
        }
        XorStringDecoder.decode(messageId,
                key * 4 % divisor != 0 ? XorStringDecoder.decode(26, "")
                : "");
        // If the database cannot be opened, the delete is skipped and the caller gets no signal.
        if (!openDataBase(true)) {
            return;
        }

        SQLiteDatabase database = mDataBase;
        int step;
        int tableId;
        if (Integer.parseInt("") != 0) {
            step = 15;
            tableId = 1;
        } else {
            tableId = 160;
            step = 10;
        }
        int tableKey;
        int factor;
        int tableDivisor;
        if (step != 0) {
            tableKey = XorStringDecoder.getKey();
            factor = 4;
            tableDivisor = tableKey;
        } else {
            tableKey = 1;
            tableDivisor = 1;
            factor = 1;
        }
        String tableName = XorStringDecoder.decode(tableId,
                tableKey * factor % tableDivisor == 0 ? "" : TimerTextHelper.decode("", 1));
        if (Integer.parseInt("") == 0) {
            // With a null where clause and null arguments, SQLiteDatabase.delete removes every row
            // in the table.
            database.delete(tableName, null, null);
        }
        closeDataBase();
    }

    /**
     * SMSプッシュ情報のデータを取得.
     * @return List<SmsPushInfo>
     */
    public List<SmsPushInfo> getSmsPushInfo() {
        // A failed open returns null, the same result as an empty table at the moveToFirst check,
        // so callers must handle null and cannot tell the two cases apart.
        if (!openDataBase(false)) {
            return null;
        }

        StringBuffer where = new StringBuffer();
        int key = XorStringDecoder.getKey();
        where.append(XorStringDecoder.decode(1377,
                key * 2 % key == 0
                ? ""
                : XorStringDecoder.decode(73, "")));
        SQLiteDatabase database;
        int step;
        if (Integer.parseInt("") != 0) {
            database = null;
            step = 6;
        } else {
            database = mDataBase;
            step = 4;
        }
        // The full query text is passed with no bind arguments, so nothing from the caller goes
        // into the SQL.
        Cursor cursor = database.rawQuery(step != 0 ? where.toString() : null, null);
        List<SmsPushInfo> infoList = new ArrayList<SmsPushInfo>();
        try {
            // An empty result returns null rather than an empty list; the finally block still
            // closes the cursor and the database.
            if (!cursor.moveToFirst()) {
                return null;
            }
            do {
                // レコードIDの値は使用しない
                int columnKey = XorStringDecoder.getKey();
                cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(138,
                        columnKey * 4 % columnKey != 0 ? TimerTextHelper.decode("", 65)
                        : "")));
                columnKey = XorStringDecoder.getKey();
                // Columns are found by name with getColumnIndex, so the position constants
                // declared above play no part in reading.
                int pushType = cursor.getInt(
                        cursor.getColumnIndex(XorStringDecoder.decode(102,
                        columnKey * 2 % columnKey != 0
                        ? XorStringDecoder.decode(93, "") : "")));
                columnKey = XorStringDecoder.getKey();
                String contentId = cursor.getString(
                        cursor.getColumnIndex(XorStringDecoder.decode(6,
                        columnKey * 5 % columnKey == 0 ? ""
                        : TimerTextHelper.decode("", 4))));
                columnKey = XorStringDecoder.getKey();
                String fileId = cursor.getString(
                        cursor.getColumnIndex(XorStringDecoder.decode(5,
                        columnKey * 4 % columnKey != 0
                        ? XorStringDecoder.decode(93, "") : "")));
                int addStep;
                SmsPushInfo info;
                if (Integer.parseInt("") != 0) {
                    addStep = 9;
                    info = null;
                } else {
                    // One SmsPushInfo is built per row, so the list has as many entries as the
                    // query returned rows, in cursor order.
                    info = new SmsPushInfo(pushType, contentId, fileId);
                    addStep = 2;
                }
                if (addStep != 0) {
                    infoList.add(info);
                }
            } while (cursor.moveToNext());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed after every read, even when an exception leaves the loop, so
            // the next call opens it again.
            closeDataBase();
        }
        return infoList;
    }
}
