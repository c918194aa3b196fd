package com.ixvano.android.mascot.utils.media;

/**
 * Unchecked exception type that ReadOutSoundData's setters catch around their assignments.
 */
public class ReadOutSoundDataException extends RuntimeException {
}
