package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

/**
 * バイト配列ユーティリティ.
 *
 */
public final class Util {

    /** 配列の一部を切り出す.
     * @param buf バッファ
     * @param off オフセット
     * @param len 長さ
     * @return 切り出したバイト配列
     */
    public static byte[] subarray(final byte[] buf, final int off, final int len) {
        MascotLog.enter("GifResolver.subarray");
        // Requires off >= 0 and off + len <= buf.length, or the copy throws. A negative len throws
        // when the array is allocated.
        byte[] result = new byte[len];
        for (int hh = 0; hh < result.length; hh++) {
            result[hh] = buf[off + hh];
        }
        MascotLog.exit("GifResolver.subarray");
        return result;
    }
}
