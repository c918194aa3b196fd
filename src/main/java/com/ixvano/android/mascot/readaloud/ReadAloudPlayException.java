/*
 * Unchecked exception type that ReadAloudPlayManager catches in order to refuse a conflict or
 * return quietly.
 */
package com.ixvano.android.mascot.readaloud;

public class ReadAloudPlayException extends RuntimeException {
}
