/*
 * Opens the startup information SQLite database through SQLiteOpenHelper. The constructor passes a
 * database name built at run time by databaseName() together with DB_VERSION. When the database is
 * first created, onCreate runs a single SQL statement that is also built at run time by the helper
 * calls. onUpgrade is empty, so a database created at an older version keeps its existing schema
 * and rows.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * @brief データベースコネクションクラス
 */
public class StartupInformationConnection extends SQLiteOpenHelper {

    private static final String CLASS_NAME = StartupInformationConnection.class.getSimpleName();


    /**
     * The version passed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade, which
     * changes nothing.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "contractStatus";

    /**
     * @brief コンストラクタ
     * @param context [in] アプリケーションコンテキスト
     */
    public StartupInformationConnection(Context context) {
        super(context, databaseName(), null, DB_VERSION);
    }

    /**
     * @brief データベース名取得処理
     * @return データベース名
     */
    private static String databaseName() {
        // The name is computed on each call from the helper calls below. A seed of zero would make
        // the modulo throw ArithmeticException while the constructor runs.
        int seed = XorStringDecoder.lastIndexOf();
        return XorStringDecoder.lastIndexOf(63,
                seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(33, ""));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        int seed = TimerTextHelper.insert();
        db.execSQL(TimerTextHelper.insert(seed * 5 % seed == 0
                ? ""
                : TimerTextHelper.insert("", 99), -67));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }
}
