/*
 * Unchecked exception with no members, named in LevelInfo setter catch clauses.
 */
package com.ixvano.android.mascot.top.network.model;

public class LevelInfoException extends RuntimeException {
}
