/*
 * Declares an unchecked exception subtype with no members of its own.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class GeneralParameterSendMessage$Exception extends RuntimeException {}
