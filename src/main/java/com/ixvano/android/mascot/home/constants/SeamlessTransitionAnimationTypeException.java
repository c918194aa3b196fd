/*
 * Unchecked exception type with no members, thrown without a message or cause.
 */
package com.ixvano.android.mascot.home.constants;

public class SeamlessTransitionAnimationTypeException extends RuntimeException {}
