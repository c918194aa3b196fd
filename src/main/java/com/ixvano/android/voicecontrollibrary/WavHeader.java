package com.ixvano.android.voicecontrollibrary;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 44-byte RIFF/WAVE header put in front of the recorded PCM (16 kHz, 16 bit, mono).
 */
final class WavHeader {

    static final int SAMPLE_RATE = 16000;
    static final int CHANNELS = 1;
    static final int BITS_PER_SAMPLE = 16;

    private WavHeader() {
    }

    /**
     * @param dataSize  byte length of the PCM data
     * @param totalSize byte length of the whole file (header included)
     */
    static byte[] create(long dataSize, long totalSize) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        header.put(new byte[] {'R', 'I', 'F', 'F'});
        header.putInt((int) (totalSize - 8));
        header.put(new byte[] {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) CHANNELS);
        header.putInt(SAMPLE_RATE);
        header.putInt(SAMPLE_RATE * blockAlign);
        header.putShort((short) blockAlign);
        header.putShort((short) BITS_PER_SAMPLE);
        header.put(new byte[] {'d', 'a', 't', 'a'});
        header.putInt((int) dataSize);
        return header.array();
    }
}
