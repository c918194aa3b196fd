package com.ixvano.android.mascot.utils.media;

/** Only caught, never thrown. */
public class ReadOutSpeechSynthesisException extends RuntimeException {
}
