/*
 * Unchecked exception with no message or fields, caught by Randoms.randomFloat.
 */
package fasttext.util;

public class RandomsException extends RuntimeException {
}
