/*
 * Unchecked exception in the dialog package; its body declares nothing.
 */
package com.ixvano.android.mascot.configs.dialog;

public class DisconnectStartLauncherDialog$IOException extends RuntimeException {
}
