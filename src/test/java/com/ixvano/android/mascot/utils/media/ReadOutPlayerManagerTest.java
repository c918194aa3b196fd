/*
 * Checks that ReadOutPlayerManager answers isPlaying by read-out id: after a player is created for
 * id 1, id 2 reports not playing. The manager is a shared singleton, so the player is released in
 * a finally block.
 */
package com.ixvano.android.mascot.utils.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReadOutPlayerManagerTest {

    /** With one read-out's player registered, another read-out's id is not playing. */
    @Test
    public void anIdWithoutAPlayerIsNotPlaying() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty temp file gives the player a real path. Robolectric's ShadowMediaPlayer needs
        // media info for each data source, and the provider gives a default MediaInfo to any
        // source.
        File sound = File.createTempFile("readout", ".wav");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ReadOutPlayerManager manager = ReadOutPlayerManager.getInstance();
        ReadOutPlayer player = manager.createPlayer(context, 1, new ReadOutSoundData(sound.getPath()), null);
        assertNotNull(player);
        try {
            assertFalse(manager.isPlaying(2));
        } finally {
            // Released even when the assertion fails, so the player does not stay registered in
            // the singleton for later tests.
            player.release();
        }
    }
}
