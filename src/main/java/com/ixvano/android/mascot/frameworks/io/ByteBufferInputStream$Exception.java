/*
 * Declares an unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.mascot.frameworks.io;

public class ByteBufferInputStream$Exception extends RuntimeException {
}
