package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum CommonResultType {
    RECOGNITION_ENGINE_OK,
    RECOGNITION_ENGINE_INVALID_PARAMETER,
    RECOGNITION_ENGINE_INVALID_STATE,
    RECOGNITION_ENGINE_ABNORMALITY
}
