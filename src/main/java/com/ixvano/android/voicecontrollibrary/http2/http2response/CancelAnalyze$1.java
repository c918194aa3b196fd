package com.ixvano.android.voicecontrollibrary.http2.http2response;

import java.util.Random;

/** String hider used by this package (its original was not in the sources). */
public final class CancelAnalyze$1 {
    private static final Random RANDOM = new Random();

    private CancelAnalyze$1() {
    }

    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.

    public static String copyValueOf(String text, int key) {
        return text;
    }
}
