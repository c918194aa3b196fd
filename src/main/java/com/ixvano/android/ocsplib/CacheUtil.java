/*
 * Caches OCSP certificate-status results as empty files in one directory, keeping all data in each
 * name as key_status_thisUpdate_expiry.ocsp, so lookups only list and parse names. init must set
 * the directory first. generateCacheKey derives the key from a certificate; createCache writes an
 * entry after deleting the key's older ones and trims the directory past 100 cache files.
 * verifyCertFromCache reads the status back and deletes expired entries. A lookup resets the
 * file's lastModified, the age shrinkCache sorts by, so used entries survive trimming.
 * createCache, deleteCache and verifyCertFromCache share one static lock.
 */
package com.ixvano.android.ocsplib;

import org.bouncycastle.util.encoders.Hex;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * OCSPのレスポンスキャッシュを管理するクラスです。
 */
class CacheUtil {

    /**
     * キャッシュファイル数の閾値。<br>
     * 本値を超えた場合、キャッシュファイルの削除を行う。
     */
    private static final int CACHE_CLEANUP_THRESHOLD = 100;

    /**
     * キャッシュファイル削除後に残すキャッシュファイル数
     */
    private static final int CACHE_CLEANUP_COUNT = 50;

    private static final String CACHE_FILE_EXTENSION = ".ocsp";

    /**
     * キャッシュ情報区切り文字
     */
    private static final String CACHE_INFO_DELIMITER = "_";

    /** キャッシュ情報分割用の正規表現 */
    private static final String CACHE_INFO_SPLITTER_REGEX = Pattern.quote(CACHE_INFO_DELIMITER) + "|" + Pattern.quote(CACHE_FILE_EXTENSION);

    /**
     * The key itself contains one delimiter (digest_serial), so splitting a name such as
     * d1_2a_0_1000_5000.ocsp on "_" or ".ocsp" gives [d1, 2a, 0, 1000, 5000] and the fields start
     * at index 2; String.split drops the trailing empty piece.
     */
    private static final int CACHE_INFO_POSITION_STATUS = 2;

    private static final int CACHE_INFO_POSITION_THIS_UPDATE = 3;

    /**
     * Index 4 holds the expiry written by createCache, the earlier of nextUpdate and now plus
     * MAX_CACHE_EXPIRE_PERIOD, not necessarily the response's nextUpdate.
     */
    private static final int CACHE_INFO_POSITION_NEXT_UPDATE = 4;

    /**
     * 現在時刻からキャッシュを有効とする最大の期間。<br>
     * （ミリ秒）
     */
    private static final int MAX_CACHE_EXPIRE_PERIOD = 1000 * 60 * 60 * 24 * 7;

    /** キャッシュステータス（正常） */
    static final int CACHE_STATUS_GOOD = 0;

    /** キャッシュステータス（証明書に異常あり） */
    static final int CACHE_STATUS_REVOKED = 1;

    /** キャッシュステータス（キャッシュなし） */
    static final int CACHE_STATUS_NONE = 2;

    /** 複数スレッドでキャッシュにアクセスする際の排他制御用ロックオブジェクト */
    private static final Object sLockFileAccess = new Object();

    /** OCSPレスポンスのキャッシュを格納するディレクトリ */
    private static File sCacheDir = null;

    /**
     * ライブラリがキャッシュ処理のための初期化がされているかを返します。
     * @return ライブラリが初期化されていれば{@code true}
     */
    public static boolean isInitialized() {
        // Returns false until init is given a directory that exists; init does not create it.
        return (sCacheDir != null && sCacheDir.exists());
    }

    /**
     * キャッシュ保存先ディレクトリを指定したキャッシュ処理のための初期化処理を行います。
     *
     * @param cacheDir キャッシュ保存先ディレクトリ
     */
    public static void init(File cacheDir) {
        // Only stores the reference, without taking the lock or creating the directory; every
        // other method lists files in it, so it must be set first.
        sCacheDir = cacheDir;
    }

