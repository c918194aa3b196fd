/*
 * Unchecked exception type caught by the hint screen's view and listener code.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

public class HintViewNullPointerException extends RuntimeException {}
