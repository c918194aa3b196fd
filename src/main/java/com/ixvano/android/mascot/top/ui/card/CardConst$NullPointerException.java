/*
 * Unchecked exception type with only the default constructor.
 */
package com.ixvano.android.mascot.top.ui.card;

public class CardConst$NullPointerException extends RuntimeException {
}
