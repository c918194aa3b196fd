/*
 * Empty RuntimeException subclass; only the implicit no-argument constructor exists.
 */
package com.ixvano.android.mascot.home.ui;

public class SystemAlertWindowPermissionFragment$ParseException extends RuntimeException {
}
