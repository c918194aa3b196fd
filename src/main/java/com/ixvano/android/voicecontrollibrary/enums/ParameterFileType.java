package com.ixvano.android.voicecontrollibrary.enums;

/** Values named by the library code. */
public enum ParameterFileType {
    DEFAULT,
    RECORD_VOLUME
}
