package com.ixvano.android.mascot.startup;

/**
 * The screen that runs the start-up sequence: it is told when a step's stage is done.
 */
public interface StartupSequenceListener {

    /** A step ended; {@code next} is the step to run next (its pre stage). */
    void sequenceCompleted(long id, int prev, int next);

    /** A stage of step {@code prev} ended with {@code exitCode}; the sequence moves to the following stage. */
    void sequenceCompleted(long id, int prev, int next, int exitCode);

    /** The sequence can't go on (the app restarts). */
    void sequenceIncompleted();

    /** The result the screen returns to its caller. */
    void setResultCode(int resultCode);
}
