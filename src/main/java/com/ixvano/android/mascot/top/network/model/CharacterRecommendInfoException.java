/*
 * Unchecked exception with no members, named in CharacterRecommendInfo setter catch clauses.
 */
package com.ixvano.android.mascot.top.network.model;

public class CharacterRecommendInfoException extends RuntimeException {
}
