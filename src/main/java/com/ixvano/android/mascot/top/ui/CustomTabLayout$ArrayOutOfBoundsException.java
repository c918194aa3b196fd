/*
 * An unchecked exception type that declares no members of its own.
 */
package com.ixvano.android.mascot.top.ui;

public class CustomTabLayout$ArrayOutOfBoundsException extends RuntimeException {
}
