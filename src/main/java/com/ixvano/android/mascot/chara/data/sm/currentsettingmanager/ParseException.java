/*
 * Unchecked exception with only the implicit default constructor.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

public class ParseException extends RuntimeException {
}
