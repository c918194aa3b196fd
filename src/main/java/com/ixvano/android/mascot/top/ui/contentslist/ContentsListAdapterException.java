/*
 * Unchecked exception that the adapter's accessors catch, answering with 0 or null.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

public class ContentsListAdapterException extends RuntimeException {
}
