/*
 * Declares an unchecked exception type with no fields, constructors or methods.
 */
package com.ixvano.android.mascot.top.ui.card;

public class CardFocusLogException extends RuntimeException {
}
