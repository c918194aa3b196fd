/*
 * Defines an unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingLibraryManager$ParseException extends RuntimeException {}
