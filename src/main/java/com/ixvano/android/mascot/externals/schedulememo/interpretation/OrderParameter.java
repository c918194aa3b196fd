/*
 * Base for order commands: every instance has property id COMMAND_ORDER and a command id, which
 * subclasses pass in as one of the five constants below.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

public abstract class OrderParameter extends CommandParameter {

    public static final int SCHEDULE_REGISTRY = 0x01;
    public static final int SCHEDULE_SEARCH = 0x02;
    public static final int SCHEDULEMEMO_STATUS = 0x03;
    public static final int PROFILING_CREATE_DATA = 0x04;
    public static final int PROFILING_SEND = 0x05;

    /**
     * Final and set only in the constructor, so a parameter object's command id never changes.
     */
    private final int mCommandId;

    public OrderParameter(int commandId) {
        super(COMMAND_ORDER);
        mCommandId = commandId;
    }

    public final int getCommandId() {
        return mCommandId;
    }
}
