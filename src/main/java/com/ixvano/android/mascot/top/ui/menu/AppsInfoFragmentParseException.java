package com.ixvano.android.mascot.top.ui.menu;

/**
 * Unchecked exception with no members, only RuntimeException's implicit no-argument constructor.
 */
public class AppsInfoFragmentParseException extends RuntimeException {
}
