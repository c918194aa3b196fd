/*
 * Unchecked exception that adds no state or constructors to RuntimeException, so it has no
 * message.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

public class GettingListException extends RuntimeException {
}
