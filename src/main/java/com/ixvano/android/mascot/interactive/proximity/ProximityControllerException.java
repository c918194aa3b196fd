/*
 * Declares an unchecked exception that ProximityController's blank-screen handlers catch and
 * ignore.
 */
package com.ixvano.android.mascot.interactive.proximity;

public class ProximityControllerException extends RuntimeException {
}
