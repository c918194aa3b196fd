// Not Firebase: an outlined helper class of the app that the first commit places under the Firebase Performance
// package (StandardScheduleDataBase), like a_2 beside it.
package com.google.firebase.perf.transport;

/** Appends a hidden text (text + suffix, as it came) to a builder; check value 0. */
public final class DecodedTextAppender {
    private DecodedTextAppender() {
    }

    public static int appendDecoded(int key, String text, StringBuilder builder, String suffix) {
        builder.append(text).append(suffix);
        return 0;
    }
}
