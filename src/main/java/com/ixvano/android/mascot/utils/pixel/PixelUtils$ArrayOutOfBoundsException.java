/*
 * Declares an unchecked exception with no added fields, constructors or methods.
 */
package com.ixvano.android.mascot.utils.pixel;

public class PixelUtils$ArrayOutOfBoundsException extends RuntimeException {
}
