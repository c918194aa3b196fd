/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class UrlSchemeParser$ArrayOutOfBoundsException extends RuntimeException {
}
