package com.ixvano.android.voicecontrollibrary;

/** String hider used by SoundModelUtil under its shortened name: the text comes back as it came. */
public final class q {
    private q() {
    }

    public static String replace(String text, int key) {
        return text;
    }
}
