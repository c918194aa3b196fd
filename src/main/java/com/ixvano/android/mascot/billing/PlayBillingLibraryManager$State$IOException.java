/*
 * Defines an unchecked exception that callers need not declare, adding no members of its own.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingLibraryManager$State$IOException extends RuntimeException {}
