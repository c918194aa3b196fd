/*
 * Unchecked exception with no members, adding nothing to RuntimeException's behaviour.
 */
package com.ixvano.android.mascot.home.ui;

public class MinusOneStartupScreen$IOException extends RuntimeException {
}
