/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class NonTabContentsLayout$ArrayOutOfBoundsException extends RuntimeException {
}
