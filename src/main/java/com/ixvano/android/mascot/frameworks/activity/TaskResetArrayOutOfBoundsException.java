package com.ixvano.android.mascot.frameworks.activity;

/** Only caught, never thrown. */
public class TaskResetArrayOutOfBoundsException extends RuntimeException {
}
