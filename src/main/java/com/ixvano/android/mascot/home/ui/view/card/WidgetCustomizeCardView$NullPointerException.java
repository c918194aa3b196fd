/*
 * Unchecked exception type caught and ignored in WidgetCustomizeCardView.handleContentsClick.
 */
package com.ixvano.android.mascot.home.ui.view.card;

public class WidgetCustomizeCardView$NullPointerException extends RuntimeException {}
