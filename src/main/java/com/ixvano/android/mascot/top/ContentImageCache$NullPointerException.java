/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.top;

public class ContentImageCache$NullPointerException extends RuntimeException {
}
