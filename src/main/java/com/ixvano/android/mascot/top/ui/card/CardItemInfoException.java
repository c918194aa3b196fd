/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.top.ui.card;

public class CardItemInfoException extends RuntimeException {
}
