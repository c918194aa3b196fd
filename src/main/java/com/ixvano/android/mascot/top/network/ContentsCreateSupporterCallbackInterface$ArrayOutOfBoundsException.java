/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.network;

public class ContentsCreateSupporterCallbackInterface$ArrayOutOfBoundsException extends RuntimeException {
}
