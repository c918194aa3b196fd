/*
 * Declares no members; it behaves like a plain RuntimeException apart from its type.
 */
package com.ixvano.android.mascot.configs;

public class ReadAloudSampleIconException extends RuntimeException {
}
