/*
 * Unchecked exception with no message or state of its own.
 */
package com.ixvano.android.mascot.interactive.ui;

public class NewsListViewOutOfBoundsException extends RuntimeException {
}