    /**
     * 証明書検証結果のキャッシュファイルの作成を行います。
     *
     * @param cacheKey 処理対象の証明書から生成されたキャッシュ特定キー
     * @param status 証明書検証結果
     * @param thisUpdate OCSP Responseに含まれる thisUpdateの値
     * @param nextUpdate OCSP Responseに含まれる nextUpdateの値
     * @see #CACHE_STATUS_GOOD
     * @see #CACHE_STATUS_REVOKED
     */
    public static void createCache(String cacheKey, int status, Date thisUpdate, Date nextUpdate) {

        if (cacheKey == null) {
            LogUtil.d("Cachekey is null. No cache file created.");
            return;
        }

        // No entry is made when now is before thisUpdate or after nextUpdate; thisUpdate must be
        // non-null because getTime is called on it.
        final long now = System.currentTimeMillis();

        // 現在時刻がthisUpdateからnextUpdateまでの範囲外の場合はキャッシュを作成しない
        if (now < thisUpdate.getTime() || (nextUpdate != null && now > nextUpdate.getTime())) {
            LogUtil.d("Current time is out of range of validation period. No cache file created.");
            return;
        }

        /**
         * ライブラリ独自が設定した有効期限と、nextUpdateを比較し後者の方が期限が長い場合
         * キャッシュ情報に設定するexpire期限はライブラリ独自が設定した有効期限とする。
         */
        long expireDate = now + MAX_CACHE_EXPIRE_PERIOD;

        /**
         * キャッシュファイル名は
         * 「cacheKey_status_thisUpdate_nextUpdate.ocsp」の形式とする。<br>
         */
        StringBuilder cacheFileName = new StringBuilder();
        cacheFileName.append(cacheKey);
        cacheFileName.append(CACHE_INFO_DELIMITER);
        cacheFileName.append(String.valueOf(status));
        cacheFileName.append(CACHE_INFO_DELIMITER);
        cacheFileName.append(String.valueOf(thisUpdate.getTime()));
        cacheFileName.append(CACHE_INFO_DELIMITER);

        // A response without nextUpdate is never cached, even though the range check above
        // accepted it.
        if (nextUpdate == null) {
            LogUtil.d("nextUpdate not set. No cache file created.");
            return;
        }

        // 有効期間設定値がnextUpdateよりも早い日時になっている場合、有効期間設定値を、それ以外ならnextUpdateをキャッシュ情報に設定する
        if (expireDate < nextUpdate.getTime()) {
            // The stored expiry is the earlier of the two: with now at 0 and nextUpdate at
            // 864000000 ms (10 days) the name ends in 604800000, while with nextUpdate at
            // 172800000 it ends in 172800000.
            cacheFileName.append(String.valueOf(expireDate));
        } else {
            cacheFileName.append(String.valueOf(nextUpdate.getTime()));
        }
        cacheFileName.append(CACHE_FILE_EXTENSION);

        LogUtil.d("Cache file name : " + cacheFileName.toString());

        synchronized(sLockFileAccess) {

            // Removing the key's existing entries first normally leaves one file per key. The
            // deletion, creation and trim all run under the lock, so a lookup never sees them half
            // done.
            deleteCacheByKey(cacheKey);

            /*
             * 古いキャッシュを削除して新しいキャッシュファイルを作成する。
             */
            try {
                // A null directory raises NullPointerException here, which is caught and logged
                // like an I/O failure.
                File cacheFile = new File(sCacheDir.getPath() + "/" + cacheFileName.toString());
                cacheFile.createNewFile();
                LogUtil.d("Cache file created. " + cacheFileName);
            } catch (IOException | NullPointerException e) {
                /*
                 * キャッシュファイル作成に失敗しても処理は継続する。
                 */
                LogUtil.d("Failed to create cache file. " + e.getMessage());
            }

            shrinkCache();

        }

    }

    /**
     * キャッシュファイル数が閾値を超えた場合、最近更新・利用されていないキャッシュファイルを削除します。<br>
     * CacheUtil#CACHE_CLEANUP_COUNT件のキャッシュファイルを残します。
     */
    private static void shrinkCache() {

        // Called only from createCache with the lock held. Only .ocsp files are counted or
        // deleted; a null listing (not a directory, or an I/O error) skips trimming.
        File[] files = sCacheDir.listFiles(FILENAME_FILTER_ALL);

        if (files == null) {
            return;
        }

        if (files.length <= CACHE_CLEANUP_THRESHOLD) {
            return;
        } else {
            LogUtil.d("The number of cache files exceeded a threshold.");
            List<File> list = Arrays.asList(files);
            // Sorting newest lastModified first and deleting from index 50 on keeps the 50 most
            // recently created or looked-up files: with 101 files, 51 are deleted. Arrays.asList
            // is backed by the array, so sorting the list sorts it in place.
            Collections.sort(list, new NewerFileComparator());
            for (int i = CACHE_CLEANUP_COUNT;i < list.size();i++) {
                LogUtil.d("Delete cache file. " + list.get(i).getName());
                list.get(i).delete();
            }
        }

    }

