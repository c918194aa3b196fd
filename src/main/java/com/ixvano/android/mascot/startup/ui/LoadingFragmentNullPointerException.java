package com.ixvano.android.mascot.startup.ui;

/** Only caught, never thrown. */
public class LoadingFragmentNullPointerException extends RuntimeException {
}
