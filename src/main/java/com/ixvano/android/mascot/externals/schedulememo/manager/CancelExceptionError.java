package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * This is a dummy exception.<br>
 */
@SuppressWarnings("serial")
public class CancelExceptionError extends java.lang.RuntimeException {
}
