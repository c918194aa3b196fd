/*
 * Declares an unchecked exception with no members of its own.
 */
package com.ixvano.android.mascot.utils.view;

public class ScrollableExpandableListView$IOException extends RuntimeException{
}
