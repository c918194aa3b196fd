package com.ixvano.android.mascot.startup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The steps (sequence ids) that one start-up mode runs, in order, and that mode.
 */
public class StartupSequenceChain {

    private final List<Integer> mSequences = new ArrayList<>();
    private int mMode = StartupControllerFactory.STARTUP_MODE_NONE;

    public StartupSequenceChain add(int sequence) {
        if (!mSequences.contains(sequence)) {
            mSequences.add(sequence);
        }
        return this;
    }

    /** True when the step runs in this mode. */
    public boolean isExecSequence(int sequence) {
        return mSequences.contains(sequence);
    }

    public List<Integer> getSequences() {
        return Collections.unmodifiableList(mSequences);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }
}
