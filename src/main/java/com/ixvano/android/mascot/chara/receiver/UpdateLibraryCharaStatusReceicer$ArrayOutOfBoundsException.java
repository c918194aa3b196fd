/*
 * Unchecked exception type; it does not extend ArrayIndexOutOfBoundsException.
 */
package com.ixvano.android.mascot.chara.receiver;

public class UpdateLibraryCharaStatusReceicer$ArrayOutOfBoundsException extends RuntimeException {
}
