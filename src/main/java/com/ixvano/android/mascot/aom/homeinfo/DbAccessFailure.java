/*
 * Unchecked exception type, caught in AbsTrustedHomeDbAccess unregistration and its static
 * initializer.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class DbAccessFailure extends RuntimeException {}
