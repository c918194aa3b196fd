/*
 * Unchecked exception with no added state; the license screen's back handling catches and discards
 * it.
 */
package com.ixvano.android.mascot.top.ui.menu;

public class BackNavigationException extends RuntimeException {
}
