/*
 * Unchecked exception with no state of its own; it can only be created without a message or cause.
 */
package com.ixvano.android.mascot.chara.data.data;

public class DetailException extends RuntimeException {
}
