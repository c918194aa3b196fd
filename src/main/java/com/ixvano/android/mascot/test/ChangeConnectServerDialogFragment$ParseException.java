/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.test;

public class ChangeConnectServerDialogFragment$ParseException extends RuntimeException {}
