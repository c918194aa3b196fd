/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.ixvano.android.mascot.aom.provider;

public class AomInfoContentProvider$Exception extends RuntimeException {
}
