package com.ixvano.android.mascot.top.ui.contentslist;

/**
 * Unchecked exception with no members, only RuntimeException's implicit no-argument constructor.
 */
public class ContentsListViewHolder$ArrayOutOfBoundsException extends RuntimeException {
}
