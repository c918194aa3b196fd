/*
 * Reads entries from an on-device SQLite database whose column values are stored as encrypted
 * blobs, turning each into a string with DrmUtils.decryptVal. open finds the database by matching
 * names in the context's database list against a decoded name and keeps the handle in mDb, which
 * fetch and selectAll read and close releases. open must succeed first, since both lookups return
 * null while mDb is null. fetch resolves a value to a row id with one query and then loads that
 * row's decrypted fields with a second, while selectAll returns the decrypted first-column values
 * that start with a decoded prefix. Query text and compared names are produced at run time through
 * XorStringDecoder and TimerTextHelper calls rather than written as literals.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

public class ContentInfoDataStore {
    private static final int CARAM_NUMBER = 4;
    private static final String CLASS_TAG = "";
    private static final String DB = "";
    /**
     * Source of the database list and file path used by open; when it is null, open returns false.
     */
    private Context mContext;
    /**
     * Handle shared by fetch, selectAll and close; it stays null until open succeeds, and both
     * lookups return null while it is null.
     */
    private SQLiteDatabase mDb = null;

    public ContentInfoDataStore(Context context) {
        this.mContext = context;
    }

    /**
     * Releases the database handle held in mDb if open set one, and does nothing to the database
     * when open was never called or failed.
     */
    public final void close() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 32);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 429);
        }
        SQLiteDatabase db = this.mDb;
        if (db != null) {
            db.close();
        }
    }

    /**
     * Looks up newvalue and returns the decrypted fields of its record as a four-slot array: slots
     * 0 to 2 hold the decrypted first three columns, or null where a column is SQL NULL, and slot
     * 3 is never filled. Returns null for a null or empty argument, when no database is open, when
     * either query has no rows, or when an Exception is thrown; other Throwables are rethrown
     * after the cursor is closed.
     */
    public final String[] fetch(String newvalue) {
        int flag = Integer.parseInt("");
        int queryState = 5;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 5;
        }
        XorStringDecoder.lastIndexOf(key, seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 73) : "");
        int step;
        int base;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 6;
            base = 0;
            offset = 0;
        } else {
            base = 42;
            offset = -6;
            step = 11;
        }
        int queryKey;
        int querySeed;
        if (step != 0) {
            queryKey = base - offset;
            querySeed = XorStringDecoder.lastIndexOf();
        } else {
            queryKey = 1;
            querySeed = 1;
        }
        // First query, whose rows give an integer id in column 0 and an encrypted value in column
        // 1, as the scan below reads them.
        String querybuf = XorStringDecoder.lastIndexOf(queryKey,
                querySeed * 4 % querySeed == 0 ? "" : TimerTextHelper.insert("", 63));
        Cursor cursor = null;
        // A null or empty key skips the database entirely and falls through to the final return
        // null.
        if (newvalue != null && !newvalue.isEmpty()) {
            if (this.mDb == null) {
                return null;
            }
            try {
                if (Integer.parseInt("") != 0) {
                    cursor = null;
                } else {
                    cursor = this.mDb.rawQuery(querybuf, null);
                }
                // An empty result closes the cursor here, because this early return skips the
                // close that follows the scan.
                int rowcount = cursor.getCount();
                if (rowcount <= 0) {
                    try {
                        cursor.close();
                    } catch (Throwable th) {
                    }
                    return null;
                }
                if (Integer.parseInt("") == 0) {
                    cursor.moveToFirst();
                }
                // Find the id of the row whose decrypted second column equals newvalue
                String[] tmpdata = new String[4];
                int inputoutputcharposition = 0;
                // The scan stops at the first row whose decrypted value equals newvalue; if none
                // matches, the id left behind is the last row's, so rows with ids 3, 7 and 9 and
                // no match leave 9.
                for (int i = 0; i < rowcount; i++) {
                    inputoutputcharposition = cursor.getInt(0);
                    if (Integer.parseInt("") != 0) {
                        inputoutputcharposition = 1;
                    } else {
                        tmpdata[1] = new String(DrmUtils.decryptVal(cursor.getBlob(1)));
                    }
                    if (newvalue.equals(tmpdata[1])) {
                        break;
                    }
                    cursor.moveToNext();
                }
                // The first cursor is closed before the variable is reused for the second query.
                cursor.close();
                int buildFlag = Integer.parseInt("");
                String numberText = "";
                int appendState = 12;
                String prefixText;
                StringBuilder builder;
                int builderState;
                if (buildFlag != 0) {
                    prefixText = "";
                    builder = null;
                    builderState = 12;
                } else {
                    builder = new StringBuilder();
                    builderState = 5;
                    prefixText = "";
                }
                int prefixKey;
                if (builderState != 0) {
                    prefixKey = 45;
                    prefixText = "";
                } else {
                    prefixKey = 1;
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (Integer.parseInt(prefixText) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = XorStringDecoder.lastIndexOf();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String prefix = XorStringDecoder.lastIndexOf(prefixKey,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : TimerTextHelper.insert("", 6));
                if (Integer.parseInt("") != 0) {
                    numberText = "";
                } else {
                    // The second query is the decoded prefix, then the matched id as decimal text,
                    // then the decoded suffix; id 7 gives prefix followed by "7" followed by
                    // suffix.
                    builder.append(prefix);
                    builder.append(inputoutputcharposition);
                    appendState = 2;
                }
                int suffixKey;
                if (appendState != 0) {
                    numberText = "";
                    suffixKey = 5;
                } else {
                    suffixKey = 1;
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixFactor;
                if (Integer.parseInt(numberText) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixFactor = 1;
                } else {
                    suffixSeed = XorStringDecoder.lastIndexOf();
                    suffixFactor = 5;
                    suffixDivisor = suffixSeed;
                }
                String suffix = XorStringDecoder.lastIndexOf(suffixKey,
                        suffixSeed * suffixFactor % suffixDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""));
                String detailQuery;
                if (Integer.parseInt("") != 0) {
                    detailQuery = null;
                } else {
                    detailQuery = builder.append(suffix).toString();
                    queryState = 14;
                }
                // Query again with that id appended and decrypt the first three columns
                if (queryState != 0) {
                    cursor = this.mDb.rawQuery(detailQuery, null);
                } else {
                    cursor = null;
                }
                // No row for that id closes the cursor and returns null.
                if (cursor.getCount() <= 0) {
                    try {
                        cursor.close();
                    } catch (Throwable th) {
                    }
                    return null;
                }
                cursor.moveToFirst();
                String[] result;
                if (Integer.parseInt("") != 0) {
                    result = null;
                } else {
                    result = new String[4];
                }
                // Each column is checked for SQL NULL first, so a NULL column leaves a null slot
                // instead of being passed to decryptVal.
                if (!cursor.isNull(0)) {
                    result[0] = new String(DrmUtils.decryptVal(cursor.getBlob(0)));
                } else {
                    result[0] = null;
                }
                if (!cursor.isNull(1)) {
                    result[1] = new String(DrmUtils.decryptVal(cursor.getBlob(1)));
                } else {
                    result[1] = null;
                }
                if (!cursor.isNull(2)) {
                    result[2] = new String(DrmUtils.decryptVal(cursor.getBlob(2)));
                } else {
                    result[2] = null;
                }
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
                return result;
            } catch (Exception e) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            } catch (Throwable th) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
        }
        return null;
    }

    /**
     * Searches the app's database list for the first name equal to a decoded name and opens that
     * file. Returns false when there is no context, no list, no matching name, or when opening
     * throws SQLiteException, and returns true once mDb is set.
     */
    public final boolean open() {
        int seed = TimerTextHelper.insert();
        String tag = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(17, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 89);
        }
        String dbPath = null;
        if (this.mContext == null) {
            return false;
        }
        String[] dbList = this.mContext.databaseList();
        if (dbList == null) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= dbList.length) {
                break;
            }
            String name = dbList[i];
            if (name != null) {
                int nameSeed = TimerTextHelper.insert();
                // The name each entry is compared against is decoded again on every iteration.
                if (name.equals(TimerTextHelper.insert(nameSeed * 3 % nameSeed != 0
                        ? TimerTextHelper.insert("", 39) : "", -37))) {
                    dbPath = this.mContext.getDatabasePath(name).getPath();
                    break;
                }
            }
            i++;
        }
        if (dbPath == null) {
            return false;
        }
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY, so the file is opened read-only.
            this.mDb = SQLiteDatabase.openDatabase(dbPath, null, 1);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Returns, in cursor order, the decrypted first-column values that begin with a decoded
     * prefix. Returns null when no database is open, when the query has no rows or when an
     * Exception occurs, and an empty list when rows exist but none match.
     */
    public final ArrayList<String> selectAll() {
        int flag = Integer.parseInt("");
        int dividend = 1;
        int seed;
        int divisor;
        int key;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -102;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(88, "") : "");
        int listFlag = Integer.parseInt("");
        Cursor cursor = null;
        int listState;
        String stateText;
        ArrayList<String> reslist;
        if (listFlag != 0) {
            listState = 7;
            stateText = "";
            reslist = null;
        } else {
            reslist = new ArrayList<>();
            stateText = "";
            listState = 3;
        }
        int keyBase;
        int keyFactor;
        if (listState != 0) {
            keyBase = 57;
            keyFactor = 37;
            stateText = "";
        } else {
            reslist = null;
            keyBase = 0;
            keyFactor = 0;
        }
        int querySeed;
        int queryKey;
        if (Integer.parseInt(stateText) != 0) {
            querySeed = 1;
            queryKey = 1;
        } else {
            querySeed = XorStringDecoder.lastIndexOf();
            queryKey = keyBase * keyFactor;
            dividend = querySeed;
        }
        // Query text decoded at run time; only column 0 of its rows is read.
        String query = XorStringDecoder.lastIndexOf(queryKey,
                dividend * 5 % querySeed == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""));
        if (this.mDb == null) {
            return null;
        }
        try {
            if (Integer.parseInt("") != 0) {
                cursor = null;
            } else {
                cursor = this.mDb.rawQuery(query, null);
            }
            int rowcount = cursor.getCount();
            if (rowcount <= 0) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
                return null;
            }
            cursor.moveToFirst();
            // Keep the decrypted values that start with the decoded prefix
            for (int i = 0; i < rowcount; i++) {
                // Each row is decrypted before the prefix test, so every row costs one decryption
                // whether or not it is kept.
                String m = new String(DrmUtils.decryptVal(cursor.getBlob(0)));
                int prefixSeed = XorStringDecoder.lastIndexOf();
                // The prefix is decoded afresh for every row.
                if (m.startsWith(XorStringDecoder.lastIndexOf(3,
                        prefixSeed * 4 % prefixSeed == 0 ? "" : XorStringDecoder.lastIndexOf(17, "")))) {
                    reslist.add(m);
                }
                cursor.moveToNext();
            }
            try {
                cursor.close();
            } catch (Throwable th) {
            }
            return reslist;
        } catch (Exception e) {
            try {
                cursor.close();
            } catch (Throwable th) {
            }
            return null;
        } catch (Throwable th) {
            try {
                cursor.close();
            } catch (Throwable th2) {
            }
            throw th;
        }
    }
}
