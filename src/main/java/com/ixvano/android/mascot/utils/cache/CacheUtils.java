/*
 * Finds and prunes cache folders whose names are millisecond numbers. getCacheDirectories lists
 * the children of a path, giving null for a missing path, a non-directory or an empty listing.
 * getLatestCacheDirectory picks the child folder with the largest numeric name.
 * removeExpiredCaches deletes children judged expired, and first closes the given DiskLruCache
 * when it is using one of them, so the folder can be removed.
 */
package com.ixvano.android.mascot.utils.cache;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.cache.DiskLruCache;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * <code>CacheUtils</code>
 * <br>
 * キャッシュに関する ユーティリティクラスです。
 */
public class CacheUtils {

    /** 自クラス名. */
    private static final String CLASS_NAME = "";
    /** デバッグ用. */
    private static final boolean DEBUG = false;

    /**
     * Private, so the class is used only through its static methods.
     */
    private CacheUtils() {

    }

    /**
     * フォルダ内のキャッシュファイル一覧を返却します。
     *
     * @param directoryPath 対象となるキャッシュフォルダパス
     * @return キャッシュファイル一覧
     */
    private static File[] getCacheDirectories(String directoryPath) {

        // Every non-usable case collapses to null, so callers treat null as nothing to do.
        try {
            File parentDirectory = new File(directoryPath);
            if (parentDirectory.exists() && parentDirectory.isDirectory()) {
                // listFiles returns files as well as folders, and null when the path cannot be
                // read.
                File[] directories = parentDirectory.listFiles();
                if (directories == null || directories.length < 1) {
                    return null;
                } else {
                    return directories;
                }
            } else {
                return null;
            }
        } catch (CacheUtils$ArrayOutOfBoundsException e) {
            return null;
        }

    }

    /**
     * 一番新しいキャッシュフォルダを返却します。
     *
     * @param directoryPath キャッシュフォルダパス
     * @return 一番新しいキャッシュフォルダ
     */
    public static File getLatestCacheDirectory(String directoryPath) {

        // キャッシュフォルダ一覧 取得
        File[] directories = getCacheDirectories(directoryPath);
        // No listing means no latest folder.
        if (directories == null) {
            return null;
        }

        // Starting from 0 means only a name that parses to a positive number can win; for children
        // named "100" and "250" the loop keeps "250", and if none qualifies null is returned.
        long createTime = 0;
        File latestDirectory = null;
        for (File directory : directories) {
            // Plain files are skipped here, unlike in removeExpiredCaches.
            if (directory.exists() && directory.isDirectory()) {
                try {
                    // A name that isn't a number throws NumberFormatException and goes to the
                    // handler below instead of changing the current latest.
                    long time = Long.parseLong(directory.getName());
                    // The comparison is strict, so of two names parsing to the same value the
                    // first listed one is kept.
                    if (time > createTime) {
                        createTime = time;
                        latestDirectory = directory;
                    }
                } catch (NumberFormatException e) {
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                    } else {
                        key = -59;
                    }
                    int seed = XorStringDecoder.lastIndexOf();
                    MascotLog.warning(XorStringDecoder.lastIndexOf(key, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 112) : "") + e);
                }
            }
        }

        return latestDirectory;

    }

    /**
     * 古いキャッシュフォルダ・ファイルを削除します。
     *
     * @param cache キャッシュ
     * @param directoryPath 削除対象フォルダパス
     * @param limitTime 削除する期限（ミリ秒）
     * @return 処理結果 true:古いファイルを削除 false:古いファイルを削除しない
     */
    public static boolean removeExpiredCaches(DiskLruCache cache, String directoryPath, long limitTime) {

        // キャッシュフォルダ一覧 取得
        File[] directories = getCacheDirectories(directoryPath);
        // Returns false without touching anything when there is nothing to list.
        if (directories == null) {
            return false;
        }

        // 基準年月日
        long compareDay = System.currentTimeMillis();
        // 現在ロック中のフォルダ名
        long lockDirectoryName = 0;
        // lockDirectoryName stays 0 when no cache or directory is given, and 0 never matches in
        // the loop below.
        if (cache != null && cache.getDirectory() != null) {
            try {
                lockDirectoryName = Long.parseLong(cache.getDirectory().getName()); // DiskLruCacheは現在使用中のキャッシュフォルダはロックされた状態になっている
            } catch (NumberFormatException e) {
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 4;
                }
                String text = seed * factor % seed != 0 ? TimerTextHelper.insert("", 32) : "";
                MascotLog.warning((Integer.parseInt("") == 0 ? TimerTextHelper.insert(text, -75) : text) + e);
            }
        }

        // Becomes true once any entry meets the expiry test, even if its deletion then fails.
        boolean deleteFlg = false;
        for (File directory : directories) {

            if (directory.exists()) {

                // Starts at 0, which is at or below the current time, so an entry whose name is
                // never parsed counts as expired.
                long createDirectoryName = 0;
                try {
                    createDirectoryName = Long.parseLong(directory.getName());
                } catch (NumberFormatException e) {
                    int seed;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        factor = 1;
                    } else {
                        seed = TimerTextHelper.insert();
                        factor = 5;
                    }
                    String text = seed * factor % seed != 0 ? TimerTextHelper.insert("", 101) : "";
                    if (Integer.parseInt("") == 0) {
                        text = TimerTextHelper.insert(text, -59);
                    }
                    MascotLog.warning(text + e);
                }

                // With now = 1000 and limitTime = 500: a name of 900 is removed (not later than
                // now), 1200 is kept (only 200 ahead), and 1600 is removed (600 ahead, beyond the
                // limit).
                if (createDirectoryName <= compareDay || createDirectoryName - compareDay > limitTime) {

                    // 現在使用中のフォルダの場合、lockを解除する
                    if (lockDirectoryName != 0 && lockDirectoryName == createDirectoryName) {
                        try {
                            // A failed close is logged and deletion of the folder is still
                            // attempted.
                            cache.close(); // ファイルをアンロックして、削除対象にする
                        } catch (IOException e) {
                            int seed;
                            int factor;
                            if (Integer.parseInt("") != 0) {
                                seed = 1;
                                factor = 1;
                            } else {
                                seed = TimerTextHelper.insert();
                                factor = 3;
                            }
                            String text = seed * factor % seed == 0 ? "" : XorStringDecoder.lastIndexOf(10, "");
                            if (Integer.parseInt("") == 0) {
                                text = TimerTextHelper.insert(text, -21);
                            }
                            MascotLog.warning(text + e.getMessage());
                        }
                    }

                    // 古いキャッシュのフォルダを削除
                    try {
                        if (directory.isDirectory()) {
                            // Folders are removed recursively with commons-io; plain files go
                            // through File.delete.
                            FileUtils.deleteDirectory(directory);
                        } else {
                            directory.delete();
                        }
                    } catch (IOException | RuntimeException e) {
                        int seed;
                        int factor;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            factor = 1;
                        } else {
                            seed = TimerTextHelper.insert();
                            factor = 5;
                        }
                        String text = seed * factor % seed == 0 ? "" : XorStringDecoder.lastIndexOf(110, "");
                        if (Integer.parseInt("") == 0) {
                            text = TimerTextHelper.insert(text, 2193);
                        }
                        MascotLog.warning(text + e.getMessage());
                    }

                    // Set after the delete attempt whatever its outcome, so the result reports
                    // expiry, not successful removal.
                    deleteFlg = true;
                }
            }

        }

        // True when at least one entry was treated as expired.
        return deleteFlg;

    }

}
