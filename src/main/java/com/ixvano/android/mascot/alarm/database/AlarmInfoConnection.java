/*
 * Keeps one SQLite open helper for the alarm database and hands it out through getInstance. Before
 * that instance is built, getInstance calls migrateDatabase to move an existing database file from
 * the caller's storage into device-protected storage, and the helper is then created on a
 * device-protected application context. The first open of a missing database calls onCreate, which
 * assembles one SQL statement in a StringBuilder and executes it. Opening a version 1 database
 * calls onUpgrade, which in one transaction runs deleteSnoozeSetting and then
 * changeSnoozeCountTwoTimes to rewrite rows read from a query.
 */
package com.ixvano.android.mascot.alarm.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.database.utils.BaseDatabaseOpenHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;

/**
 * SQLiteOpenHelperのサブクラスのアラーム情報用データベースコネクションクラスです。<br>
 */
public final class AlarmInfoConnection extends BaseDatabaseOpenHelper {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * データベースの名称です。
     */
    private static final String DATABASE_NAME = "";

    /**
     * データベースのバーションです。
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * The single shared helper. It is read and written only inside the synchronized getInstance,
     * so concurrent first calls cannot build two instances. It is built from the device-protected
     * application context of whichever caller arrives first.
     */
    private static AlarmInfoConnection sAlarmInfoConnection;

