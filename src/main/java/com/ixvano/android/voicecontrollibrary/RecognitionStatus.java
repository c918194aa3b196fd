package com.ixvano.android.voicecontrollibrary;

/**
 * Outcome of the record mode's last recognition: a keyword was found in it or not.
 */
public enum RecognitionStatus {
    DETECTED,
    NOT_DETECTED
}
