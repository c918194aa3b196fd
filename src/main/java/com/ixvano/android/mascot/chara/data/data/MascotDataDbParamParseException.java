/*
 * Unchecked exception with nothing beyond RuntimeException: no message, cause or fields of its
 * own.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotDataDbParamParseException extends RuntimeException {
}
