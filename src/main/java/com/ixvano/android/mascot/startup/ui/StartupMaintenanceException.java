/*
 * Unchecked exception extending RuntimeException, with no fields or constructors of its own.
 */
package com.ixvano.android.mascot.startup.ui;

public class StartupMaintenanceException extends RuntimeException {
}