    /**
     * 全てのキャッシュファイルを削除します。
     */
    public static void deleteCache() {

        synchronized(sLockFileAccess) {

            // Only .ocsp files are removed; a null listing returns without deleting anything.
            File[] files = sCacheDir.listFiles(FILENAME_FILTER_ALL);

            if (files == null) {
                return;
            }

            for (File file : files) {
                LogUtil.d("Delete cache file. " + file.getName());
                file.delete();
            }

        }

    }

    /**
     * 指定したcacheKeyに対応する全てのキャッシュファイルを削除します。<br>
     *
     * @param cacheKey 証明書から生成したキーが渡されることを想定
     */
    private static void deleteCacheByKey(String cacheKey) {

        File[] files = getCacheFilesByKey(cacheKey);

        if (files == null) {
            return;
        }

        for (File file : files) {
            LogUtil.d("Delete cache file. " + file.getName());
            file.delete();
        }

    }

    /**
     * キャッシュから証明書の検証結果を取得します。
     *
     * @param cacheKey 証明書から生成されたキャッシュキーが渡されることを想定
     * @return キャッシュされた証明書検証結果。有効なキャッシュがない場合は{@link #CACHE_STATUS_NONE}
     */
    public static int verifyCertFromCache(String cacheKey) {
        synchronized (sLockFileAccess) {
            File cache = getCacheFile(cacheKey);
            // no cache
            if (cache == null) {
                LogUtil.d("No cache found.");
                return CACHE_STATUS_NONE;
            }
            LogUtil.d("Cache found. " + cache.getName());
            CacheInfo cacheInfo = new CacheInfo(cache.getName());
            long now = System.currentTimeMillis();
            long expire = now;
            // 有効期間外
            if (expire <= (cacheInfo.getThisUpdate()) || expire >= (cacheInfo.getNextUpdate())) {
                // Expired means now is at or before thisUpdate, or at or after the stored expiry:
                // with 1000 and 5000 stored, now 5000 deletes the file and returns
                // CACHE_STATUS_NONE, while now 3000 returns the stored status.
                LogUtil.d("Cache is expired. (delete) " + cache.getName());
                cache.delete();
                return CACHE_STATUS_NONE;
            }
            // Touching the file marks it as recently used, so shrinkCache keeps it.
            cache.setLastModified(now);
            LogUtil.d("Cache is valid. status : " + cacheInfo.getStatus());
            return cacheInfo.getStatus();
        }
    }

    /**
     * 必要最低限のキャッシュ関連情報のみを保持する内部クラス。
     */
    public static class CacheInfo {
        private final int status;

        private final long thisUpdate;

        private final long nextUpdate;

        /**
         * 指定されたキャッシュファイル名からキャッシュ情報を作成します。
         *
         * @param cacheFileName ファイル部分のみのキャッシュファイル名（パス無し、拡張子あり）
         */
        public CacheInfo(String cacheFileName) {
            // A name with fewer than five pieces or non-numeric fields makes this throw
            // ArrayIndexOutOfBoundsException or NumberFormatException.
            String[] splited = cacheFileName.split(CACHE_INFO_SPLITTER_REGEX);
            this.status = Integer.parseInt(splited[CACHE_INFO_POSITION_STATUS]);
            this.thisUpdate = Long.parseLong(splited[CACHE_INFO_POSITION_THIS_UPDATE]);
            this.nextUpdate = Long.parseLong(splited[CACHE_INFO_POSITION_NEXT_UPDATE]);
        }

        public long getNextUpdate() {
            return nextUpdate;
        }

        public int getStatus() {
            return status;
        }

        public long getThisUpdate() {
            return thisUpdate;
        }
    }

    /** キャッシュファイル有効期限が遅い順の比較実装 */
    public static class LongestLimitFileComparator implements Comparator<File>, Serializable {

        private LongestLimitFileComparator() {
        }

