/*
 * Unchecked exception type that declares only the implicit no-argument constructor.
 */
package com.ixvano.android.mascot.startup.network;

public class InformationForRxException extends RuntimeException {
}
