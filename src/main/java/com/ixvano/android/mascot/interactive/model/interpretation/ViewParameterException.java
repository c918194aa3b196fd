/*
 * Unchecked exception with no members, caught in ViewParameter.setStatus.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class ViewParameterException extends RuntimeException {
}
