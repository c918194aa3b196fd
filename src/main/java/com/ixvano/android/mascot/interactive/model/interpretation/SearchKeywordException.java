/*
 * Unchecked exception with no members, caught in SearchKeyword.isFirstNameSet.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class SearchKeywordException extends RuntimeException {
}
