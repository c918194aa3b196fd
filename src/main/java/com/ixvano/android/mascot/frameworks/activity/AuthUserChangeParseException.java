/*
 * Unchecked exception type with no extra state or constructors.
 */
package com.ixvano.android.mascot.frameworks.activity;

public class AuthUserChangeParseException extends RuntimeException {
}
