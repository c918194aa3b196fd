/*
 * Unchecked exception that adds no state to RuntimeException, so it holds no message.
 */
package com.ixvano.android.mascot.chara.data.data;

public class SubMascotData$IOException extends RuntimeException {
}
