package com.ixvano.android.mascot.utils.media;

import android.content.Context;

/**
 * Decides what a read-out does when another read-out (or the audio focus) gets in its way.
 */
public interface ReadOutConflictResolver {

    /** A read-out of {@code priority} wants to start while this one plays; true lets it start. */
    boolean onConflictStarting(Context context, int priority, ReadOutConflictResolver resolver);

    /** A read-out of {@code priority} took over; true when this one stops. */
    boolean onConflict(Context context, int priority, ReadOutConflictResolver resolver);

    /** The audio focus changed; true when the player was handled (paused/stopped). */
    boolean onAudioFocusChange(int focusChange, ReadOutPlayer player);

    /** Whether the keyword recognition is held off while this read-out plays. */
    boolean isRecognitionDeterrence();
}
