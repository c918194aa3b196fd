/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.frameworks.activity;

public class AppCompatBaseNullPointerException extends RuntimeException {
}
