package com.ixvano.android.mascot.utils.readaloud;

/** Only caught, never thrown. */
public class ReadAloudUtils$Exception extends RuntimeException {
}
