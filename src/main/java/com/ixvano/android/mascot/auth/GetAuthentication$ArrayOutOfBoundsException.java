/*
 * An unchecked exception class with no members of its own.
 */
package com.ixvano.android.mascot.auth;

public class GetAuthentication$ArrayOutOfBoundsException extends RuntimeException {
}
