/*
 * Unchecked exception with no members, caught around string decoding and status-table setup.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

public class DecodeException extends RuntimeException {
}
