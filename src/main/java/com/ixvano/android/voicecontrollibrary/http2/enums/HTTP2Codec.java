package com.ixvano.android.voicecontrollibrary.http2.enums;

/**
 * Audio codecs of the speech message; getName() is the name sent to the server, getVoicType() the codec
 * byte of the speech frame (the protocol's numbers were not in the sources: declaration order).
 */
public enum HTTP2Codec {
    opus,
    lpcm,
    speex;

    public String getName() {
        return name();
    }

    public byte getVoicType() {
        return (byte) ordinal();
    }
}
