/*
 * Runs read-only queries against one support-content table through a shared
 * SupportContentConnection and hands back a Cursor. The constructor fetches the connection once.
 * Each query call opens a readable database and runs SQLiteDatabase.query between beginTransaction
 * and endTransaction. A RuntimeException from the query step becomes a null result rather than
 * escaping to the caller.
 */
package com.ixvano.android.mascot.utils.externalfunction;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * サポートコンテンツを取得するDAOクラス
 */
public class SupportContentDao {
    private static final String  CLASS                    = "";
    /**
     * Set once in the constructor from SupportContentConnection.getInstance, so every query call
     * on this DAO reads through the instance that factory returned.
     */
    private SupportContentConnection mSupportContentConnection = null;

    /**
     * コンストラクタ
     */
    public SupportContentDao(Context context) {
        this.mSupportContentConnection = SupportContentConnection.getInstance(context);
    }

    /**
     * サポートコンテンツ情報を取得する.
     * 
     * @param projection 投影
     * @param selection 選択
     * @param selectionArgs 選択引数
     * @param sortOrder ソートオーダー
     * @return 取得したカーソル。取得できなかった場合はnull
     */
    public final Cursor query(final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor result;
        SQLiteDatabase db;
        // A RuntimeException while opening the database stops the method here, before any
        // transaction has begun, so this path owes no endTransaction call.
        try {
            db = this.mSupportContentConnection.getReadableDatabase();
        }
        catch (RuntimeException e) {
            result = null;
            final StringBuilder sb   = new StringBuilder();
            int key = 1;
            int step;
            int decodeKey;
            if (Integer.parseInt("") != 0) {
                step = 13;
                decodeKey = 1;
            } else {
                decodeKey = 0x111;
                step = 8;
            }
            int factor;
            int divisor;
            if (step != 0) {
                key = XorStringDecoder.decode();
                factor = 4;
                divisor = key;
            } else {
                factor = 1;
                divisor = 1;
            }
            String str2 = XorStringDecoder.decode(decodeKey,
                    key * factor % divisor != 0 ? XorStringDecoder.decode(0x4a, "") : "");
            if (Integer.parseInt("") == 0) {
                sb.append(str2);
                str2 = e.getMessage();
            }
            // The exception object is passed along with the text, so the log keeps its stack trace
            // as well as its message.
            MascotLog.warning(sb.append(str2).toString(), e);
            return result;
        }
        // The query runs between beginTransaction and endTransaction. endTransaction sits after
        // the try/catch, so it runs whether or not the query throws a RuntimeException.
        db.beginTransaction();
            try {
                final int key = XorStringDecoder.decode();
                // The table name is produced by XorStringDecoder when the method runs; it is not
                // held as a literal. A RuntimeException raised while building it is caught below,
                // just like one from db.query.
                final String table = XorStringDecoder.decode(0x05,
                        key * 2 % key != 0 ? TimerTextHelper.shift("", 0x12) : "");
                // The projection, where clause, bound arguments and sort order pass straight
                // through. The group-by and having arguments are always null.
                result = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            }
            catch (RuntimeException ignored) {
                // Any RuntimeException from building the table name or from the query gives the
                // documented null result.
                result = null;
            }
            db.endTransaction();
        // The caller owns the returned Cursor and must close it. A null result means the table
        // could not be read.
        return result;
    }
}
