package com.ixvano.android.mascot.info.weather.database.weatherInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.weather.database.common.BaseDatabaseOpenHelper;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * WeatherInfoConnection
 */
public final class WeatherInfoConnection extends BaseDatabaseOpenHelper {

    /** DB name */
    private static final String DATABASE_NAME = "";

    /** DB version */
    private static final int DATABASE_VERSION = 1;

    /** WeatherInfoConnection */
    private static WeatherInfoConnection weatherInfoConnection = null;

    /** CLASS NAME */
    private static final String CLASS = "";
    /** TAG */
    public static final String TAG = "";

    /**
     * Constructor
     *
     * @param context Context
     */
    private WeatherInfoConnection(Context context) {
        super(context, decodeDatabaseName(), null, DATABASE_VERSION);
    }

    /**
     * Decodes the database file name handed to the open helper.
     *
     * @return database name
     */
    private static String decodeDatabaseName() {
        int seed = TimerTextHelper.insert();
        return TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(55, ""), -16);
    }

    /**
     * getInstance
     *
     * @param context Context
     * @return WeatherInfoConnection
     */
    public static synchronized WeatherInfoConnection getInstance(Context context) {
        if (weatherInfoConnection == null) {
            weatherInfoConnection = new WeatherInfoConnection(context.getApplicationContext());
        }
        return weatherInfoConnection;
    }

    /**
     * onCreate
     *
     * @param db SQLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            onCreateExecution(db);
        } catch (WeatherInfoConnection$Exception e) {
            return;
        }
    }

    /**
     * onUpgrade
     *
     * @param db         SQLiteDatabase
     * @param oldVersion int
     * @param newVersion int
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            onUpgradeExecution(db, oldVersion, newVersion);
        } catch (WeatherInfoConnection$Exception e) {
            return;
        }
    }

    /**
     * onCreateExecution
     *
     * @param db SQLiteDatabase
     * @see <pre>
     * ## Method Name ##
     * onCreateExecution
     * ## Argument ##
     * @param db SQLiteDatabase
     * ## Return value ##
     * @return none
     * </pre>
     */
    private void onCreateExecution(SQLiteDatabase db) {
        // The table creation statement is decoded piece by piece into the builder
        int seed;
        final StringBuilder mSb = new StringBuilder(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3
                % seed != 0 ? TimerTextHelper.insert("", 95) : "", 14));
        seed = TimerTextHelper.insert();
        seed = a_2.k(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""),
                20, mSb);
        seed = a_2.k(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(99, "") : "", 693, mSb);
        seed = a_2.k(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("",
                75), 167, mSb);
        seed = a_2.k(seed * 3 % seed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(9, ""), -15, mSb);
        seed = a_2.k(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 120), 108, mSb);
        seed = a_2.k(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 48) : "", 152, mSb);
        seed = a_2.k(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(25, "") : "", 805,
                mSb);
        seed = a_2.k(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 125)
                : "", 4, mSb);
        seed = a_2.k(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 50) : "", 99, mSb);
        seed = a_2.k(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, ""), 2397,
                mSb);
        seed = a_2.k(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 95), 116, mSb);
        seed = a_2.k(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""), 46, mSb);
        seed = a_2.k(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(90, ""), 775, mSb);
        seed = a_2.k(seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 82), 1035, mSb);
        seed = a_2.k(seed * 2 % seed != 0 ? TimerTextHelper.insert("", 7) : "", 125, mSb);
        seed = a_2.k(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(126, ""),
                31, mSb);
        seed = a_2.k(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(8, ""), -22, mSb);
        seed = a_2.k(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(8, ""), 1155, mSb);
        db.execSQL(mSb.append(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 64), -77)).toString());
    }

    /**
     * onUpgradeExecution
     *
     * @param db         SQLiteDatabase
     * @param oldVersion int
     * @param newVersion int
     * @see <pre>
     * ## Method Name ##
     * onUpgradeExecution
     * ## Argument ##
     * @param db         SQLiteDatabase
     * @param oldVersion int
     * @param newVersion int
     * ## Return value ##
     * @return none
     * </pre>
     */
    private void onUpgradeExecution(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
