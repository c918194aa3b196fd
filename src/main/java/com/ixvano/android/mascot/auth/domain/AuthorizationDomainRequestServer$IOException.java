/*
 * Unchecked exception type that the request server's catch blocks silently swallow.
 */
package com.ixvano.android.mascot.auth.domain;

public class AuthorizationDomainRequestServer$IOException extends RuntimeException {
}
