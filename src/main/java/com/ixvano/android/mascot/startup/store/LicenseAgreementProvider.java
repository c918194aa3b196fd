/*
 * A content provider serves rows of one SQLite table and fills that table with two default rows
 * the first time it is queried. query takes a static lock, opens the database through the nested
 * singleton SQLiteOpenHelper, and calls isDataLoaded. If that finds no rows, it calls loadData,
 * which inserts both rows from string resources in one transaction. It then runs a query chosen by
 * the UriMatcher: the whole table, or a single row selected by the URI's last path segment.
 * delete, insert and update change nothing and return 0 or null, so the table is read-only to
 * clients. The helper builds the schema in onCreate, and its onUpgrade does no schema work.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.MessageFormat;

/**
 * 規約状態設定テーブルプロバイダ
 *
 */
public class LicenseAgreementProvider extends ContentProvider {

    /*
     * 定数
     */
    // デバッグ出力
    private static final boolean DEBUG = false;

    // URI情報
    private static final String AUTHORITY = "";
    private static final String TABLE_NAME = "";
    private static final String LICENSE_DIR_TYPE = "";
    private static final String LICENSE_ITEM_TYPE = "";

    // カラム
    private static final String COLUMN_NAME = "";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_BODY = "";

    // 各種ID
    private static final int LICENSE_DIR_ID = 1;
    /**
     * Match codes registered with sURIMatcher in the static block. In query, code 1 reads the
     * whole table and code 2 reads a row selected by the URI's last path segment. getType maps
     * each code to its own type string.
     */
    private static final int LICENSE_ITEM_ID = 2;

    private static final String CLASS = "";

    // URI Matcher
    private static UriMatcher sURIMatcher;

    // プロジェクション
    private static final String[] LICENSE_PROJECTION;

    // ヘルパーオブジェクトへの排他ロック
    private static final Object LOCK = new Object();

    /*
     * 静的イニシャライザ
     */
    static {
        // Each string in this block comes from a TimerTextHelper.insert call. Its first argument
        // is picked by testing whether key * n % key is zero. For example, key 7 with n 2 gives 14
        // % 7 = 0, so the first alternative of the conditional is passed. The four projection
        // entries are fixed once, when the class loads.
        int key = TimerTextHelper.insert();
        String firstColumn = TimerTextHelper.insert(key * 2 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(112, ""), 5);
        int key1 = TimerTextHelper.insert();
        String secondColumn = TimerTextHelper.insert(key1 * 2 % key1 == 0 ? ""
                : TimerTextHelper.insert("", 32), 779);
        int key2 = TimerTextHelper.insert();
        String thirdColumn = TimerTextHelper.insert(key2 * 3 % key2 != 0
                ? XorStringDecoder.lastIndexOf(29, "") : "",
                12);
        int key3 = TimerTextHelper.insert();
        // Default column list, which query uses whenever the caller passes a null projection. Its
        // four entries are the columns a client gets back unless it asks for others.
        LICENSE_PROJECTION = new String[] {
                firstColumn, secondColumn, thirdColumn,
                TimerTextHelper.insert(key3 * 5 % key3 == 0 ? ""
                        : TimerTextHelper.insert("", 90), 56)
        };
        // The constructor argument -1 is the code match() returns for an unregistered URI. That
        // value falls into the default branches of getType and query, which log a warning and
        // return null.
        sURIMatcher = new UriMatcher(-1);
        int key4 = TimerTextHelper.insert();
        // The authority is computed into a local first and then passed with the path to addURI,
        // which ties that authority and path to LICENSE_DIR_ID.
        String dirAuthority = TimerTextHelper.insert(key4 * 2 % key4 != 0
                ? TimerTextHelper.insert("", 112)
                : "", 101);
        int key5 = TimerTextHelper.insert();
        sURIMatcher.addURI(dirAuthority,
                TimerTextHelper.insert(key5 * 5 % key5 == 0 ? ""
                        : XorStringDecoder.lastIndexOf(109, ""), -49), LICENSE_DIR_ID);
        int key6 = TimerTextHelper.insert();
        // A second authority and path pair is registered under LICENSE_ITEM_ID. query binds
        // uri.getLastPathSegment() as the selection argument for URIs that match here.
        String itemAuthority = TimerTextHelper.insert(key6 * 4 % key6 == 0
                ? ""
                : TimerTextHelper.insert("", 38), 399);
        int key7 = TimerTextHelper.insert();
        sURIMatcher.addURI(itemAuthority,
                TimerTextHelper.insert(key7 * 2 % key7 != 0
                        ? TimerTextHelper.insert("", 67) : "", 55),
                LICENSE_ITEM_ID);
    }

