/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.top.ui;

public class TabContentsLayout$IOException extends RuntimeException {
}
