/*
 * Unchecked exception extending RuntimeException that adds no fields, constructors or methods.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

public class OrderInfoException extends RuntimeException {
}
