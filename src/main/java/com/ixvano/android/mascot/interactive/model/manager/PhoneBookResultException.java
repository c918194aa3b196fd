/*
 * Unchecked exception with no members of its own, extending RuntimeException.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public class PhoneBookResultException extends RuntimeException {
    //nop
}
