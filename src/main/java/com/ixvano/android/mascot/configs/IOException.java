/*
 * Unchecked, and unrelated to java.io.IOException despite the same simple name.
 */
package com.ixvano.android.mascot.configs;

public class IOException extends RuntimeException {
}
