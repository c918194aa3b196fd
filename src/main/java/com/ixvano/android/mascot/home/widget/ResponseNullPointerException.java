package com.ixvano.android.mascot.home.widget;

/**
 * Class : ResponseNullPointerException.
 */
public class ResponseNullPointerException extends RuntimeException{
}
