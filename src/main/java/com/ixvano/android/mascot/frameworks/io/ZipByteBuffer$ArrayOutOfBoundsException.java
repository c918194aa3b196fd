/*
 * Declares an unchecked exception type that has no members of its own.
 */
package com.ixvano.android.mascot.frameworks.io;

public class ZipByteBuffer$ArrayOutOfBoundsException extends RuntimeException {
}
