/*
 * A single SQLite database at version 1, reached through getInstance, which keeps one instance
 * built on the application context. The database name and both creation statements are assembled
 * at runtime from helper calls rather than held as literals. On creation, the first built
 * statement runs through execSQL. A second statement is then compiled, binds 1 to its second
 * parameter and is executed as an insert. SetupException from either hook is swallowed.
 */
package com.ixvano.android.mascot.utils.externalfunction;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class SupportContentConnection extends BaseDatabaseOpenHelper {
    private static final String CLASS = "";
    private static final String DATABASE_NAME = "";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created lazily, and access is guarded by the class lock held in getInstance.
     */
    private static SupportContentConnection sSupportContentConnection;

    /**
     * Passes a null cursor factory and DATABASE_VERSION, so the version check compares against 1.
     */
    private SupportContentConnection(Context context) {
        super(context, databaseName(), null, DATABASE_VERSION);
    }

    // Decodes the database file name.
    private static String databaseName() {
        // Which literal is passed on depends on the value from TimerTextHelper.insert(). A seed of
        // zero would make the modulo throw ArithmeticException.
        int seed = TimerTextHelper.insert();
        return TimerTextHelper.insert(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(38, "")
                : "", 931);
    }

    /**
     * Each a_2.k or a_2.l call appends to the given builder and returns the next seed, which picks
     * the string for the following step. The order of calls therefore fixes the text that is
     * built.
     */
    private void onCreateExecution(SQLiteDatabase db) {
        int seed;
        final StringBuilder buildWord = new StringBuilder(TimerTextHelper.insert(
                (seed = TimerTextHelper.insert()) * 2 % seed == 0 ?
                        "" :
                        XorStringDecoder.lastIndexOf(64, ""), 155));
        seed = TimerTextHelper.insert();
        seed = a_2.k(seed * 4 % seed != 0 ?
                XorStringDecoder.lastIndexOf(109, "") :
                "", 6, buildWord);
        seed = a_2.k(seed * 2 % seed == 0 ?
                "" :
                TimerTextHelper.insert("", 83)
                , 3591, buildWord);
        seed = a_2.k(seed * 5 % seed != 0 ?
                XorStringDecoder.lastIndexOf(56, "") :
                "", 3, buildWord);
        seed = a_2.k(seed * 2 % seed != 0 ?
                TimerTextHelper.insert("", 16) :
                "", 1159, buildWord);
        seed = a_2.k(seed * 3 % seed == 0 ?
                "" :
                XorStringDecoder.lastIndexOf(53, "")
                , 4, buildWord);
        seed = a_2.k(seed * 5 % seed != 0 ?
                TimerTextHelper.insert("", 30) :
                "", -55, buildWord);
        seed = a_2.l(seed * 4 % seed != 0 ?
                        XorStringDecoder.lastIndexOf(12, "") :
                        "", -98
                , buildWord, "");
        // The first statement is executed only when the final a_2.l call returns 0.
        if (seed == 0) {
            db.execSQL(buildWord.toString());
        }

        // The second statement starts from an empty builder and a fresh seed, independent of the
        // first.
        final StringBuilder insertWord = new StringBuilder();
        seed = TimerTextHelper.insert();
        seed = a_2.k(seed * 4 % seed == 0 ?
                "" :
                TimerTextHelper.insert("", 34), 1403, insertWord);
        seed = a_2.k(seed * 3 % seed != 0 ?
                XorStringDecoder.lastIndexOf(92, "") :
                "", 70, insertWord);
        seed = a_2.l(seed * 2 % seed != 0 ?
                        XorStringDecoder.lastIndexOf(65, "") :
                        ""
                , 517, insertWord, "");
        SQLiteStatement statement = null;
        if (seed == 0) {
            statement = db.compileStatement(insertWord.toString());
        }
        // SQLite parameters are numbered from 1, so this binds the long 1 to the second
        // placeholder. The row id that executeInsert returns is discarded.
        statement.bindLong(2, 1L);
        statement.executeInsert();
    }

    private void onUpgradeExecution(SQLiteDatabase db, int oldVersion, int newVersion) {
        // TODO: アップグレード毎に処理を実装する
    }

    /**
     * Being synchronized on the class means concurrent first calls build only one instance. Using
     * the application context keeps the singleton from holding on to an Activity, and the context
     * passed in later calls is ignored.
     */
    public static synchronized SupportContentConnection getInstance(Context context) {
        if (sSupportContentConnection == null) {
            sSupportContentConnection = new SupportContentConnection(context.getApplicationContext());
        }
        return sSupportContentConnection;
    }

    /**
     * Only SetupException is swallowed. Other runtime exceptions, such as an SQLException from
     * execSQL, propagate out of onCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            onCreateExecution(db);
        } catch (SetupException e) {
            // do nothing.
        }
    }

    /**
     * Only SetupException is caught here, and the upgrade step currently does no work.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            onUpgradeExecution(db, oldVersion, newVersion);
        } catch (SetupException e) {
            // do nothing.
        }
    }
}
