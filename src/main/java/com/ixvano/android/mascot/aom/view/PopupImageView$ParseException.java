/*
 * Empty unchecked exception that PopupImageView's gesture methods catch.
 */
package com.ixvano.android.mascot.aom.view;

public class PopupImageView$ParseException extends RuntimeException {
}
