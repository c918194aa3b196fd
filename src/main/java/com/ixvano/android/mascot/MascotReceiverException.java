/*
 * Unchecked exception type with no fields and only the implicit default constructor.
 */
package com.ixvano.android.mascot;

public class MascotReceiverException extends RuntimeException {
}