        /**
         * Orders by stored expiry, latest first, so index 0 after sorting stays valid longest.
         * Math.signum on the long difference yields -1, 0 or 1, avoiding the overflow of casting
         * the difference to int. A null file compares as equal.
         */
        @Override
        public int compare(File file1, File file2) {
            if (file1 == null || file2 == null) {
                return 0;
            }
            CacheInfo cache1 = new CacheInfo(file1.getName());
            CacheInfo cache2 = new CacheInfo(file2.getName());
            return (int) Math.signum(cache2.getNextUpdate() - cache1.getNextUpdate());
        }
    }

    /** キャッシュファイルの更新・利用日時が新しい順の比較実装 */
    public static class NewerFileComparator implements Comparator<File>, Serializable {

        private NewerFileComparator() {
        }

        /**
         * Orders by lastModified, newest first, with the same signum step; a null file compares as
         * equal.
         */
        @Override
        public int compare(File file1, File file2) {
            if (file1 == null || file2 == null) {
                return 0;
            }
            return (int) Math.signum(file2.lastModified() - file1.lastModified());
        }
    }

    /**
     * Matching only names ending in .ocsp keeps deleteCache and shrinkCache away from other files
     * in the directory.
     */
    private static final FilenameFilter FILENAME_FILTER_ALL = new  FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
            return name.endsWith(CACHE_FILE_EXTENSION);
        }
    };

    /**
     * 証明書からキャッシュキーを生成します。<br>
     * キャッシュキーは証明書発行者名のSHA-256ダイジェストの16進数表記と、
     * 証明書シリアル番号の16進数表記を連結した文字列です。
     *
     * @param serverCert 判定対象の証明書
     * @return SHA-256形式とした証明書特定文字列。作成できないときはnull
     */
    public static String generateCacheKey(X509Certificate serverCert) {
        // The issuer name from X500Principal.getName() (RFC 2253 form) is UTF-8 encoded and hashed
        // with SHA-256. Hex gives 64 lowercase hex characters, and BigInteger.toString(16) gives
        // the serial without leading zeros, e.g. 42 becomes 2a. Null comes back if SHA-256 or
        // UTF-8 is unavailable.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(serverCert.getIssuerX500Principal().getName().getBytes("UTF-8"));

            // SHA-256によるIssuerダイジェスト
            String digest = Hex.toHexString(messageDigest.digest());

            // 証明書シリアルの16進数表記文字列
            String serial = serverCert.getSerialNumber().toString(16);

            LogUtil.d("CacheKey : " + digest + "_" + serial);

            return digest + "_" + serial;
        } catch (NoSuchAlgorithmException e) {
            LogUtil.d("Internal error : SHA-256 algorithm not found. " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("Internal error : Failed  to UTF-8 encoded. " + e.getMessage());
        }

        return null;
    }

    /**
     * 指定したキャッシュキーに対応するキャッシュファイルを返します。<br>
     * 複数存在する場合は有効期限が最も遅いもの以外を削除します。
     */
    private static File getCacheFile(final String cacheKey) {

        File[] files = getCacheFilesByKey(cacheKey);

        if (files == null) {
            LogUtil.d("Failed to get cache file. Please initialize library again.");
            return null;
        }
        if (files.length == 0) {
            return null;
        } else if (files.length == 1) {
            return files[0];
        } else {
            LogUtil.d("Deprecate cache files found.");
            List<File> list = Arrays.asList(files);
            // With several entries for one key, the one with the latest expiry is returned and the
            // rest deleted, so later lookups find just one.
            Collections.sort(list, new LongestLimitFileComparator());
            for (int i = 1;i < list.size();i++) {
                LogUtil.d("Delete old cache. " + list.get(i).getName());
                list.get(i).delete();
            }
            return list.get(0);
        }

    }

    /**
     * 指定したcacheKeyに対応する全てのキャッシュファイルを返します。<br>
     * ファイル名（指定キーと区切り文字から開始するファイル名）によるフィルターを適用します。<br>
     *
     * @param cacheKey 証明書から生成したキーが渡されることを想定
     * @return キャッシュファイル群
     */
    private static File[] getCacheFilesByKey(final String cacheKey) {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The delimiter after the key stops one serial matching a longer one: since the
                // digest is always 64 characters, key ..._1f does not match files for ..._1f0.
                return name.startsWith(cacheKey + CACHE_INFO_DELIMITER);
            }
        };
        return sCacheDir.listFiles(filter);
    }

    public CacheUtil() {
    }

}
