/*
 * Unchecked exception with no members of its own, built only through the implicit constructor.
 */
package com.ixvano.android.mascot.home.widget;

public class MinusOneWidgetCustomizeFragment$ParseException extends RuntimeException {
}
