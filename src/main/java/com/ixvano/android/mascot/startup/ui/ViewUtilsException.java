package com.ixvano.android.mascot.startup.ui;

/**
 * ViewUtils内で扱う例外
 */
public class ViewUtilsException extends RuntimeException {
}
