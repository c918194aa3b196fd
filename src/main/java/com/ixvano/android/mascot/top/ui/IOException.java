/*
 * An unchecked exception type with no members; it extends RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class IOException extends RuntimeException {
}
