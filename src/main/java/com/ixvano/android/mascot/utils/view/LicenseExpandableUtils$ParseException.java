/*
 * Unchecked exception with no members, caught and silently dropped by the link click handler
 * below.
 */
package com.ixvano.android.mascot.utils.view;

public class LicenseExpandableUtils$ParseException extends RuntimeException {
}
