/*
 * Opens the read-aloud SQLite database through one shared helper instance and creates its table
 * when the database file is first created. getInstance builds the helper lazily under a
 * class-level lock, using a file name produced by TimerTextHelper. SQLiteOpenHelper then calls
 * onCreate for a new file, and onCreate hands off to createTable. createTable joins seven pieces
 * returned by XorStringDecoder into one statement and runs it with execSQL, while onUpgrade makes
 * no schema change.
 */
package com.ixvano.android.mascot.readaloud.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 読み上げ用DBのオープン実装
 */
public class ReadAloudDatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String CLASS_NAME = "";

    /**
     * Shared instance created by the first getInstance call and kept in a static field, so every
     * later call returns it whatever Context it passes.
     */
    private static ReadAloudDatabaseOpenHelper sSingleton = null;

    /**
     * Instantiates a new Read aloud database open helper.
     *
     * @param context  the context
     * @param dbFileName the db file name
     */
    private ReadAloudDatabaseOpenHelper(Context context, String dbFileName) {
        // Fixed version 1 and a null cursor factory; SQLiteOpenHelper compares this version with
        // the one stored in the file to decide whether onCreate or onUpgrade runs.
        super(context, dbFileName, null, 1);
        // 復号した文字列は使用しない
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed != 0
                ? XorStringDecoder.decode(116, "")
                : "", 107);
    }

    /**
     * 本クラスのインスタンスを取得する。<br>
     * 無かった場合は生成する。
     *
     * @param context アプリケーションコンテキスト
     * @return インスタンス readaloudTableOpenHelper instance
     */
    public static synchronized ReadAloudDatabaseOpenHelper getInstance(Context context) {
        // The method is synchronized on the class, so this check and the creation below happen as
        // one step and two threads cannot each build a helper.
        if (sSingleton == null) {
            int seed;
            String dbFileName = TimerTextHelper.decode((seed = TimerTextHelper.seed()) * 2 % seed != 0
                    ? TimerTextHelper.decode("", 35) : "", 3);
            // Only the first caller's context reaches the helper; contexts passed on later calls
            // are ignored.
            sSingleton = new ReadAloudDatabaseOpenHelper(context, dbFileName);
        }
        return sSingleton;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // 復号した文字列は使用しない
        int seed = TimerTextHelper.seed();
        String encoded = seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 9);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 69);
        }

        // The table is created only here, so it exists only in files that were first created by
        // this helper.
        createTable(sqLiteDatabase);
    }

    /**
     * Makes no schema change: the only call discards its result, so raising the version would
     * leave existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 1053;
        }
        // 復号した文字列は使用しない
        XorStringDecoder.decode(key,
                seed * 3 % seed == 0 ? ""
                : TimerTextHelper.decode("", 105));
    }

    private void createTable(SQLiteDatabase sqLiteDatabase) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = -107;
            divisor = seed;
        }
        // 復号した文字列は使用しない
        XorStringDecoder.decode(key,
                seed * 2 % divisor == 0 ? ""
                : XorStringDecoder.decode(120, ""));

        // Parts are appended in the order they must appear in the statement, so reordering these
        // blocks changes the SQL text.
        StringBuffer createSql = new StringBuffer();
        int seed1 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(71,
                seed1 * 2 % seed1 == 0 ? "" : TimerTextHelper.decode("", 70)));
        int seed2 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(29,
                seed2 * 3 % seed2 == 0 ? "" : XorStringDecoder.decode(83, ""))).append("");
        int seed3 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(72,
                seed3 * 4 % seed3 != 0 ? TimerTextHelper.decode("", 14) : ""));
        int seed4 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(6,
                seed4 * 3 % seed4 == 0 ? "" : XorStringDecoder.decode(79, "")));
        int seed5 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(4,
                seed5 * 5 % seed5 != 0 ? TimerTextHelper.decode("", 27) : ""));
        int seed6 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(385,
                seed6 * 5 % seed6 != 0 ? XorStringDecoder.decode(17, "") : ""));
        int seed7 = XorStringDecoder.seed();
        createSql.append(XorStringDecoder.decode(91,
                seed7 * 4 % seed7 != 0 ? TimerTextHelper.decode("", 12) : ""));

        // execSQL runs a single statement that returns no rows; an SQLException from malformed
        // text propagates out of onCreate.
        sqLiteDatabase.execSQL(Integer.parseInt("") != 0 ? null : createSql.toString());
    }
}
