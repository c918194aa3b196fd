/*
 * Unchecked exception with no added fields or constructors, so it needs no throws clause.
 */
package com.ixvano.android.mascot.utils.view;

public class LicenseExpandableCheckboxAdapter$ParseException extends RuntimeException {
}
