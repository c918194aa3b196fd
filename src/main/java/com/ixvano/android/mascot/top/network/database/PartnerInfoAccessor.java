/*
 * Keeps partner records in a SQLite table and their icon bitmaps as PNG entries in a disk LRU
 * cache, keyed by a hash of the icon URL. appendPartnerInfo writes the icon first and then inserts
 * or updates the row by id. getPartnerInfo reads the row back and loads the icon through the same
 * hash. It yields a record only when both are present. One lazily created instance holds the
 * database helper and the lazily opened cache, and its public methods are synchronized on it, so
 * those calls touch the shared cache one at a time.
 */
package com.ixvano.android.mascot.top.network.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.cache.DiskLruCache;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.utils.cache.CacheUtils;
import com.ixvano.android.mascot.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class PartnerInfoAccessor {
    private static final String CLASS_NAME = "";
    private static final String DB_CREATOR = "";
    private static final String DB_DELETER = "";
    private static final String DB_NAME = "";
    private static final String DB_TABLE = "";
    private static final String DB_COLUMN_INFO = "";
    private static final String DB_KEY_NAME_ID = "";
    private static final String DB_KEY_NAME_ICON_URL = "";
    private static final String DB_KEY_NAME_TALK_SCENARIO_ID = "";
    private static final String DB_KEY_NAME_TALK_TEXT = "";
    private static final String DB_KEY_NAME_WORD_FIRST = "";
    private static final String DB_KEY_NAME_INPUT_LIST = "";
    private static final String DB_KEY_NAME_PARTNER_NAME = "";
    private static final String DB_KEY_NAME_PARTNER_NAME_KANA = "";
    private static final String DB_KEY_NAME_PARTNER_OVERVIEW = "";
    private static final String DISK_CACHE_SUB_DIR = "";
    /**
     * Cache size limit in bytes: 50 * 1024 * 1024 = 52,428,800, passed as the maximum size when
     * the cache is opened.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
    /**
     * Cache lifetime in milliseconds: 7 days = 604,800,000, which still fits in an int before
     * widening to long.
     */
    private static final long EXPIRATION = 7 * 24 * 60 * 60 * 1000;
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices holding an older database
     * file.
     */
    private static final int DB_VERSION = 5;
    private static final String QUERY_JUDGE_EXPRESSION = "";

    private Context mContext = null;
    private PartnerInfoAccessor.PartnerInfoDatabaseOpenHelper mPartnerInfoDatabaseOpenHelper;
    private DiskLruCache mDiskLruCache = null;
    private static volatile PartnerInfoAccessor sInstance = null;

    /**
     * Creates the table on first open and rebuilds it on version upgrades, so the accessor never
     * migrates rows.
     */
    public static class PartnerInfoDatabaseOpenHelper extends SQLiteOpenHelper {
        private void createTable(SQLiteDatabase sqLiteDatabase) {
            try {
                sqLiteDatabase.execSQL(XorStringDecoder.decode(5, ""));
            } catch (PartnerInfoAccessor$Exception e) {
            }

        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            this.createTable(sqLiteDatabase);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // DBバージョンチェック
            if (oldVersion < DB_VERSION) {
                // Runs a statement before createTable for any older version, e.g. going from 4 to
                // 5 runs both; stored rows are not carried over by any code here.
                sqLiteDatabase.execSQL(XorStringDecoder.decode(82, ""));
                this.createTable(sqLiteDatabase);
            }
        }

        private PartnerInfoDatabaseOpenHelper(Context context, String name) {
            super(context, name, null, DB_VERSION);
        }
    }

    /**
     * The root directory under the app's files dir. Every timestamped cache directory is built
     * from this path, and the same root is scanned for the latest directory and for expired ones.
     */
    private static String createCacheRootDirectoryPath(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getFilesDir().toString());
        stringBuilder.append("");
        return FirebasePerfTransportHelper.buildString(-44, "", stringBuilder);
    }

    /**
     * Appends the timestamp to the root-based path, so each cache directory name carries a
     * millisecond value that openDiskLruCache sets to creation time plus EXPIRATION.
     */
    private static String createCacheDirectoryPath(Context context, long timestamp) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(PartnerInfoAccessor.createCacheRootDirectoryPath(context));
        stringBuilder.append("");
        stringBuilder.append(timestamp);
        return stringBuilder.toString();
    }

    /**
     * Read-only snapshot returned by getPartnerInfo; only the outer class can build one. Kana and
     * overview, which appendPartnerInfo can store, have no slot here.
     */
    public static class PartnerInfo {
        private String mId = null;
        private String mIconUrl = null;
        private String mTalkScenarioId = null;
        private String mTalkText = null;
        private String mWordFirst = null;
        private ArrayList<LeftMenuListRequestResponse.InputList> mInputList = null;
        private Bitmap mIcon = null;
        private String mName = null;
        public String getName() {
            return mName;
        }
        public String getId() {
            return mId;
        }

        public String getTalkScenarioId() {
            return mTalkScenarioId;
        }

        public String getTalkText() {
            return mTalkText;
        }

        public String getWordFirst() {
            return mWordFirst;
        }
        public ArrayList<LeftMenuListRequestResponse.InputList> getInputList() {
            return mInputList;
        }
        public Bitmap getIcon() { return mIcon; }

        private PartnerInfo(String id, String iconUrl, Bitmap icon, String talkScenarioId, String talkText, String wordFirst, String aInputList, String mName) {
            mId = id;
            mIconUrl = iconUrl;
            mIcon = icon;
            mTalkScenarioId = talkScenarioId;
            mTalkText = talkText;
            mWordFirst = wordFirst;
            // Gson parses the stored JSON back into the list that appendPartnerInfo serialized; a
            // null column value gives a null list.
            mInputList = new Gson().fromJson(aInputList,
                    new TypeToken<ArrayList<LeftMenuListRequestResponse.InputList>>() {}.getType());
            this.mName = mName;
        }
    }

    /**
     * Runs a fixed statement on the writable database and then prunes expired icon cache
     * directories. A cache that pruning closes is dropped, and a later icon access opens it again.
     */
    public synchronized void deletePartnerInfoDb() {
        SQLiteDatabase db = null;

        db = mPartnerInfoDatabaseOpenHelper.getWritableDatabase();
        if (db != null) {
            db.execSQL(XorStringDecoder.decode(6, ""));
            db.close();
        }

        // キャッシュのクリーニング
        removeExpiredCaches();
    }

    /**
     * Upserts one record keyed by id. Nothing is stored when the icon or id is null or the icon
     * cannot be cached, so any row this method writes has had its icon cached at write time.
     */
    public synchronized void appendPartnerInfo(String id, String iconUrl, Bitmap icon, String talkScenarioId, String talkText, String wordFirst, ArrayList<LeftMenuListRequestResponse.InputList> aInputList, String name, String kana, String overview) {
        if (icon == null)
            return;
        if (id == null)
            return;
        if (saveIcon(mContext, iconUrl, icon) == false)
            return;

        SQLiteDatabase db = mPartnerInfoDatabaseOpenHelper.getWritableDatabase();
        if (db != null) {
            final ContentValues values = new ContentValues();

            // Only id is always written; each other column is set only when its argument is
            // non-null, so an update leaves those columns unchanged.
            values.put(TimerTextHelper.decode("", 78), id);
            if (iconUrl != null)
                values.put(TimerTextHelper.decode("", 3), iconUrl);
            if (talkScenarioId != null)
                values.put(TimerTextHelper.decode("", 37), talkScenarioId);
            if (talkText != null)
                values.put(TimerTextHelper.decode("", 162), talkText);
            if (wordFirst != null)
                values.put(TimerTextHelper.decode("", 28), wordFirst);
            if (aInputList != null) {
                // The input list is stored as a JSON string, and PartnerInfo parses it back with
                // Gson.
                String inputList = new Gson().toJson(aInputList);
                values.put(TimerTextHelper.decode("", 77), inputList);
            }
            if (name != null)
                values.put(TimerTextHelper.decode("", 1519), name);
            if (kana != null)
                values.put(TimerTextHelper.decode("", 3), kana);
            if (overview != null)
                values.put(TimerTextHelper.decode("", 95), overview);

            final String where = TimerTextHelper.decode("", 1935);
            final String[] whereArgs = new String[] {
                    id
            };
            // Looks up existing rows with the same id to choose between update and insert; a
            // second call with the same id updates instead of adding a row.
            Cursor cursor = db.query(TimerTextHelper.decode("", -11), null, where, whereArgs, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    db.update(TimerTextHelper.decode("", 2703), values, where, whereArgs);
                } else {
                    db.insert(TimerTextHelper.decode("", 13), null, values);
                }
                cursor.close();
            }
            // Closes the database after each call; the helper reopens it on the next get*Database
            // call.
            db.close();
        }
    }

    /**
     * The first caller's context is the one kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static PartnerInfoAccessor getInstance(Context context) {
        if(sInstance == null) {
            sInstance = new PartnerInfoAccessor(context);
        }
        return sInstance;
    }

    private PartnerInfoAccessor(Context context) {
        // Keeps the application context so the long-lived instance does not hold on to the
        // caller's context.
        mContext = context.getApplicationContext();
        mPartnerInfoDatabaseOpenHelper = new PartnerInfoDatabaseOpenHelper(mContext, XorStringDecoder.decode(1275, ""));
    }

    /**
     * Returns null when no row matches the id or when the icon for the stored URL is no longer in
     * the cache, for example after expired directories were removed.
     */
    public synchronized PartnerInfo getPartnerInfo(String id) {
        PartnerInfo partnerInfo = null;
        SQLiteDatabase db = mPartnerInfoDatabaseOpenHelper.getReadableDatabase();
        if (db != null) {
            final String where = TimerTextHelper.decode("", 483);
            final String[] whereArgs = new String[] {
                    id
            };
            Cursor cursor = db.query(TimerTextHelper.decode("", 220), null, where, whereArgs, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String iconUrl = cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 441)));
                    // The bitmap is loaded from the disk cache, not from the network; only the URL
                    // is stored in the row.
                    Bitmap icon = loadIconInner(mContext, iconUrl);
                    if (icon != null) {
                        // 0:id,1:iconUrl,2:bitmap,3:talkScenarioId,4:talkText,5:wordFirst,6:array,7:name
                        partnerInfo = new PartnerInfo(
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 3))),
                                iconUrl,
                                icon,
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 1239))),
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 107))),
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 173))),
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 4))),
                                cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode("", 22)))
                        );
                    }
                }
                cursor.close();
            }
            db.close();
        }
        return partnerInfo;
    }

    /**
     * Public wrapper around loadIconInner; a PartnerInfoAccessor$Exception from it is swallowed
     * and gives null.
     */
    public synchronized Bitmap loadIcon(String iconUrl) {
        Bitmap icon = null;
        try {
            icon = loadIconInner(mContext, iconUrl);
        } catch (PartnerInfoAccessor$Exception e) {
        }
        return icon;
    }

    @Nullable
    private Bitmap loadIconInner(Context context, String iconUrl) {
        Bitmap icon = null;
        String hash = FileUtils.toHash(iconUrl);
        if (hash == null)
            return null;
        try {
            // open DiskLruCache
            openDiskLruCache(context);
            // load Icon
            if (mDiskLruCache != null) {
                DiskLruCache.Snapshot snapshot = mDiskLruCache.get(hash);
                if (snapshot != null) {
                    icon = BitmapFactory.decodeStream(snapshot.getInputStream(0));
                }
            }
        } catch (IOException e) {
            MascotLog.warning(XorStringDecoder.decode(100, "") + e.getMessage());
        }
        return icon;
    }

    /**
     * Returns true whenever the cache is open and the hash exists, including when an entry is
     * already present; in that case the new bitmap is not written and the first one stored for
     * that URL stays. Returns false on a null hash or bitmap, a cache that fails to open, or an
     * IOException.
     */
    private boolean saveIcon(Context context, String iconUrl, Bitmap bitmap) {
        boolean ret = false;
        String hash = FileUtils.toHash(iconUrl);
        if (hash == null) {
            return ret;
        }
        if (bitmap == null) {
            return ret;
        }
        try {
            // open DiskLruCache
            openDiskLruCache(context);
            // save Icon
            if (mDiskLruCache != null) {
                DiskLruCache.Snapshot snapshot = mDiskLruCache.get(hash);
                if (snapshot == null) {
                    DiskLruCache.Editor editor = mDiskLruCache.edit(hash);
                    OutputStream outputStream = editor.newOutputStream(0);
                    // PNG is lossless, so quality 100 has no effect on the output; index 0 matches
                    // the single value per entry set in openDiskLruCache.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    editor.commit();
                }
                ret = true;
            }
        } catch (IOException e) {
            MascotLog.warning(XorStringDecoder.decode(3, "") + e.getMessage());
        }
        return ret;
    }

    /**
     * Opens the cache once per instance and reuses it until removeExpiredCaches clears the field.
     * It prefers the latest existing directory under the root. Otherwise it creates a new one
     * whose timestamp is now plus EXPIRATION, e.g. now 1,000,000,000,000 gives a suffix of
     * 1,000,604,800,000.
     */
    private void openDiskLruCache(Context context) throws IOException {
        File directory;
        if (mDiskLruCache == null) {
            directory = CacheUtils.getLatestCacheDirectory(PartnerInfoAccessor.createCacheRootDirectoryPath(context));
            if (directory == null) {
                long timestamp = System.currentTimeMillis() + EXPIRATION;
                directory = new File(PartnerInfoAccessor.createCacheDirectoryPath(context, timestamp));
            }
            // App version 0 and one value per entry; the single value is why reads and writes use
            // index 0.
            mDiskLruCache = DiskLruCache.open(directory, 0, 1, DISK_CACHE_SIZE);
        }
    }

    /**
     * When CacheUtils reports that caches were removed and the open cache is now closed, the field
     * is reset. The next openDiskLruCache then picks or creates a directory instead of using a
     * closed cache.
     */
    private void removeExpiredCaches() {
        if(CacheUtils.removeExpiredCaches(mDiskLruCache, createCacheRootDirectoryPath(mContext), EXPIRATION)) {
            if(mDiskLruCache != null && mDiskLruCache.isClosed()) {
                mDiskLruCache = null;
            }
        }
    }
}
