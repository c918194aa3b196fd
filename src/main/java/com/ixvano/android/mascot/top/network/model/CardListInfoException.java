/*
 * Unchecked exception with no members, named in CardListInfo setter catch clauses.
 */
package com.ixvano.android.mascot.top.network.model;

public class CardListInfoException extends RuntimeException {
}
