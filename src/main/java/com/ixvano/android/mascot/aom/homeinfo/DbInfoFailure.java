/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class DbInfoFailure extends RuntimeException {}
