/*
 * Declares an unchecked exception type with an empty body and no extra state.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class InputSupportParameter$IOException extends RuntimeException {
}
