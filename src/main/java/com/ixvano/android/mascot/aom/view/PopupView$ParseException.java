/*
 * An unchecked exception type that declares no members of its own.
 */
package com.ixvano.android.mascot.aom.view;

public class PopupView$ParseException extends RuntimeException {}
