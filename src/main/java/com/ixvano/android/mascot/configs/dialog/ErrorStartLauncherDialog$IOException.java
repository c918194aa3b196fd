/*
 * Bare unchecked exception in the dialog package, unrelated to java.io.IOException.
 */
package com.ixvano.android.mascot.configs.dialog;

public class ErrorStartLauncherDialog$IOException extends RuntimeException {
}
