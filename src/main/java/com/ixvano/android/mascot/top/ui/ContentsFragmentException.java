/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class ContentsFragmentException extends RuntimeException {
}
