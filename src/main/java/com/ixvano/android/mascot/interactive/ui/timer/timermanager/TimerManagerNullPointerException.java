package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class TimerManagerNullPointerException extends RuntimeException {
}
