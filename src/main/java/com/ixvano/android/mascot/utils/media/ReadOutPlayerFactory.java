package com.ixvano.android.mascot.utils.media;

import android.content.Context;
import android.media.AudioAttributes;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Makes the player of a read-out: the sound that replaces the text read out when there is one, else the
 * added sound; the player is prepared and ready to start.
 */
public final class ReadOutPlayerFactory {

    private ReadOutPlayerFactory() {
    }

    /** @return the prepared player, or null when the sound can't be opened */
    public static ReadOutPlayer createPlayer(Context context, int playerId, ReadOutSoundData additional,
                                             ReadOutSoundData replace) {
        ReadOutSoundData sound = replace != null ? replace : additional;
        if (sound == null) {
            return null;
        }
        ReadOutPlayer player = new ReadOutPlayer(playerId);
        try {
            FileDescriptor fd = sound.getFileDescriptor(context);
            if (fd == null) {
                player.release();
                return null;
            }
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            long length = sound.getLength(context);
            if (length < 0) {
                player.setDataSource(fd);
            } else {
                player.setDataSource(fd, sound.getStartOffset(context), length);
            }
            player.prepare();
            return player;
        } catch (IOException | RuntimeException e) {
            player.release();
            return null;
        } finally {
            sound.closeDescriptor();
        }
    }
}
