/*
 * Unchecked exception with no members of its own, relying only on RuntimeException's default
 * constructor.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

public class ParseException extends RuntimeException {
}
