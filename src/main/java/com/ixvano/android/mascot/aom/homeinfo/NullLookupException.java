/*
 * Unchecked exception with no fields, caught by the lookups in TrustedHomeInformations.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class NullLookupException extends RuntimeException {
}
