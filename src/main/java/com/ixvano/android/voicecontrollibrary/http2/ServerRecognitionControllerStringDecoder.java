package com.ixvano.android.voicecontrollibrary.http2;

import java.util.Random;

/** String hider used by this package (its original was not in the sources). */
public final class ServerRecognitionControllerStringDecoder {
    private static final Random RANDOM = new Random();

    private ServerRecognitionControllerStringDecoder() {
    }

    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.

    public static String toString(String text, int key) {
        return text;
    }

    public static int toStringSeed() {
        return RANDOM.nextInt(75) + 1;
    }
}
