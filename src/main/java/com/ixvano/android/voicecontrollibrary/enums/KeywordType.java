package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum KeywordType {
    UNKNOWN,
    MAGIC_WORD,
    MAGIC_TASK
}
