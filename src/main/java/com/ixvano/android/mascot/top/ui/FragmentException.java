/*
 * An unchecked exception type; it adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class FragmentException extends RuntimeException {
}
