/*
 * Unchecked exception that adds nothing to RuntimeException, so instances carry no message or
 * fields.
 */
package com.ixvano.android.mascot.chara.data.data;

public class SDContentData$IOException extends RuntimeException {
}
