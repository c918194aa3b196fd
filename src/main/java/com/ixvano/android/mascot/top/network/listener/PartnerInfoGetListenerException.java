/*
 * Unchecked exception with no members, caught in the partner listener's icon lookup.
 */
package com.ixvano.android.mascot.top.network.listener;

public class PartnerInfoGetListenerException extends RuntimeException {
}
