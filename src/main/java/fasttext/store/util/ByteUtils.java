/*
 * Converts a run of bytes into ints, four bytes per value, with the first byte most significant.
 */
package fasttext.store.util;

public class ByteUtils {
    public static int[] getIntArray(byte[] bytes, int offset, int length) {
        try {
            int[] intArray = new int[length];
            // The array needs at least offset + 4 * length bytes; for example the bytes 00 00 01
            // 02 give 258.
            for (int i = 0; i < length; i++) {
                // big-endian: the first byte is the most significant
                intArray[i] = (bytes[offset + 3] & 0xff) | ((bytes[offset + 2] & 0xff) << 8) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset] & 0xff) << 24);
                offset += 4;
            }
            return intArray;
        } catch (ByteUtilsException e) {
            return null;
        }
    }
}
