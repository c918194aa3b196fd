package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

/** Which part of the local engine reported "completed" (CompletedManager waits for each one it was told of). */
public enum CompletedKind {
    KIND_RECORD_STOPPED,
    KIND_VRVAD,
    KIND_RECOGNIZER_ATSR;

    public boolean isSame(CompletedKind other) {
        return this == other;
    }

    public String getString() {
        return name();
    }
}
