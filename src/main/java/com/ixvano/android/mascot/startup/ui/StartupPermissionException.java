/*
 * Unchecked exception type in the startup UI package; it declares no members.
 */
package com.ixvano.android.mascot.startup.ui;

public class StartupPermissionException extends RuntimeException {
}
