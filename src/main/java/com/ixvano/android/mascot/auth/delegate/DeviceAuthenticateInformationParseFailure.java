/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package com.ixvano.android.mascot.auth.delegate;

public class DeviceAuthenticateInformationParseFailure extends RuntimeException {
}
