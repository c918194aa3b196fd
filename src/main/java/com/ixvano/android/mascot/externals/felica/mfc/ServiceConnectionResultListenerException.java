/*
 * Unchecked exception with no fields, thrown without any throws declaration.
 */
package com.ixvano.android.mascot.externals.felica.mfc;

public class ServiceConnectionResultListenerException extends RuntimeException {
}
