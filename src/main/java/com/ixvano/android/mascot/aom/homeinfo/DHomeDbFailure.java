/*
 * Unchecked exception type, caught around package-name lookup in DHomeDbAccess.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class DHomeDbFailure extends RuntimeException {}
