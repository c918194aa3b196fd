/*
 * Unchecked exception type; it does not extend ArrayIndexOutOfBoundsException.
 */
package com.ixvano.android.mascot.chara.utils;

public class CharaUtils$ArrayOutOfBoundsException extends RuntimeException {
}
