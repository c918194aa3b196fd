package com.ixvano.android.voicecontrollibrary.http2.enums;

/** Kinds of HTTP/2 messages exchanged with the recognition server. */
public enum MessageType {
    CONNECT,
    SPEECH,
    CANCEL,
    MicGain,
    NOTICE,
    RESULT,
    Error,
    UnKnown
}
