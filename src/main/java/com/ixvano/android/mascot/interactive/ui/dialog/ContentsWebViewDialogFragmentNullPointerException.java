package com.ixvano.android.mascot.interactive.ui.dialog;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class ContentsWebViewDialogFragmentNullPointerException extends RuntimeException {
}
