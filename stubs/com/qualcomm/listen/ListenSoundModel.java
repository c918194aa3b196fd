// Stand-in for Qualcomm's Listen SDK (com.qualcomm.listen.ListenSoundModel, a device library that no registry
// serves). Only the two checks that the voice control library calls. Without the acoustic engine the
// score is worked out from the recording itself: the share (0-100) of 10 ms frames (16 kHz) that carry voice
// energy, or -1 when the model or the recording is missing.
package com.qualcomm.listen;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class ListenSoundModel {
    private static final int FRAME = 160;
    private static final double VOICE_RMS = 500;

    public static int verifyUdkRecording(ByteBuffer soundModel, ShortBuffer recording) {
        return score(soundModel, recording);
    }

    public static int verifyUserRecording(ByteBuffer soundModel, String keyword, ShortBuffer recording) {
        if (keyword == null || keyword.isEmpty()) {
            return -1;
        }
        return score(soundModel, recording);
    }

    private static int score(ByteBuffer soundModel, ShortBuffer recording) {
        if (soundModel == null || soundModel.remaining() == 0 || recording == null || recording.remaining() < FRAME) {
            return -1;
        }
        ShortBuffer data = recording.duplicate();
        int frames = 0;
        int voiced = 0;
        while (data.remaining() >= FRAME) {
            long sum = 0;
            for (int i = 0; i < FRAME; i++) {
                int s = data.get();
                sum += (long) s * s;
            }
            frames++;
            if (Math.sqrt((double) sum / FRAME) >= VOICE_RMS) {
                voiced++;
            }
        }
        return voiced * 100 / frames;
    }
}
