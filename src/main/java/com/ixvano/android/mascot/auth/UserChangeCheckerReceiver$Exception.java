/*
 * Unchecked exception with no members, caught and ignored by UserChangeCheckerReceiver.
 */
package com.ixvano.android.mascot.auth;

public class UserChangeCheckerReceiver$Exception extends RuntimeException {
}
