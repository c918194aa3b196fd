/*
 * Unchecked runtime exception carrying no message and no extra fields.
 */
package com.ixvano.android.mascot.top.data;

public class CardFeedbackRequestResponseException extends RuntimeException {
}
