/*
 * Empty unchecked exception that can be thrown without a throws clause.
 */
package com.ixvano.android.mascot.home.ui.view.card;

public class FooterCardViewException extends RuntimeException {
}
