/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.ixvano.android.mascot.readaloud.data;

public class ArrayOutOfBoundsException extends RuntimeException{
}
