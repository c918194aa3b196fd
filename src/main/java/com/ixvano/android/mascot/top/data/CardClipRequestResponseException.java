/*
 * Unchecked exception with no message or fields of its own.
 */
package com.ixvano.android.mascot.top.data;

public class CardClipRequestResponseException extends RuntimeException {
}
