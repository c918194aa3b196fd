/*
 * Unchecked exception carrying nothing beyond what RuntimeException has.
 */
package com.ixvano.android.mascot.top.data;

public class CardListRequestResponse$ArrayOutOfBoundsException extends RuntimeException {
}
