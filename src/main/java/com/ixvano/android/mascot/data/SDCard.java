/*
 * Static helpers for the primary external storage: checking that it is mounted, reading free
 * space, building paths under its root, creating and emptying folders, and rounding a size up to
 * whole storage blocks. Every path is formed as the storage root, a slash and the given name.
 */
package com.ixvano.android.mascot.data;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * SDカードにアクセスためなライブラリ.
 *
 */
public final class SDCard {

    /**
     * SDカードが有効であるか.
     * @return true 有効 false 無効
     */
    public static boolean isValid() {
        String state = Environment.getExternalStorageState();
        // Only a read-write mount matches; the read-only mounted state is a different value and
        // yields false.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 空き容量を返却する.
     * @return byte
     */
    public static long getFreeBytes() {
        String sdcardPath = new File(SDCard.getRootPath()).getAbsolutePath();
        StatFs statFs = new StatFs(sdcardPath);
        Long blocksize = Long.valueOf(statFs.getBlockSize());
        Long availblocks = Long.valueOf(statFs.getAvailableBlocks());
        // Free space is available blocks times block size, computed as long values so large cards
        // do not wrap.
        return availblocks * blocksize;
    }

    /**
     * ルートパスを返却する.
     * @return ルートからのパス.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * ルート直下のファイルを返却する.
     * @param fileName ファイル名
     * @return ファイル
     */
    public static File getFile(final String fileName) {
        return new File(getRootPath() + "/" + fileName);
    }

    /**
     * フォルダを作成する.
     * @param name フォルダ名
     */
    public static void createDirectory(final String name) {
        try {
            // mkdirs also creates any missing parent folders; its false result and any exception
            // are ignored.
            new File(getRootPath() + "/" + name).mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定されたディレクトリ直下のファイルを削除する.
     * @param directory ディレクトリ
     */
    public static void cleanupDirectory(final String directory) {
        try {
            File dir = new File(getRootPath() + "/" + directory);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    try {
                        // Only direct entries are removed, and File.delete fails on a non-empty
                        // subfolder. A failure on one entry is printed, and the loop continues
                        // with the rest.
                        new File(dir, children[i]).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * ファイル容量からブロック分を指定して返す.
     * @param fileSize ファイルサイズ
     * @return ブロック分を指定したファイルサイズ
     */
    public static int getBlockFileSize(final int fileSize) {
        int retValue = 0;
        if (fileSize == 0) {
            // A zero size returns 0 without querying the file system.
            return 0;
        } else {
            String sdcardPath = new File(SDCard.getRootPath()).getAbsolutePath();
            StatFs statFs = new StatFs(sdcardPath);
            int blockSize = statFs.getBlockSize();
            // Rounds up to whole blocks. With a 4096-byte block, 5000 gives 1 full block plus 1
            // for the remainder of 904, so 8192. A size of 8192 is exactly 2 blocks, so it stays
            // 8192.
            int allocateBlocks = (fileSize / blockSize) + ((fileSize % blockSize == 0) ? 0 : 1);
            retValue = blockSize * allocateBlocks;
        }
        return retValue;
    }

} // end SDCard.java
