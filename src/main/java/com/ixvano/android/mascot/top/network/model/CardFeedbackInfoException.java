package com.ixvano.android.mascot.top.network.model;

/**
 * CardFeedbackInfo内の例外
 */
public class CardFeedbackInfoException extends RuntimeException {
}
