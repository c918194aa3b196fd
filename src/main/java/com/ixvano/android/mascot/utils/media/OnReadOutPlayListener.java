package com.ixvano.android.mascot.utils.media;

/**
 * Told how a read-out (speech playback) goes.
 */
public interface OnReadOutPlayListener {
    void onPlayStarted(int playerId);

    void onPlayCompleted(int playerId);

    void onErrorStopped(int errorCode, int playerId);
}
