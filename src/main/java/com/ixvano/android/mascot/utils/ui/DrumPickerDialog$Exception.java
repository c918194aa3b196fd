/*
 * An unchecked exception type that adds no fields, constructors or behaviour.
 */
package com.ixvano.android.mascot.utils.ui;

public class DrumPickerDialog$Exception extends RuntimeException {
}
