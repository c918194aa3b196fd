package com.ixvano.android.mascot.home.widget;

/**
 * Class : CustomizeListException.
 */
public class CustomizeListException extends RuntimeException {
}
