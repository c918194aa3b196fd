package com.ixvano.android.mascot.utils.media;

/** Only caught, never thrown. */
public class ReadOutConflictManager$IOException extends RuntimeException {
}
