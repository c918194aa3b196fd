package com.ixvano.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.data.SDCard;

import java.util.ArrayList;

/**
 * The older content list's database (mascot/data, setting/MascotSettingMascotList): one row per
 * installed content file with its decrypt key and vector, its title and its thumbnail bytes.
 * Every user calls m() when done.
 */
public class mascoti extends SQLiteOpenHelper {
    private static final String DB_NAME = "mascot_contents.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "contents";
    private static final String COL_FILE = "file_name";
    private static final String COL_KEY = "content_key";
    private static final String COL_VECTOR = "content_vector";
    private static final String COL_TITLE = "title";
    private static final String COL_IMAGE = "image";

    public mascoti(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_FILE + " TEXT PRIMARY KEY, " + COL_KEY + " TEXT, "
                + COL_VECTOR + " TEXT, " + COL_TITLE + " TEXT, " + COL_IMAGE + " BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** All stored file names (empty when there are none, null when the database can't be read). */
    public ArrayList<String> v() {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{COL_FILE}, null, null, null, null, null)) {
            ArrayList<String> names = new ArrayList<>();
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
            return names;
        } catch (SQLiteException e) {
            MascotLog.error("mascoti.v", e);
            return null;
        }
    }

    /** {key, vector, title} of the file, or null when it is not stored. */
    public String[] v(String fileName) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{COL_KEY, COL_VECTOR, COL_TITLE},
                COL_FILE + "=?", new String[]{fileName}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new String[]{c.getString(0), c.getString(1), c.getString(2)};
        } catch (SQLiteException e) {
            MascotLog.error("mascoti.v", e);
            return null;
        }
    }

    /** Whether the file has a row. */
    public boolean y(String fileName) {
        return v(fileName) != null;
    }

    /** The stored thumbnail bytes, or null. */
    public byte[] s(String fileName) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{COL_IMAGE},
                COL_FILE + "=?", new String[]{fileName}, null, null, null)) {
            return c.moveToFirst() ? c.getBlob(0) : null;
        } catch (SQLiteException e) {
            MascotLog.error("mascoti.s", e);
            return null;
        }
    }

    /** Stores the title and thumbnail of the file, keeping its key and vector. */
    public void b(String fileName, String title, byte[] image) {
        ContentValues values = new ContentValues();
        values.put(COL_TITLE, title);
        values.put(COL_IMAGE, image);
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db.update(TABLE, values, COL_FILE + "=?", new String[]{fileName}) == 0) {
                values.put(COL_FILE, fileName);
                db.insert(TABLE, null, values);
            }
        } catch (SQLiteException e) {
            MascotLog.error("mascoti.b", e);
        }
    }

    /** Deletes the content: its file on the SD card and its row. True when anything was removed. */
    public boolean f(String fileName) {
        boolean removed = SDCard.getFile(fileName).delete();
        try {
            removed |= getWritableDatabase().delete(TABLE, COL_FILE + "=?", new String[]{fileName}) > 0;
        } catch (SQLiteException e) {
            MascotLog.error("mascoti.f", e);
        }
        return removed;
    }

    /** Closes the database. */
    public void m() {
        close();
    }
}
