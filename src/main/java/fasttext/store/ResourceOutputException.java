/*
 * Unchecked exception type with no fields or constructors of its own, so it carries no message.
 */
package fasttext.store;

public class ResourceOutputException extends RuntimeException {
}
