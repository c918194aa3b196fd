/*
 * Unchecked exception with no state beyond RuntimeException's defaults.
 */
package com.ixvano.android.mascot.dream.animation;

public class DreamAnimationController$5$FrameTickException extends RuntimeException {
}
