/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package com.ixvano.android.mascot.externals.ads;

public class AlloxManagerException extends RuntimeException {
}
