/*
 * Unchecked exception with no members, named for the left-menu list listener.
 */
package com.ixvano.android.mascot.top.network.listener;

public class LeftMenuListGetListenerException extends RuntimeException {
}
