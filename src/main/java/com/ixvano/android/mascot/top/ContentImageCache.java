/*
 * Stores and loads bitmaps keyed by URL in a disk LRU cache under the app's files directory.
 * saveBitmap and loadBitmap turn the URL into a hash key, then lazily open the single DiskLruCache
 * held by the singleton before writing a PNG or decoding a stored entry. An existing cache
 * directory found under the root by CacheUtils is reused; otherwise a new one named with an expiry
 * time is created. removeAllCaches, removeExpiredCaches and removeLegacyVersionCacheDirectory
 * clear disk data, and the first two may drop the open cache so that the next access reopens it.
 */
package com.ixvano.android.mascot.top;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.cache.DiskLruCache;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.cache.CacheUtils;
import com.ixvano.android.mascot.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ContentImageCache {
    private static final String CLASS_NAME         = "";
    private static final boolean DEBUG            = false;
    private static final String DISK_CACHE_OLD_DIR = "top";
    private static final String DISK_CACHE_SUB_DIR = "";
    /**
     * Upper size bound passed to DiskLruCache.open: 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    /**
     * Seven days as 7 × 86,400,000 = 604,800,000 ms, added to the current time to name a new cache
     * directory and passed to CacheUtils when removing expired caches.
     */
    private static final long EXPIRATION     = 7L * DateUtils.DAY_IN_MILLIS; // 7日間

    /**
     * Created on the first getInstance call, which has no locking of its own.
     */
    private static ContentImageCache sInstance;
    /**
     * Opened lazily by openDiskLruCache and set back to null after closing, so the next call
     * reopens it.
     */
    private DiskLruCache mDiskLruCache = null;

    private ContentImageCache() {
    }

    /**
     * Writes only when the key has no entry yet, so an existing image for the same URL is kept
     * rather than replaced. An IOException goes to the caller, while a RuntimeException during
     * compress or commit is logged and the write is dropped.
     */
    private void addBitmapToCache(Context context, String key, Bitmap bitmap) throws IOException {
        if (key == null) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        openDiskLruCache(context);
        if (mDiskLruCache == null) {
            return;
        }
        DiskLruCache.Editor editor;
        if (mDiskLruCache.get(key) == null) {
            try {
                editor = mDiskLruCache.edit(key);
                final OutputStream out = editor.newOutputStream(0);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // commit()の前にストリームを閉じる
                out.close();
                editor.commit();
            } catch (IOException e) {
                throw e;
            } catch (RuntimeException e) {
                MascotLog.warning(XorStringDecoder.decode(3, "") + e.getMessage());
            }
        }
    }

    /**
     * Builds the root path followed by the given time in milliseconds, so an expiry of 604,801,000
     * ends up at the end of the directory name.
     */
    private static String createCacheDirectoryPath(Context context, long time) {
        StringBuilder sb = new StringBuilder();
        sb.append(createCacheRootDirectoryPath(context));
        sb.append("");
        sb.append(time);
        return sb.toString();
    }

    /**
     * A null url gives a null key, which callers treat as a miss on load and a skipped write on
     * save.
     */
    private static String createCacheKey(String url) {
        String key = null;
        if (url != null) {
            try {
                key = FileUtils.toHash(url);
            } catch (ContentImageCache$NullPointerException ignore) {
            }
        }
        return key;
    }

    /**
     * Root under Context.getFilesDir() that holds the timed cache directories; removeAllCaches
     * deletes this whole tree.
     */
    private static String createCacheRootDirectoryPath(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().toString());
        sb.append("");
        return a_2.o(3, "", sb);
    }

    /**
     * Returns null for a null key, a cache that could not be opened, a missing entry, or a
     * RuntimeException while decoding. It reads stream 0, which is the only value in each entry.
     */
    private Bitmap getBitmapFromCache(Context context, String key) throws IOException {
        if (key == null) {
            return null;
        }
        Bitmap bitmap = null;
        openDiskLruCache(context);
        if (mDiskLruCache == null) {
            return null;
        }
        DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
        if (snapshot != null) {
            try {
                bitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
            } catch (RuntimeException e) {
                MascotLog.warning(TimerTextHelper.decode("", 4) + e.getMessage());
            }
        }
        return bitmap;
    }

    public static ContentImageCache getInstance() {
        if (sInstance == null) {
            sInstance = new ContentImageCache();
        }
        return sInstance;
    }

    /**
     * Opens the cache once per instance. A new directory named with now + EXPIRATION is created
     * only when getLatestCacheDirectory returns null. A value count of 1 matches stream index 0,
     * which is used for both reads and writes.
     */
    private void openDiskLruCache(Context context) throws IOException {
        if (mDiskLruCache == null) {
            final File directory;
            final File dir =
                    CacheUtils.getLatestCacheDirectory(createCacheRootDirectoryPath(context));
            if (dir != null) {
                directory = dir;
            } else {
                final long expiration = System.currentTimeMillis() + EXPIRATION;
                directory =
                        new File(createCacheDirectoryPath(context, expiration));
            }
            mDiskLruCache = DiskLruCache.open(directory, 0, 1, DISK_CACHE_SIZE);
        }
    }

    /**
     * Synchronized like the other public cache methods, so lookups do not race with saves or
     * removals on mDiskLruCache. IOExceptions from opening or reading are logged and give null.
     */
    @Nullable
    public synchronized Bitmap loadBitmap(final Context context, final String url) {
        // 戻り値は使用しない
        TimerTextHelper.decode("", 18);
        final String key = createCacheKey(url);
        Bitmap bitmap = null;
        try {
            bitmap = getBitmapFromCache(context, key);
        } catch (IOException e) {
            MascotLog.warning(TimerTextHelper.decode("", 25) + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Closes and forgets the open cache before deleting the root, so no cache object points into
     * deleted files; the next save or load opens a fresh directory. Failures at either step are
     * logged, not thrown.
     */
    public synchronized void removeAllCaches(Context context) {
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.close();
            } catch (IOException e) {
                MascotLog.warning(XorStringDecoder.decode(-107, "") + e.getMessage());
            }
            mDiskLruCache = null;
        }
        try {
            final String path = createCacheRootDirectoryPath(context);
            org.apache.commons.io.FileUtils.deleteDirectory(new File(path));
        } catch (IOException | RuntimeException e) {
            MascotLog.warning(XorStringDecoder.decode(1333, "") + e.getMessage());
        }
    }

    /**
     * CacheUtils receives the live cache and the root path. If it reports a change and left the
     * cache closed, the field is cleared so later calls reopen the cache instead of using a closed
     * one.
     */
    public synchronized void removeExpiredCaches(Context context) {
        final boolean updated = CacheUtils.removeExpiredCaches(mDiskLruCache,
                createCacheRootDirectoryPath(context), EXPIRATION);
        if (updated && mDiskLruCache != null && mDiskLruCache.isClosed()) {
            mDiskLruCache = null;
        }
    }

    /**
     * Unlike the other removal methods, this one is not synchronized and leaves mDiskLruCache
     * untouched. It only deletes a directory under the files directory built from its own name.
     */
    public void removeLegacyVersionCacheDirectory(Context context) {
        try {
            org.apache.commons.io.FileUtils.deleteDirectory(new File(
                    context.getFilesDir().toString() + ""
                            + TimerTextHelper.decode("", 177)));
        } catch (IOException | RuntimeException e) {
            MascotLog.warning(TimerTextHelper.decode("", 585) + e.getMessage());
        }
    }

    /**
     * A null url gives a null key, so nothing is written. IOExceptions from opening or writing are
     * logged.
     */
    public synchronized void saveBitmap(Context context, String url, Bitmap bitmap) {
        // 戻り値は使用しない
        XorStringDecoder.decode(57, "");
        final String key = createCacheKey(url);
        try {
            addBitmapToCache(context, key, bitmap);
        } catch (IOException e) {
            MascotLog.warning(XorStringDecoder.decode(47, "") + e.getMessage());
        }
    }
}
