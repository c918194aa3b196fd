/*
 * An unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.chara.download;

public class PreInUpdateCheckResultData$NullPointerException extends RuntimeException {
}
