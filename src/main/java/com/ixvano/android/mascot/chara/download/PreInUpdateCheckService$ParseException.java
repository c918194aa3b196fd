/*
 * Unchecked exception type adding no fields or methods.
 */
package com.ixvano.android.mascot.chara.download;

public class PreInUpdateCheckService$ParseException extends RuntimeException {
}
