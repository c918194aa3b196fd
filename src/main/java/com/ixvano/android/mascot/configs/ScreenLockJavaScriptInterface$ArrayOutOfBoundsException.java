/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.configs;

public class ScreenLockJavaScriptInterface$ArrayOutOfBoundsException extends RuntimeException {}