    /*
     * privateインスタンスメソッド
     */

    /**
     * データ読み込み済み？の判定
     *
     * @param db
     * @return true=読み込み済み, false=未読み込み
     */
    private boolean isDataLoaded(SQLiteDatabase db) {
        // Reports whether the table already holds rows. It formats a SQL template with two
        // arguments, runs it with rawQuery, and returns true only when the cursor has at least one
        // row. query uses a false result to decide that loadData must run.
        int key = TimerTextHelper.insert();
        String encoded = key * 4 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(63, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 583);
        }
        boolean loaded = false;

        // The cursor is declared outside the try so that the finally block can close it even when
        // rawQuery or getCount throws.
        Cursor c = null;
        try {
            int formatKey = TimerTextHelper.insert();
            String sqlFormat;
            if (formatKey * 4 % formatKey != 0) {
                sqlFormat = XorStringDecoder.lastIndexOf(69, "");
            } else {
                sqlFormat = "";
            }
            int formatStep;
            String formatDigits;
            if (Integer.parseInt("") != 0) {
                formatStep = 13;
                formatDigits = "";
            } else {
                sqlFormat = TimerTextHelper.insert(sqlFormat, -44);
                formatDigits = "";
                formatStep = 4;
            }
            // Two slots, one for each argument that MessageFormat substitutes into the template.
            // Slot 0 replaces {0} and slot 1 replaces {1}.
            Object[] formatArgs;
            if (formatStep != 0) {
                formatArgs = new Object[2];
                formatDigits = "";
            } else {
                formatArgs = null;
            }
            int firstKey;
            int firstDivisor;
            int firstIndex;
            if (Integer.parseInt(formatDigits) != 0) {
                firstKey = 1;
                firstDivisor = 1;
                firstIndex = 1;
            } else {
                firstKey = TimerTextHelper.insert();
                // firstIndex is 0 on this path, so the first argument goes into slot 0.
                firstIndex = 0;
                firstDivisor = firstKey;
            }
            String firstArg;
            if (firstKey * 4 % firstDivisor == 0) {
                firstArg = "";
            } else {
                firstArg = XorStringDecoder.lastIndexOf(52, "");
            }
            int firstStep;
            String firstDigits;
            if (Integer.parseInt("") != 0) {
                firstStep = 6;
                firstDigits = "";
            } else {
                firstArg = TimerTextHelper.insert(firstArg, 174);
                firstDigits = "";
                firstStep = 5;
            }
            int secondIndex;
            if (firstStep != 0) {
                // After slot 0 is filled, secondIndex becomes 1, so the next argument lands in the
                // other slot instead of overwriting it.
                formatArgs[firstIndex] = firstArg;
                firstDigits = "";
                secondIndex = 1;
            } else {
                secondIndex = 0;
            }
            int secondKey;
            int secondDivisor;
            int secondFactor;
            if (Integer.parseInt(firstDigits) != 0) {
                secondIndex = 1;
                secondKey = 1;
                secondDivisor = 1;
                secondFactor = 1;
            } else {
                secondKey = TimerTextHelper.insert();
                secondDivisor = secondKey;
                secondFactor = 5;
            }
            String secondArg;
            if (secondKey * secondFactor % secondDivisor != 0) {
                secondArg = XorStringDecoder.lastIndexOf(2, "");
            } else {
                secondArg = "";
            }
            // This fills slot 1. Both slots must be set before format is called, or its
            // placeholder would print as null.
            formatArgs[secondIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondArg, 5) : secondArg;

            // selectionArgs is null, so the formatted arguments become part of the SQL text rather
            // than bound values. MessageFormat treats a single quote as the start of quoted text,
            // so a SQL string literal in the template needs doubled quotes.
            c = db.rawQuery(MessageFormat.format(sqlFormat, formatArgs), null);
            // A null cursor or a zero count leaves loaded false, and query then calls loadData.
            if ((c != null) && (c.getCount() > 0)) {
                // ロードされている
                loaded = true;
            }

        } catch (RuntimeException e) {
            // A RuntimeException, which includes SQLiteException, is logged and swallowed. The
            // method then returns false, so query tries to load the default rows.
            int errorKey = TimerTextHelper.insert();
            String internalError;
            if (errorKey * 4 % errorKey != 0) {
                internalError = TimerTextHelper.insert("", 78);
            } else {
                internalError = "";
            }
            MascotLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(internalError, 441) : internalError, e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // This is true only if the query above returned at least one row.
        return loaded;
    }

