/*
 * Unchecked exception with an empty body, identified only by its type.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ButtonViewParameterArrayOutOfBoundsException
        extends RuntimeException {
}
