package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum CharacterSet {
    SHIFT_JIS,
    UTF8
}
