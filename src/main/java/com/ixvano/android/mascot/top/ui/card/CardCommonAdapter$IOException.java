/*
 * Unchecked exception that CardCommonAdapter catches in a few delegating calls.
 */
package com.ixvano.android.mascot.top.ui.card;

public class CardCommonAdapter$IOException extends RuntimeException {
}
