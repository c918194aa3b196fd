/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui.card;

public class GroupCardManager$ParseException extends RuntimeException {
}
