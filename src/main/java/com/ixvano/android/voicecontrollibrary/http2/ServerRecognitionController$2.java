package com.ixvano.android.voicecontrollibrary.http2;

import java.util.Random;

/** String hider used by this package (its original was not in the sources). */
public final class ServerRecognitionController$2 {
    private static final Random RANDOM = new Random();

    private ServerRecognitionController$2() {
    }

    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.

    public static int equals() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String equals(int key, String text) {
        return text;
    }

    public static int lastIndexOf() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String lastIndexOf(int key, String text) {
        return text;
    }

    public static String toString(String text, int key) {
        return text;
    }
}
