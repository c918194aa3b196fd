package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

/** What happens to the local engine; each State handles these (localsdkwrap/impl/states). */
public enum Event {
    INITIALIZED,
    START,
    STOP,
    CANCEL,
    RESET,
    ADD_RECOGNIZER,
    REMOVE_RECOGNIZER,
    RECORD_STARTED,
    RECORD_STOPPED,
    RECOGNIZE_COMPLETED,
    DISPOSE
}
