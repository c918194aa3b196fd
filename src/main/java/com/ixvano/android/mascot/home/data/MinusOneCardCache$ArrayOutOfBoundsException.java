/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.home.data;

public class MinusOneCardCache$ArrayOutOfBoundsException extends RuntimeException {
}
