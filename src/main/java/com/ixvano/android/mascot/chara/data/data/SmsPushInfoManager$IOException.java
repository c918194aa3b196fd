/*
 * Unchecked exception with no constructors or fields beyond those RuntimeException already gives
 * it.
 */
package com.ixvano.android.mascot.chara.data.data;

public class SmsPushInfoManager$IOException extends RuntimeException {
}
