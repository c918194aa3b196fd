/*
 * An empty unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.externals.felica;

public class FelicaConstant$NullPointerException extends RuntimeException {

}
