/*
 * Unchecked exception with only the implicit no-argument constructor, so it can be thrown without
 * a throws clause.
 */
package com.ixvano.android.mascot.utils.authentication;

public class AuthenticationException extends RuntimeException {
}
