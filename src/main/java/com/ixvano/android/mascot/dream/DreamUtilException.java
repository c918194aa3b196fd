/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.dream;

public class DreamUtilException extends RuntimeException {
}
