/*
 * Declares an unchecked exception type with no fields, constructors or methods.
 */
package com.ixvano.android.mascot.top.ui;

public class TabContentsFragment$NullPointerException extends RuntimeException {
}
