/*
 * Unchecked exception with no members, only RuntimeException's implicit no-argument constructor.
 */
package com.ixvano.android.mascot.top.ui.card.view;

public class WalletCardViewNullPointerException extends RuntimeException {
}
