/*
 * Unchecked exception with no members, named for the card list listener.
 */
package com.ixvano.android.mascot.top.network.listener;

public class OneCardListGetListenerException extends RuntimeException {
}
