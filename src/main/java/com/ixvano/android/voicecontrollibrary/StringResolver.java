package com.ixvano.android.voicecontrollibrary;

import java.util.Random;

/** String hider used by this package (its original was not in the sources). */
public final class StringResolver {
    private static final Random RANDOM = new Random();

    private StringResolver() {
    }

    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.

    public static String regionMatches(int key, String text) {
        return text;
    }
}
