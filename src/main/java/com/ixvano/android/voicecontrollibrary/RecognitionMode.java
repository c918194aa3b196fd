package com.ixvano.android.voicecontrollibrary;

/** Recognition modes of the library (put into Intents, hence Serializable by being an enum). */
public enum RecognitionMode {
    VOICE_RECOGNITION_MODE,
    SW_ALWAYS_RECOGNITION_MODE,
    HW_ALWAYS_RECOGNITION_MODE,
    RECORD_RECOGNITION_MODE,
    SEND_TEXT_MODE,
    IDLE_MODE
}
