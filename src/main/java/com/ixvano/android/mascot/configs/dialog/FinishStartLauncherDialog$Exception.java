/*
 * Empty RuntimeException subclass in the dialog package, with no members.
 */
package com.ixvano.android.mascot.configs.dialog;

public class FinishStartLauncherDialog$Exception extends RuntimeException {
}
