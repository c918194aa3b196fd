/*
 * Runtime exception type declaring no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.home.ui;

public class RequestSystemAlertWindowPermissionActivity$Exception extends RuntimeException {
}
