/*
 * Turns off the activity's open transition by passing zero as the override type and as both
 * animation resources.
 */
package com.ixvano.android.mascot.readaloud;

public final class ReadAloudGuideTransition {

    public static void disableActivityTransition(ReadAloudGuideActivity readAloudGuideActivity) {
        readAloudGuideActivity.overrideActivityTransition(0, 0, 0);
    }
}
