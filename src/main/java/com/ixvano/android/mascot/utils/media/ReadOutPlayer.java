package com.ixvano.android.mascot.utils.media;

import android.media.MediaPlayer;

/**
 * A MediaPlayer of one read-out, known to {@link ReadOutPlayerManager} by its id until it is released.
 */
public class ReadOutPlayer extends MediaPlayer {

    private final int mPlayerId;

    public ReadOutPlayer(int playerId) {
        super();
        mPlayerId = playerId;
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    @Override
    public void release() {
        super.release();
        ReadOutPlayerManager.getInstance().notifyRelease(mPlayerId);
    }
}