    /**
     * 規約データの読み込み
     *
     * @param context
     * @param db
     * @return true : load Success<br/>
     *         false : load Fail
     */
    private boolean loadData(Context context, SQLiteDatabase db) {
        // Inserts the two default rows inside a single transaction. Each row fills three columns:
        // two from string resources and the third from a fixed literal. It returns false only when
        // a RuntimeException escapes, and in that case nothing is committed.
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(34, ""), 6);
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            int key1 = TimerTextHelper.insert();
            // The first row takes its name and URL from the license_agreement_regulation resources
            // of the supplied context, so the values follow the device locale at load time.
            values.put(TimerTextHelper.insert(key1 * 2 % key1 == 0 ? ""
                    : TimerTextHelper.insert("", 24), -7),
                    context.getString(R.string.license_agreement_regulation_name));
            int key2 = TimerTextHelper.insert();
            values.put(TimerTextHelper.insert(key2 * 5 % key2 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(103, ""), 2013),
                    context.getString(R.string.license_agreement_regulation_url));
            int key3 = TimerTextHelper.insert();
            // The third column gets a constant literal, not a resource value.
            values.put(TimerTextHelper.insert(key3 * 3 % key3 == 0 ? ""
                    : TimerTextHelper.insert("", 68), 3), "");
            int key4 = TimerTextHelper.insert();
            // SQLiteDatabase.insert returns -1 for a row it could not write instead of throwing.
            // Such a row therefore does not stop setTransactionSuccessful or change the true
            // result.
            db.insert(TimerTextHelper.insert(key4 * 4 % key4 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(62, ""), 86), null, values);

