package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum RecognitionResultType {
    PROGRESS,
    SENTENCE,
    SENTENCE_END,
    WORD_DETECT,
    PARTIAL_RTF
}
