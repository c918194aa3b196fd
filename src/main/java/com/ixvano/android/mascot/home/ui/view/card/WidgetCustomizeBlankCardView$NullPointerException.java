/*
 * Unchecked exception type declaring no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.home.ui.view.card;

public class WidgetCustomizeBlankCardView$NullPointerException extends RuntimeException {}
