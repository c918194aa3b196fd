package com.ixvano.android.voicecontrollibrary;

/** String hider used by SoundModelUtil under its shortened name: the text comes back as it came. */
public final class v {
    private v() {
    }

    public static String regionMatches(int key, String text) {
        return text;
    }
}
