/*
 * Unchecked exception type with no members, extending RuntimeException.
 */
package com.ixvano.android.mascot.aom.services;

public class UsageAccessNotification$NullPointerException extends RuntimeException {

}
