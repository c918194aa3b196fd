/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.network.listener;

public class CardFeedbackGetListenerException extends RuntimeException {

}
