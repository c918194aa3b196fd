/*
 * Unchecked exception with no message or fields, caught by ByteUtils.getIntArray.
 */
package fasttext.store.util;

public class ByteUtilsException extends RuntimeException {
}
