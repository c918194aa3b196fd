/*
 * Unchecked exception type with no fields, message or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class ArrayOutOfBoundsException extends RuntimeException {
}
