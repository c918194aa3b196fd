package com.ixvano.android.mascot.interactive.ui.utils;

/** Appends a hidden text (text + suffix, as it came) to a builder; check value 0. */
public final class DecodedTextAppender {
    private DecodedTextAppender() {
    }

    public static int appendDecoded(int key, String text, StringBuilder builder, String suffix) {
        builder.append(text).append(suffix);
        return 0;
    }
}
