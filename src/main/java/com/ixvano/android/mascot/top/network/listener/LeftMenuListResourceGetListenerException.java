/*
 * Unchecked exception with no members, named for the left-menu resource listener.
 */
package com.ixvano.android.mascot.top.network.listener;

public class LeftMenuListResourceGetListenerException extends RuntimeException {
}