            ContentValues policyValues = new ContentValues();
            int key6 = TimerTextHelper.insert();
            // The second row is built the same way from the license_agreement_privacy_policy
            // resources.
            policyValues.put(TimerTextHelper.insert(key6 * 4 % key6 == 0 ? ""
                    : TimerTextHelper.insert("", 81), 621),
                    context.getString(R.string.license_agreement_privacy_policy_name));
            int key7 = TimerTextHelper.insert();
            policyValues.put(TimerTextHelper.insert(key7 * 3 % key7 == 0 ? ""
                    : TimerTextHelper.insert("", 122), 5),
                    context.getString(R.string.license_agreement_privacy_policy_url));
            int key8 = TimerTextHelper.insert();
            policyValues.put(TimerTextHelper.insert(key8 * 3 % key8 == 0 ? ""
                    : TimerTextHelper.insert("", 20), 171), "");
            int key9 = TimerTextHelper.insert();
            db.insert(TimerTextHelper.insert(key9 * 5 % key9 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(76, ""), 3), null, policyValues);
            // The transaction is marked successful only after both inserts. The finally block then
            // commits both rows together, or neither if an exception skipped this line.
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            int errorKey = TimerTextHelper.insert();
            MascotLog.error(TimerTextHelper.insert(errorKey * 3 % errorKey != 0
                    ? TimerTextHelper.insert("", 24) : "", 127),
                    e);
            // Returning false makes query throw, which its own catch logs; that call then returns
            // no cursor.
            return false;
        } finally {
            // endTransaction always runs. It commits if setTransactionSuccessful was reached and
            // rolls back otherwise.
            db.endTransaction();
        }
        return true;
    }

    /*
     * オーバーライドメンバ
     */

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // The provider removes no rows. Every call returns a count of 0 whatever URI or selection
        // is passed.
        try {
            int key = TimerTextHelper.insert();
            String encoded = key * 2 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(87, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(encoded, 2091);
            }
        } catch (ParseException e) {
            // 無視する
        }
        return 0;
    }

    /**
     * Returns the type string for a matched URI, with one string per match code. For an unmatched
     * URI it logs a warning and returns null, which the ContentProvider contract reads as "no
     * type".
     */
    @Override
    public final String getType(Uri uri) {
        int parsed = Integer.parseInt("");
        int key = 1;
        int logKey;
        int logDivisor;
        int logSeed;
        if (parsed != 0) {
            logKey = 1;
            logDivisor = 1;
            logSeed = 1;
        } else {
            logKey = XorStringDecoder.lastIndexOf();
            logSeed = 483;
            logDivisor = logKey;
        }
        XorStringDecoder.lastIndexOf(logSeed,
                logKey * 3 % logDivisor != 0 ? TimerTextHelper.insert("", 98) : "");
        Integer.parseInt("");

        // URIマッチ
        int match = sURIMatcher.match(uri);
        int warningSeed = 5;
        String type;
        switch (match) {
        case LICENSE_DIR_ID: {
            int divisor;
            int seed;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                seed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 66;
                divisor = key;
            }
            type = XorStringDecoder.lastIndexOf(seed,
                    key * 5 % divisor == 0 ? ""
                            : TimerTextHelper.insert("", 14));
            break;
        }
        case LICENSE_ITEM_ID: {
            int seed;
            if (Integer.parseInt("") != 0) {
                seed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 185;
            }
            type = XorStringDecoder.lastIndexOf(seed,
                    key * 4 % key == 0
                            ? ""
                            : TimerTextHelper.insert("", 65));
            break;
        }

        default: {
            int divisor;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                warningSeed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                divisor = key;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(warningSeed,
                    key * 4 % divisor == 0 ? ""
                            : XorStringDecoder.lastIndexOf(69, "")));
            // The type stays null for any URI that was not registered in the static block.
            type = null;
            break;
        }
        }

        return type;
    }

    /**
     * No row is added, and the method returns null instead of a new row URI.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 3 % key != 0
                ? XorStringDecoder.lastIndexOf(116, "") : "", 5);
        return null;
    }

    /**
     * No database work happens here. The helper and database are only opened on the first query,
     * and returning true tells the platform the provider started.
     */
    @Override
    public final boolean onCreate() {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 132;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(seed,
                key * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(24, "")
                        : "");
        return true;
    }

    /**
     * Returns a cursor over the table, or null when the URI is unmatched or any step throws.
     * Loading and reading happen under LOCK so that the check-then-load sequence runs for one
     * caller at a time.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        int key = TimerTextHelper.insert();
        String encoded = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 37);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(encoded, 441);
        }
        Cursor c;

        // Without this lock, two concurrent first queries could both see an empty table and both
        // call loadData, inserting the default rows twice.
        synchronized (LOCK) {
            c = null;
            try {
                Context context = getContext();
                int step;
                SQLiteOpenHelper helper;
                if (Integer.parseInt("") != 0) {
                    step = 6;
                    context = null;
                    helper = null;
                } else {
                    // The helper is a process-wide singleton. Its getInstance is not synchronized
                    // itself; here it is called inside the LOCK block.
                    helper = LicenseAgreementProviderHelper.getInstance(context);
                    step = 8;
                }
                SQLiteDatabase db;
                if (step != 0) {
                    // A writable database is needed because loadData may insert rows before the
                    // read.
                    db = helper.getWritableDatabase();
                } else {
                    db = null;
                }

                // DBに規約状態設定の情報がなければ読み込む
                if ((isDataLoaded(db) == false) && (loadData(context, db) == false)) {
                    int errorKey = TimerTextHelper.insert();
                    throw new Exception(TimerTextHelper.insert(errorKey * 3 % errorKey != 0
                            ? XorStringDecoder.lastIndexOf(113, "")
                            : "", 451));
                }

                // A caller's projection replaces the default list completely; it is not merged
                // with it.
                String[] columns = projection == null ? LICENSE_PROJECTION : projection;

                // ソート順
                int orderKey = TimerTextHelper.insert();
                String orderText;
                if (orderKey * 3 % orderKey != 0) {
                    orderText = XorStringDecoder.lastIndexOf(77, "");
                } else {
                    orderText = "";
                }
                // The same sort order is used for both match codes.
                String orderBy = Integer.parseInt("") == 0 ? TimerTextHelper.insert(orderText, 297) : orderText;

                switch (sURIMatcher.match(uri)) {
                case LICENSE_DIR_ID: {
                    int tableKey = TimerTextHelper.insert();
                    // The whole-table case passes no selection, so all rows come back in orderBy
                    // order.
                    c = db.query(TimerTextHelper.insert(tableKey * 2 % tableKey != 0
                            ? XorStringDecoder.lastIndexOf(46, "") : "", 841), columns, null,
                            null, null, null, orderBy);
                    break;
                }
                case LICENSE_ITEM_ID: {
                    int selectionKey = TimerTextHelper.insert();
                    if (selectionKey * 3 % selectionKey == 0) {
                        // For the single-row case, the caller's selection and selectionArgs are
                        // thrown away and replaced with a fixed selection built here.
                        selection = "";
                    } else {
                        selection = TimerTextHelper.insert("", 65);
                    }
                    int step2;
                    if (Integer.parseInt("") != 0) {
                        step2 = 14;
                    } else {
                        selection = TimerTextHelper.insert(selection, 2337);
                        step2 = 7;
                    }
                    if (step2 != 0) {
                        // One slot, for the single placeholder the selection is given.
                        selectionArgs = new String[1];
                    } else {
                        selection = null;
                        selectionArgs = null;
                    }
                    // The last path segment is bound as a query argument, not inserted into the
                    // SQL text. For example, a URI ending in /2 binds the string "2".
                    selectionArgs[0] = uri.getLastPathSegment();

                    int tableKey = TimerTextHelper.insert();
                    // The row query uses the bound selection and the same orderBy as the
                    // whole-table case.
                    c = db.query(TimerTextHelper.insert(tableKey * 2 % tableKey != 0
                            ? TimerTextHelper.insert("", 84)
                            : "", 65), columns, selection, selectionArgs, null, null, orderBy);
                    break;
                }

                // An unmatched URI is logged with the URI appended to the warning text, and null
                // is returned without touching any table.
                default: {
                    StringBuilder builder = new StringBuilder();
                    int warningKey = 1;
                    int factor;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                        divisor = 1;
                    } else {
                        warningKey = TimerTextHelper.insert();
                        factor = 3;
                        divisor = warningKey;
                    }
                    String warning;
                    if (warningKey * factor % divisor != 0) {
                        warning = XorStringDecoder.lastIndexOf(59, "");
                    } else {
                        warning = "";
                    }
                    MascotLog.warning(builder.append(Integer.parseInt("") == 0
                            ? TimerTextHelper.insert(warning, 1827)
                            : warning).append(uri).toString());
                    break;
                }
                }

            } catch (Exception e) {
                // Any Exception, including the one thrown when loading fails, is logged here.
                // Control then reaches the return with c still null unless a query had already
                // run.
                int errorKey = TimerTextHelper.insert();
                MascotLog.error(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 11) : "", 319), e);
            }

            // The cursor is returned open, so the caller must close it.
            return c;
        }
    }

    /**
     * No row is changed. Every call reports 0 updated rows.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key != 0
                ? XorStringDecoder.lastIndexOf(36, "") : "", 875);
        return 0;
    }

    /*
     * static内部クラス
     */

    /**
     * 規約状態設定テーブルプロバイダ<br>
     * SQLiteOpenHelperのサブクラス
     */
    public static class LicenseAgreementProviderHelper extends SQLiteOpenHelper {

        /*
         * 定数
         */
        // 文字列
        private static final String CLASS = "";
        private static final String DATABASE_NAME = "";

        // DBバージョン
        private static final int DB_VERSION = 1;

        // シングルトンクラス
        private static LicenseAgreementProviderHelper sLicenseAgreementProviderHelper;

        /*
         * コンストラクタ
         */

        /**
         * インスタンス生成
         */
        private LicenseAgreementProviderHelper(Context context) {
            // The name comes from databaseName() because super must be the first statement. The
            // null factory selects the default cursor factory. Raising DB_VERSION above the stored
            // version makes the framework call onUpgrade on the next open.
            super(context, databaseName(), null, DB_VERSION);
            int key = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(3,
                    key * 2 % key != 0
                            ? XorStringDecoder.lastIndexOf(81, "")
                            : "");
        }

        /**
         * データベース名の生成
         *
         * @return データベース名
         */
        private static String databaseName() {
            // Computes the database file name in a static method so it can be used as a
            // constructor argument before the instance exists.
            int key = XorStringDecoder.lastIndexOf();
            return XorStringDecoder.lastIndexOf(83,
                    key * 3 % key == 0 ? ""
                            : TimerTextHelper.insert("", 99));
        }

        /**
         * インスタンス取得
         *
         * @param context
         * @return シングルトンインスタンス
         */
        public static LicenseAgreementProviderHelper getInstance(Context context) {
            // Returns the lazily created singleton. Creation is wrapped in the application
            // context, so the helper does not hold on to whatever context was passed in.
            int key;
            int seed;
            if (Integer.parseInt("") != 0) {
                key = 1;
                seed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 1647;
            }
            XorStringDecoder.lastIndexOf(seed,
                    key * 2 % key == 0 ? ""
                            : TimerTextHelper.insert("", 54));
            // The null check and assignment are not atomic. In this class the only caller, query,
            // makes the call while holding LOCK.
            if (sLicenseAgreementProviderHelper == null) {
                sLicenseAgreementProviderHelper = new LicenseAgreementProviderHelper(context.getApplicationContext());
            }
            return sLicenseAgreementProviderHelper;
        }

        /*
         * privateインスタンスメソッド
         */
        /**
         * onCreateの処理
         *
         * @param db SQLiteDatabase
         */
        private void onCreateExecution(SQLiteDatabase db) {
            // Builds and runs the two schema statements. The first is assembled from two pieces
            // and the second from twelve pieces appended in order, and that order is the SQL text
            // that gets executed.
            int key = TimerTextHelper.insert();
            TimerTextHelper.insert(key * 4 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(39, ""), 2);
            try {
                int key1 = TimerTextHelper.insert();
                StringBuilder firstStatement = new StringBuilder(TimerTextHelper.insert(key1
                        * 2 % key1 != 0 ? TimerTextHelper.insert("", 68)
                        : "", 1677));
                int key2 = TimerTextHelper.insert();
                db.execSQL(firstStatement.append(TimerTextHelper.insert(key2 * 5 % key2 == 0 ? ""
                        : XorStringDecoder.lastIndexOf(11, ""), 136))
                        .toString());

                int key3 = TimerTextHelper.insert();
                StringBuilder buf = new StringBuilder(TimerTextHelper.insert(key3
                        * 4 % key3 != 0 ? TimerTextHelper.insert("", 8)
                        : "", 275));
                int key4 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key4 * 5 % key4 != 0
                        ? TimerTextHelper.insert("", 110) : "", 6));
                int key5 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key5 * 5 % key5 != 0
                        ? TimerTextHelper.insert("", 89) : "", 26));
                int key6 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key6 * 4 % key6 != 0
                        ? TimerTextHelper.insert("", 58) : "", 2585));
                int key7 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key7 * 3 % key7 == 0
                        ? ""
                        : TimerTextHelper.insert("", 20), 42));
                int key8 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key8 * 4 % key8 == 0
                        ? "" : TimerTextHelper.insert("", 24), 945));
                int key9 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key9 * 5 % key9 == 0
                        ? ""
                        : TimerTextHelper.insert("", 45), 110));
                int key10 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key10 * 5 % key10 == 0 ? ""
                        : XorStringDecoder.lastIndexOf(120, ""), 193));
                int key11 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key11 * 3 % key11 != 0
                        ? TimerTextHelper.insert("", 92) : "", 11));
                int key12 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key12 * 4 % key12 == 0 ? ""
                        : TimerTextHelper.insert("", 32), 6));
                int key13 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key13 * 2 % key13 != 0
                        ? TimerTextHelper.insert("", 68) : "", 139));
                int key14 = TimerTextHelper.insert();
                buf.append(TimerTextHelper.insert(key14 * 3 % key14 != 0
                        ? XorStringDecoder.lastIndexOf(69, "")
                        : "", 32));

                // The second statement is executed only after the first has succeeded. An
                // SQLException from either one skips everything after it.
                db.execSQL(buf.toString());

            } catch (SQLException e) {
                // The failure is only logged as a warning and not rethrown. onCreate therefore
                // returns normally, and SQLiteOpenHelper records the version anyway, so onCreate
                // is not run again on the next open.
                int errorKey = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(errorKey * 2 % errorKey != 0
                        ? XorStringDecoder.lastIndexOf(94, "")
                        : "",
                        4));
            }
        }

        /*
         * オーバーライドメンバ
         */

        /**
         * データベース生成
         *
         * @param db SQLiteDatabase
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Called by SQLiteOpenHelper the first time the database file is created, inside its
            // own transaction. The schema work is delegated to onCreateExecution.
            try {
                int key = TimerTextHelper.insert();
                String encoded = key * 2 % key != 0
                        ? TimerTextHelper.insert("", 67) : "";
                if (Integer.parseInt("") == 0) {
                    TimerTextHelper.insert(encoded, -68);
                }
                onCreateExecution(db);
            } catch (ParseException e) {
                // 無視する
            }
        }

        /**
         * テーブルアップグレード
         *
         * @param db         SQLiteDatabase
         * @param oldVersion
         * @param newVersion
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No table is altered or recreated here, so a change to DB_VERSION alone leaves the
            // existing schema and rows as they are.
            int key;
            int divisor;
            int seed;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                seed = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 5;
                divisor = key;
            }
            XorStringDecoder.lastIndexOf(seed,
                    key * 3 % divisor != 0 ? TimerTextHelper.insert("", 53)
                            : "");
        }

    }

}
