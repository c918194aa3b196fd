/*
 * Unchecked exception with no members of its own; isValidRPCookie catches it and leaves its result
 * false.
 */
package com.ixvano.android.mascot.auth;

public class AuthenticationCookieStoreException extends RuntimeException {
}
