/*
 * Unchecked exception with no members, named in LeftMenuListInfo setter catch clauses.
 */
package com.ixvano.android.mascot.top.network.model;

public class LeftMenuListInfoException extends RuntimeException {
}
