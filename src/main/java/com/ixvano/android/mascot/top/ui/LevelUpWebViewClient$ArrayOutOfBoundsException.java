/*
 * An unchecked exception type with no fields, constructors or methods.
 */
package com.ixvano.android.mascot.top.ui;

public class LevelUpWebViewClient$ArrayOutOfBoundsException extends RuntimeException {
}
