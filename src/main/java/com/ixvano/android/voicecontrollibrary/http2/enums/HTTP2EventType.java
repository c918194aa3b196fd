package com.ixvano.android.voicecontrollibrary.http2.enums;

/** Events of the HTTP/2 recognition session (ServerRecognitionController to its listener). */
public enum HTTP2EventType {
    TERMINAL,
    RECOGNIZE_WAITING_FOR_START,
    CONNECT,
    DISCONNECT,
    RECOGNIZE_DURING,
    FORCING_TERMINAL,
    MIC_GAIN,
    SPEECH_TOOLONG
}
