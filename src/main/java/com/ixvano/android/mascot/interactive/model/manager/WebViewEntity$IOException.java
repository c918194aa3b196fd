/*
 * Unchecked exception with no members, so throwing it needs no throws clause.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public class WebViewEntity$IOException extends RuntimeException {
}
