/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.ixvano.android.mascot.home.ui.view.card;

public class ArrayOutOfBoundsException extends RuntimeException {
}
