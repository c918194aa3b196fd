/*
 * Unchecked exception type that declares no fields, constructors or messages of its own.
 */
package com.ixvano.android.mascot.readaloud;

public class ParseException extends RuntimeException {
}