    /**
     * コンストラクター
     * @param context Context
     */
    private AlarmInfoConnection(Context context) {
        // decodeDatabaseName is static because arguments to an explicit super(...) call cannot use
        // instance methods before the object exists. The null argument selects the default cursor
        // factory. DATABASE_VERSION (2) is the version the base helper compares with the stored
        // one to decide between onCreate, onUpgrade or neither.
        super(context, decodeDatabaseName(), null, DATABASE_VERSION);
        // 戻り値は使用しない
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 100), 19);
    }

    /**
     * スーパークラスに渡すデータベース名を復号します。
     * @return データベース名
     */
    private static String decodeDatabaseName() {
        // Builds the name each time it is called. In the shown code the only caller is the
        // constructor, so it runs once per instance, which means once per process given the
        // singleton.
        int seed = TimerTextHelper.insert();
        return TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 92), 4);
    }

    /**
     * このライブラリのインスタンスを取得します。
     * @param context Context
     * @return AlarmInfoConnectionのインスタンス
     */
    @SuppressLint("NewApi")
    public static synchronized AlarmInfoConnection getInstance(Context context) {
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(121, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 2745);
        }

        // Runs on every call, including after the singleton exists, so each call checks both
        // storage locations again and may try a move. It also runs before the constructor, so the
        // file is in its new place before the helper can open or create it at the device-protected
        // path.
        migrateDatabase(context);

        // The application context keeps the static singleton from holding on to a short-lived
        // context such as an Activity. The device-protected context places the database where it
        // can be opened before the user unlocks the device (Direct Boot). These context calls need
        // API 24, which the SuppressLint annotation leaves unchecked.
        Context target = context.getApplicationContext().createDeviceProtectedStorageContext();

        // The context matters only on the first call. Later calls return the existing instance
        // whatever context they pass.
        if (sAlarmInfoConnection == null) {
            sAlarmInfoConnection = new AlarmInfoConnection(target);
        }
        return sAlarmInfoConnection;
    }

    /**
     * このライブラリが使用するDBファイルをDirect Bootに対応させる。
     */
    @SuppressLint("NewApi")
    public static synchronized void migrateDatabase(Context context) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""));

        // A null context means there is nothing to move from, so the method returns without
        // touching any files.
        if (context == null) {
            return;
        }

        // target is the device-protected view of the same context, and it is also where the
        // singleton's database lives. If it is null there is no destination, so nothing is moved.
        Context target = context.createDeviceProtectedStorageContext();
        if (target == null) {
            return;
        }

        seed = XorStringDecoder.lastIndexOf();
        // from is the database path inside the given context's own storage, and to (below) is the
        // path inside device-protected storage. Each name comes from its own call with its own
        // key.
        File from = context.getDatabasePath(XorStringDecoder.lastIndexOf(2565,
                seed * 3 % seed != 0 ? TimerTextHelper.insert("", 43) : ""));
        seed = XorStringDecoder.lastIndexOf();
        File to = target.getDatabasePath(XorStringDecoder.lastIndexOf(168,
                seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(4, "") : ""));

        boolean fromExists = false;
        boolean toExists = false;

        // getDatabasePath results are null-checked, and a null File is treated the same as a file
        // that does not exist.
        if (from != null) {
            fromExists = from.exists();
        }
        if (to != null) {
            toExists = to.exists();
        }

        // The move is tried only when a file exists at either path. Example: from exists and to is
        // missing, so the move runs. When neither exists, as on a fresh install, nothing happens,
        // and the helper later creates a new database at the device-protected path through
        // onCreate.
        if (fromExists || toExists) {
            seed = XorStringDecoder.lastIndexOf();
            // moveDatabaseFrom moves the named database and its companion files from the given
            // context's storage into target's storage, and returns false when the move fails.
            if (!target.moveDatabaseFrom(context, XorStringDecoder.lastIndexOf(90,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 103)))) {
                int traceSeed = 1;
                int traceDivisor;
                int traceKey;
                if (Integer.parseInt("") != 0) {
                    traceDivisor = 1;
                    traceKey = 1;
                } else {
                    traceSeed = XorStringDecoder.lastIndexOf();
                    traceKey = 21;
                    traceDivisor = traceSeed;
                }
                // A failed move is only written to the trace log; no exception is raised.
                // getInstance therefore continues and the helper opens whatever exists at the
                // device-protected path.
                MascotLog.trace(XorStringDecoder.lastIndexOf(traceKey,
                        traceSeed * 2 % traceDivisor != 0
                        ? XorStringDecoder.lastIndexOf(84, "") : ""));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(32, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -4);
        }
        // The table is created before super.onCreate runs, so anything the base class does in its
        // onCreate already finds the table in place.
        onCreateExecution(db);
        super.onCreate(db);
    }

    /**
     * Builds one statement in the sql builder through a fixed chain of calls, executes it once and
     * then empties the builder. It is reached only through onCreate, which the base helper calls
     * on the first open when no database exists.
     */
    private void onCreateExecution(SQLiteDatabase db) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(122, ""), 2295);

        // SQL文字列格納l用
        seed = TimerTextHelper.insert();
        // The builder starts out holding the text returned here, and every later call in the chain
        // adds to this same instance.
        StringBuilder sql = new StringBuilder(TimerTextHelper.insert(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(69, "") : "", -7));

        //------------------------------------------
        // テーブルの作成
        //------------------------------------------
        seed = TimerTextHelper.insert();
        // Each appendDecodedWithKey call gets the shared builder and returns an int that becomes
        // the seed for the next call's condition. The order of the calls therefore fixes both the
        // statement's text and every later seed. Inserting, removing or reordering a call changes
        // the statement as well as the seeds that follow it.
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(54, ""), -48, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(28, ""), -58, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(22, ""), -34, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(40, ""), 5, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(35, "") : "", 3, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 117), 725, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(103, ""), 110, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 10) : "", 549, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed != 0
                ? TimerTextHelper.insert("", 5) : "", 4, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(81, ""), 138, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, ""), 6, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(92, "") : "", 3, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 64), 4, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 75), 161, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 19) : "", 3025, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(100, ""), 259, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 123) : "", 1891, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 95) : "", 3, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(74, ""), 20, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(81, "") : "", -79, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 26), -8, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(73, ""), 6, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 45) : "", 3, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(117, "") : "", 104, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 83), 2773, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(19, ""), -88, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(24, "") : "", -68, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(55, ""), 371, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 60) : "", 4, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 67) : "", 975, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(56, ""), 130, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(24, ""), 93, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 81) : "", 6, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 32), 4, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 74) : "", 1375, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 54), 55, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(92, ""), 39, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 73), 18, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 50), 1147, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(97, "") : "", -32, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(99, "") : "", 285, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 2), -18, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 7) : "", 6, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 126), 47, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 16), -50, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 121) : "", 145, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 74), 117, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(47, "") : "", 143, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(30, ""), -64, sql);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(110, ""), 55, sql);

        // Execution
        if (FirebasePerfTransportHelper.appendDecodedWithKeyAndParse(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(23, ""), 2257, sql, "") == 0) {
            // Executes the whole accumulated text as one statement, and only when the last call in
            // the chain returns 0. If it returns anything else, onCreate finishes without running
            // this SQL.
            db.execSQL(sql.toString());
        }

        // バッファクリア
        sql.delete(0, sql.length());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 90);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -23);
        }
        // All upgrade work is delegated, and the version check happens inside onUpgradeExecution.
        onUpgradeExecution(db, oldVersion, newVersion);
    }

    /**
     * Only the exact step from DATABASE_VERSION - 1 to DATABASE_VERSION is handled. Example: a
     * stored version of 1 opened by this version-2 helper gives oldVersion 1 and newVersion 2,
     * which runs upgradeSecondVersion. Any other pair, such as 1 to 3, does nothing here. A
     * database without a stored version goes through onCreate instead.
     */
    private void onUpgradeExecution(SQLiteDatabase db, int oldVersion, int newVersion) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(75, "") : "");
        // DBのoldVersionとDATABASE_VERSIONの比較を行う
        if (oldVersion == DATABASE_VERSION - 1 && newVersion == DATABASE_VERSION) {
            // バージョン1からバージョン2へのアップグレード
            upgradeSecondVersion(db);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        // A thrown AlarmInfoConnection$IOException is turned into a null return, so callers of
        // getWritableDatabase must check for null. Other exceptions still propagate.
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 33;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 69));
            return super.getWritableDatabase();
        } catch (AlarmInfoConnection$IOException ex) {
            // Null here means the writable database could not be obtained, not that it is empty.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 2;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 25;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(65, "") : "");
        // Unlike getWritableDatabase, there is no catch here, so any failure from the base class
        // reaches the caller as an exception.
        return super.getReadableDatabase();
    }

    /**
     * バーション1からバージョン2へアップグレードを行います。<br>
     * @param db SQLiteDatabase
     */
    private void upgradeSecondVersion(SQLiteDatabase db) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 90;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(20, "") : "");
        // トランザクションを貼る
        if (Integer.parseInt("") == 0) {
            // The framework already calls onUpgrade inside its own transaction, so this one nests
            // within it. Its changes become permanent only when that outer transaction commits.
            db.beginTransaction();
        }
        // スヌーズ設定を削除
        deleteSnoozeSetting(db);
        // スヌーズカウントを2回に変更
        if (Integer.parseInt("") == 0) {
            // The first step's statements run before the row rewrite, and both belong to the same
            // transaction.
            changeSnoozeCountTwoTimes(db);
        }
        // DB処理をまとめて実行
        db.setTransactionSuccessful();
        // setTransactionSuccessful must come before endTransaction. Without it, endTransaction
        // rolls back everything both steps did.
        db.endTransaction();
    }

    /**
     * スヌーズ設定を削除します。
     * @param db DBインスタンス
     */
    private void deleteSnoozeSetting(SQLiteDatabase db) {
        // Runs three statements in a fixed order. The first and third are assembled around
        // tableName, and the middle one is a single string with no table name added.
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 113);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 72);
        }

        seed = TimerTextHelper.insert();
        String tableName = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(61, "") : "";
        if (Integer.parseInt("") == 0) {
            // tableName is computed once and reused in the first and third statements, so both act
            // on the same table.
            tableName = TimerTextHelper.insert(tableName, 833);
        }

        // The first statement is made of a prefix, the table name, a chain of appendDecodedWithKey
        // pieces whose returned ints feed the next seed, and a last piece appended inline inside
        // execSQL.
        StringBuilder updateSQL = new StringBuilder();
        seed = TimerTextHelper.insert();
        updateSQL.append(TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 64) : "", 441));
        updateSQL.append(tableName);
        seed = TimerTextHelper.insert();
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 66) : "", 5, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 60), 5, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 104), 901, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 116), 4, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 64), 51, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 30) : "", 51, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 26) : "", 527, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 8), 61, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(90, "") : "", -6, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 66) : "", 73, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(84, "") : "", 5, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 44) : "", 2279, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(16, "") : "", -77, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(91, ""), -7, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 16) : "", 1681, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 108) : "", 315, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(65, "") : "", 144, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 68), 399, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(103, "") : "", 6, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 49) : "", 186, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 18), -3, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(44, "") : "", 203, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 120) : "", 59, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 15), 575, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(119, "") : "", 31, updateSQL);
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 6) : "", 5, updateSQL);
        // The statement is completed and executed in one expression, so the builder holds its
        // final text only at this point.
        db.execSQL(updateSQL.append(TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 41) : "", 275)).toString());

        seed = TimerTextHelper.insert();
        // The second statement is one string passed straight to execSQL and runs between the other
        // two.
        db.execSQL(TimerTextHelper.insert(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 117) : "", 3));

        // The third statement has the same shape as the first but is shorter: a prefix, the same
        // tableName, one chained piece and a final piece appended at execution.
        StringBuilder secondSQL = new StringBuilder();
        seed = TimerTextHelper.insert();
        secondSQL.append(TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 76) : "", 615));
        secondSQL.append(tableName);
        seed = TimerTextHelper.insert();
        seed = FirebasePerfTransportHelper.appendDecodedWithKey(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 103), 164, secondSQL);
        db.execSQL(secondSQL.append(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(76, ""), -7)).toString());
    }

    /**
     * スヌーズ回数を2回に変更します。
     * @param db DBインスタンス
     */
    private void changeSnoozeCountTwoTimes(SQLiteDatabase db) {
        // Reads two columns from every row of one table. For each row whose first column equals 2,
        // it builds and runs two statements that carry the row's second-column value. With an
        // empty table, nothing is written.
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2793;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(107, ""));

        // 取得するカラム
        String[] columns = Integer.parseInt("") != 0 ? null : new String[2];
        if (Integer.parseInt("") != 0) {
            key = 1;
            seed = 1;
        } else {
            key = 4;
            seed = XorStringDecoder.lastIndexOf();
        }
        // The first projection column. Its value decides whether a row is rewritten.
        String firstColumn = XorStringDecoder.lastIndexOf(key,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 41));
        int nextColumn = 0;
        if (Integer.parseInt("") == 0) {
            columns[0] = firstColumn;
            nextColumn = 1;
        }
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            factor = 2;
        }
        // The second projection column. Its value is copied into both statements of a matching
        // row.
        columns[nextColumn] = XorStringDecoder.lastIndexOf(1519,
                seed * factor % divisor == 0 ? "" : TimerTextHelper.insert("", 28));

        // クエリ実行
        seed = XorStringDecoder.lastIndexOf();
        // The selection, grouping, having, order and limit arguments are all null, so the cursor
        // returns every row of the table in no guaranteed order.
        Cursor cursor = db.query(XorStringDecoder.lastIndexOf(4,
                seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(5, "") : ""),
                columns, null, null, null, null, null, null);

        seed = XorStringDecoder.lastIndexOf();
        // Both column indexes are looked up by name once, before the loop, and reused for every
        // row. These names come from their own calls and are separate from the strings in the
        // columns array.
        int firstIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1449,
                seed * 4 % seed != 0 ? TimerTextHelper.insert("", 125) : ""));
        seed = XorStringDecoder.lastIndexOf();
        int secondIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(95,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 2) : ""));

        // moveToFirst returns false on an empty result, which skips the loop entirely, and the
        // cursor is still closed afterwards.
        if (cursor.moveToFirst()) {
            do {
                int firstValue = cursor.getInt(firstIndex);
                int checkedValue;
                int appendedValue;
                if (Integer.parseInt("") != 0) {
                    checkedValue = 1;
                    appendedValue = firstValue;
                } else {
                    appendedValue = cursor.getInt(secondIndex);
                    checkedValue = firstValue;
                }
                // Only rows whose first column is exactly 2 are rewritten. Example: a row (2, 15)
                // produces two statements ending in 15, while a row (1, 15) or (3, 15) is left
                // alone.
                if (checkedValue == 2) {
                    // firstSQL is assembled from chained appendDecoded pieces, each returning the
                    // seed for the next, then the literal 3, more pieces and the row's value.
                    StringBuilder firstSQL = new StringBuilder();
                    seed = XorStringDecoder.lastIndexOf();
                    seed = FirebasePerfTransportHelper.appendDecoded(38, seed * 3 % seed != 0
                            ? TimerTextHelper.insert("", 41) : "", firstSQL);
                    seed = FirebasePerfTransportHelper.appendDecoded(3127, seed * 3 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 108), firstSQL);
                    seed = FirebasePerfTransportHelper.appendDecoded(945, seed * 4 % seed != 0
                            ? TimerTextHelper.insert("", 69) : "", firstSQL);
                    if (FirebasePerfTransportHelper.appendDecodedAndParse(55, seed * 2 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 20), firstSQL, "") == 0) {
                        firstSQL.append("");
                    }
                    // StringBuilder.append(int) adds the decimal text, so this inserts the single
                    // character "3" into the statement.
                    firstSQL.append(3);
                    seed = XorStringDecoder.lastIndexOf();
                    seed = FirebasePerfTransportHelper.appendDecoded(5, seed * 4 % seed != 0
                            ? TimerTextHelper.insert("", 10) : "", firstSQL);
                    if (FirebasePerfTransportHelper.appendDecodedAndParse(14, seed * 4 % seed != 0
                            ? TimerTextHelper.insert("", 124) : "", firstSQL, "") == 0) {
                        firstSQL.append("");
                    }
                    // The row's second-column value is added as decimal text; for 15 the statement
                    // ends with "15".
                    firstSQL.append(appendedValue);

                    // secondSQL has the same layout as firstSQL, with a literal 3 in the middle
                    // and the same row value at the end, but it is built from different pieces.
                    StringBuilder secondSQL = new StringBuilder();
                    seed = XorStringDecoder.lastIndexOf();
                    seed = FirebasePerfTransportHelper.appendDecoded(861, seed * 4 % seed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(90, ""), secondSQL);
                    seed = FirebasePerfTransportHelper.appendDecoded(855, seed * 2 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 39), secondSQL);
                    seed = FirebasePerfTransportHelper.appendDecoded(4, seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 40), secondSQL);
                    if (FirebasePerfTransportHelper.appendDecodedAndParse(-5, seed * 3 % seed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(2, ""), secondSQL, "") == 0) {
                        secondSQL.append("");
                    }
                    secondSQL.append(3);
                    seed = XorStringDecoder.lastIndexOf();
                    seed = FirebasePerfTransportHelper.appendDecoded(18, seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 26), secondSQL);
                    String text = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 112) : "";
                    if (FirebasePerfTransportHelper.appendDecodedAndParse(6, text, secondSQL, "") == 0) {
                        secondSQL.append("");
                    }
                    secondSQL.append(appendedValue);

                    // For each matching row, both statements run immediately, first before second,
                    // while the cursor over the same table is still open.
                    db.execSQL(firstSQL.toString());
                    db.execSQL(secondSQL.toString());
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed once every row has been read, releasing its resources before the
        // upgrade transaction completes.
        cursor.close();
    }
}
