/*
 * Unchecked exception that adds no members beyond what RuntimeException provides.
 */
package com.ixvano.android.mascot.auth;

public class AuthenticationHttpRequestTaskClientException extends RuntimeException {
}
