/*
 * An unchecked exception with no fields, constructors or message of its own.
 */
package com.ixvano.android.mascot.auth.daccount;

public class DocomoAccountInfoNullPointerException extends RuntimeException {}
