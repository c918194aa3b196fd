/*
 * Unchecked exception with no fields or methods of its own.
 */
package com.ixvano.android.mascot.top.network.core;

public class ResourceAcquireException extends RuntimeException {
}
