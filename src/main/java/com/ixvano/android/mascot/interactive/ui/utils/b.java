package com.ixvano.android.mascot.interactive.ui.utils;

/**
 * Outlined string-builder helpers that this part's classes call under the name b.
 */
public final class b {
    private b() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder o(String text) {
        return new StringBuilder().append(text);
    }

    /** Appends both texts to the builder and gives the whole. */
    public static String m(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
