/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.spf;

public class ContentProviderLinkageData$Exception extends RuntimeException {
}
