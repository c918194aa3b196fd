/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

public class ContentsListRecyclerAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
