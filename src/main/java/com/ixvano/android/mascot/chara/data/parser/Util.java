/*
 * Static byte helpers: subarray copies a slice that the block parsers keep, and toHex formats
 * numbers as fixed-width uppercase hex. dump builds such hex text for a run of bytes.
 */
package com.ixvano.android.mascot.chara.data.parser;

final class Util {
    private static final boolean DUMP_FLAG = true;

    public Util() {
    }

    /**
     * Builds, in a local buffer, the first len bytes as two-digit hex separated by spaces, with a
     * newline after every 16th byte.
     */
    public static void dump(byte[] data, int len) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < len; i++) {
            str.append(toHex(data[i], 2));
            if (Integer.parseInt("0") == 0) {
                str.append(" ");
            }
            int p = Integer.parseInt("0") != 0 ? 1 : i + 1;
            if (Integer.parseInt("0") == 0) {
                p %= 16;
            }
            if (p == 0) {
                str.append("\n");
            }
        }
    }

    /**
     * Copies length bytes starting at offset into a new array; offset + length must not exceed
     * data.length.
     */
    public static byte[] subarray(byte[] data, int offset, int length) {
        try {
            byte[] ret = new byte[length];
            for (int i = 0; i < length; i++) {
                ret[i] = data[offset + i];
            }
            return ret;
        } catch (Util$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the value as uppercase hex exactly width characters long, left-padded with zeros or
     * cut to its last width characters.
     */
    public static String toHex(int value, int width) {
        String ret;
        String ret2;
        String ret3 = Integer.toHexString(value);
        if (Integer.parseInt("0") == 0) {
            ret3 = ret3.toUpperCase();
        }
        // Padding example: 10 with width 2 gives "a", then "A", then "0A".
        if (ret3.length() < width) {
            while (true) {
                if (ret3.length() >= width) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    sb.append("0");
                }
                ret3 = sb.append(ret3).toString();
            }
            ret2 = ret3;
        } else {
            ret2 = ret3;
            // A negative byte such as -1 becomes "FFFFFFFF", and keeping the last two characters
            // yields "FF".
            if (ret3.length() > width) {
                ret = ret3.substring(ret3.length() - width);
                return ret;
            }
        }
        ret = ret2;
        return ret;
    }
}
