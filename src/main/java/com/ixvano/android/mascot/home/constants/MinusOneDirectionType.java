package com.ixvano.android.mascot.home.constants;

/** Side of the home screen that the -1 screen is on. */
public enum MinusOneDirectionType {
    LEFT(0),
    RIGHT(1);

    private final int mCode;

    MinusOneDirectionType(int code) {
        mCode = code;
    }

    /** Code sent to and from the home app. */
    public int code() {
        return mCode;
    }

    /** The type of a code from the home app; LEFT when unknown. */
    public static MinusOneDirectionType fromCode(int code) {
        for (MinusOneDirectionType t : values()) {
            if (t.mCode == code) {
                return t;
            }
        }
        return LEFT;
    }
}
