package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PhoneHistoryViewParameterException
 *
 */
public class PhoneHistoryViewParameterException extends RuntimeException {

}
