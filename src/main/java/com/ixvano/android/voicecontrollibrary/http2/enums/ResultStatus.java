package com.ixvano.android.voicecontrollibrary.http2.enums;

/**
 * Status of a RESULT message of the recognition server. The numbers of the server's protocol were not in
 * the sources: these are the declaration order, which the local test server uses too.
 */
public enum ResultStatus {
    FinalRecognizeResult,
    EndStoryRecognizeResult,
    MaxSpeechTimeExcessResult,
    ProcessingRecognizeResult,
    RecognizeTimeout,
    RecognizeResultNo;

    public Object getStatus() {
        return ordinal();
    }
}
