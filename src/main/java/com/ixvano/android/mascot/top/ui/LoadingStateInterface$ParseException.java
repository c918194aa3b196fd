/*
 * Unchecked exception type with no members or added behaviour of its own.
 */
package com.ixvano.android.mascot.top.ui;

public class LoadingStateInterface$ParseException extends RuntimeException {}
