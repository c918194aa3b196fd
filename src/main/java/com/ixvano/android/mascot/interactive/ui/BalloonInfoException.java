/*
 * Unchecked exception with no fields; BalloonInfo's setters and isInterpretationBalloon catch it.
 */
package com.ixvano.android.mascot.interactive.ui;

public class BalloonInfoException extends RuntimeException {
}
