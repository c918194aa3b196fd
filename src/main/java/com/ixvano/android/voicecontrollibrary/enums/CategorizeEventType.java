package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum CategorizeEventType {
    NOTIFY_CATEGORIZE_COMPLETE
}
