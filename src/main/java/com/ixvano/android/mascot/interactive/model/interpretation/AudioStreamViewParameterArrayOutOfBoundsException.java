/*
 * Unchecked exception that declares no fields, constructors or methods.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class AudioStreamViewParameterArrayOutOfBoundsException
        extends RuntimeException {
}
