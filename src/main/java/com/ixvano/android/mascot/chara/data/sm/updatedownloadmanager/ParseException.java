/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

public class ParseException extends RuntimeException {
}
