/*
 * An unchecked exception class with no members of its own.
 */
package com.ixvano.android.mascot.auth;

public class UserChangeChecker$ArrayOutOfBoundsException extends RuntimeException {
}
