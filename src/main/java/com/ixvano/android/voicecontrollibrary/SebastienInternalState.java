package com.ixvano.android.voicecontrollibrary;

/**
 * State of the Speak client behind SebastienWrapper: UNINITIALIZED before the client exists, then the client's
 * own states (Speak.getInternalState: 0 idle, 1 starting, 2 running, 3 stopping).
 */
public enum SebastienInternalState {
    UNINITIALIZED(-1),
    IDLE(0),
    STARTING(1),
    RUNNING(2),
    STOPPING(3);

    private final int value;

    SebastienInternalState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SebastienInternalState fromValue(int value) {
        for (SebastienInternalState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNINITIALIZED;
    }
}
