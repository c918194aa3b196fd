package com.ixvano.android.mascot.home.widget;

/**
 * Class : MinusOneWidgetAddArrayOutOfBoundsException.
 */
public class MinusOneWidgetAddArrayOutOfBoundsException extends RuntimeException {
}
