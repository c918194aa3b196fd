/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.mascot.auth;

public class UserInformationCallback$ParseException extends RuntimeException {
}
