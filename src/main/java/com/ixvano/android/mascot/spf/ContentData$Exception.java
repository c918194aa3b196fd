/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.spf;

public class ContentData$Exception extends RuntimeException {
}
