/*
 * Abstract base for command parameters that holds an integer property id set once by the int
 * constructor, which every subclass must call.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

public abstract class CommandParameter {

    public static final int COMMAND_ORDER = 0x00;

    private int mPropertyId;

    private CommandParameter() {
    }

    public CommandParameter(int id) {
        this();
        mPropertyId = id;
    }

    public final int getPropertyId() {
        return mPropertyId;
    }
}
