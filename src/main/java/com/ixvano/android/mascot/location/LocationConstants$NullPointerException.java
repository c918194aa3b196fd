/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.location;

public class LocationConstants$NullPointerException extends RuntimeException {}
