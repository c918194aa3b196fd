/*
 * Drives a voice agent's audio player through the manager's start and pause calls, with
 * Robolectric's shadow media player as the backend, and records every state the player reports to
 * its callback. After start the player must be playing the given URL. After pause it must have
 * stopped, PAUSED must be the last state reported, and PLAYING must have been reported earlier.
 */
package com.ixvano.android.mascot.interactive.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Playback of a command's audio stream: the voice agent's play and pause buttons drive its AudioPlayer. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    private static final String URL = "http://localhost:8080/audio/news.mp3";

    @Test
    public void playAndPauseThroughTheVoiceAgent() {
        // ShadowMediaPlayer can only prepare a data source that has media info registered for it;
        // here the URL gets a 5000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Context context = RuntimeEnvironment.getApplication();
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);
        AudioPlayer player = manager.getAudioPlayer();
        List<AudioPlayer.AudioStateCode> states = new ArrayList<>();
        player.registerAudioPlayerCallback(new AudioPlayer.AudioPlayerCallback() {
            @Override public void onAudioPlayError(AudioPlayer.AudioErrorCode error) { }
            @Override public void onAudioStateChange(AudioPlayer.AudioStateCode state) { states.add(state); }
            @Override public void onAudioSeekComplete(int position) { }
        });

        manager.startAudio(URL, 0, false);
        assertTrue(player.isPlaying());
        assertEquals(URL, player.getPlayingUrl());

        manager.pauseAudio();
        assertFalse(player.isPlaying());
        // Only the last state is pinned, so other states reported between PLAYING and PAUSED do
        // not break the test.
        assertEquals(AudioPlayer.AudioStateCode.PAUSED, states.get(states.size() - 1));
        assertTrue(states.contains(AudioPlayer.AudioStateCode.PLAYING));
    }
}
