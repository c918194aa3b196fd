/*
 * Wraps one Android MediaPlayer at a time to stream an audio URL, and reports to three listener
 * lists: callbacks for errors, state changes and finished seeks, tick listeners, and completion
 * listeners. play runs stop, setDataSource, prepare, an optional seek and startPlaying in that
 * order, and the static helpers expose the same steps one at a time. Each new source releases the
 * previous player, and release also drops pending tick and save messages from the main-thread
 * handler. With position saving on, pause and stop write the current position to VoiceAgentConfig,
 * and completion writes 0.
 */
package com.ixvano.android.mascot.interactive.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Streams an audio URL (audio command of the voice agent) with a MediaPlayer, tells its listeners
 * about state changes, a tick every second and the end, and saves the playing position every ten
 * seconds when asked to.
 */
public class AudioPlayer {
    /** States of the player. */
    public enum AudioStateCode { IDLE, PREPARING, PLAYING, PAUSED, STOPPED }

    /** Errors of the player. */
    public enum AudioErrorCode { PREPARE_ERROR, PLAY_ERROR }

    /**
     * Receives PREPARE_ERROR from play, every state change that changeState reports, and the
     * player's position after each finished seek.
     */
    public interface AudioPlayerCallback {
        void onAudioPlayError(AudioErrorCode audioError);

        void onAudioStateChange(AudioStateCode audioState);

        void onAudioSeekComplete(int position);
    }

    public interface AudioTickListener {
        void onAudioTick(int currentPosition);
    }

    public interface OnAudioCompleteListener {
        void onAudioComplete();
    }

    /** Handler message: tick. */
    static final int MSG_TICK = 1;
    /** Handler message: save the position. */
    static final int MSG_SAVE_POSITION = 2;

    /**
     * Where the playing position is saved when mIsSavePosition is set.
     */
    final VoiceAgentConfig mConfig;
    /**
     * Bound to the main looper, so MSG_TICK and MSG_SAVE_POSITION run on the main thread whichever
     * thread started playback.
     */
    final Handler mHandler;
    /**
     * Copy-on-write lists let listeners register or unregister while a notification loop is
     * running without a ConcurrentModificationException, and addIfAbsent keeps each listener only
     * once.
     */
    final CopyOnWriteArrayList<AudioTickListener> mAudioTickListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AudioPlayerCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnAudioCompleteListener> mCompleteListeners = new CopyOnWriteArrayList<>();
    /**
     * Set by play; it decides whether pause, stop and completion write the position and whether
     * startPlaying queues MSG_SAVE_POSITION.
     */
    boolean mIsSavePosition;
    private MediaPlayer mPlayer;
    private String mPlayingUrl;
    /**
     * Only changeState assigns this; it starts at IDLE.
     */
    private AudioStateCode mState = AudioStateCode.IDLE;

    public AudioPlayer(Context context) {
        mConfig = VoiceAgentConfig.getInstance(context.getApplicationContext());
        mHandler = new AudioPlayerHandler(this, Looper.getMainLooper());
    }

    /** Sets the URL to play (Rx map step); gives the player. */
    public static AudioPlayer mapWithString(String url, AudioPlayer player) {
        // Releases any earlier player before the new source is set.
        player.setDataSource(url);
        return player;
    }

    /** Prepares the player (Rx map step); gives the player. */
    public static AudioPlayer prepareBlocking(AudioPlayer player) throws IOException {
        // MediaPlayer.prepare blocks until the stream is ready, so this step belongs off the main
        // thread.
        player.prepare();
        return player;
    }

    /** Starts playing (Rx map step); gives the player. */
    public static AudioPlayer startBlocking(AudioPlayer player) {
        player.startPlaying();
        return player;
    }

    /** Pauses (Rx map step); gives the player. */
    public static AudioPlayer pauseBlocking(AudioPlayer player) {
        player.pause();
        return player;
    }

    /** Stops (Rx map step); gives the player. */
    public static AudioPlayer stopBlocking(AudioPlayer player) {
        player.stop();
        return player;
    }

    /** The end of the stream: stop ticking and tell the listeners. */
    static void notifyPlayerCompletion(AudioPlayer player, MediaPlayer mp) {
        // Pending messages are dropped first, so no tick or save runs after the end.
        player.mHandler.removeMessages(MSG_TICK);
        player.mHandler.removeMessages(MSG_SAVE_POSITION);
        if (player.mIsSavePosition) {
            // The saved position goes back to 0, so a later read of it points at the start of the
            // stream.
            player.mConfig.setAudioPosition(0);
        }
        player.changeState(AudioStateCode.STOPPED);
        for (OnAudioCompleteListener listener : player.mCompleteListeners) {
            listener.onAudioComplete();
        }
    }

    /**
     * Plays a URL from a position (ms).
     *
     * @param savePosition whether the position is saved while playing and used next time
     */
    public void play(String url, int position, boolean savePosition) {
        // Stopping first saves the old stream's position and frees its player before a new one is
        // made.
        stop();
        mIsSavePosition = savePosition;
        try {
            setDataSource(url);
            prepare();
            // A position of 0 or less skips the seek, so playback starts at the beginning.
            if (position > 0) {
                mPlayer.seekTo(position);
            }
            startPlaying();
        } catch (IOException | RuntimeException e) {
            release();
            changeState(AudioStateCode.IDLE);
            for (AudioPlayerCallback callback : mCallbacks) {
                callback.onAudioPlayError(AudioErrorCode.PREPARE_ERROR);
            }
        }
    }

    void setDataSource(String url) {
        release();
        mPlayingUrl = url;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        // Given this player and the value 0; it is installed again for each new source.
        mPlayer.setOnCompletionListener(new MultiTargetCompletionListener(this, 0));
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                for (AudioPlayerCallback callback : mCallbacks) {
                    callback.onAudioSeekComplete(mp.getCurrentPosition());
                }
            }
        });
        try {
            mPlayer.setDataSource(url);
        } catch (IOException e) {
            // Wrapped as unchecked so setDataSource needs no throws clause; play still catches it.
            throw new IllegalStateException(e);
        }
    }

    void prepare() throws IOException {
        // PREPARING is reported before the blocking prepare, so listeners see it while waiting.
        changeState(AudioStateCode.PREPARING);
        mPlayer.prepare();
    }

    void startPlaying() {
        // The player is null after release, for example after stop or a failed play, and then this
        // does nothing.
        if (mPlayer == null) {
            return;
        }
        mPlayer.start();
        changeState(AudioStateCode.PLAYING);
        // Removing before sending keeps just one tick message queued when playback starts again,
        // for example on resume.
        mHandler.removeMessages(MSG_TICK);
        mHandler.sendEmptyMessage(MSG_TICK);
        if (mIsSavePosition) {
            mHandler.removeMessages(MSG_SAVE_POSITION);
            mHandler.sendEmptyMessage(MSG_SAVE_POSITION);
        }
    }

    /** Goes on from where it paused. */
    public void resume() {
        // Works only from PAUSED; stop releases the player, so a stopped stream needs play again.
        if (mPlayer != null && mState == AudioStateCode.PAUSED) {
            startPlaying();
        }
    }

    public void pause() {
        // Does nothing unless MediaPlayer reports playing. The position is read before the state
        // changes to PAUSED.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mIsSavePosition) {
                mConfig.setAudioPosition(mPlayer.getCurrentPosition());
            }
            mHandler.removeMessages(MSG_TICK);
            mHandler.removeMessages(MSG_SAVE_POSITION);
            changeState(AudioStateCode.PAUSED);
        }
    }

    public void stop() {
        if (mPlayer != null) {
            // The position is saved only while actually playing, and it is read before stop is
            // called.
            if (mPlayer.isPlaying()) {
                if (mIsSavePosition) {
                    mConfig.setAudioPosition(mPlayer.getCurrentPosition());
                }
                mPlayer.stop();
            }
            release();
            // STOPPED is reported only when a player existed.
            changeState(AudioStateCode.STOPPED);
        }
    }

    public void seekTo(int position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        // Goes by mState, not MediaPlayer.isPlaying, so it stays true until changeState moves away
        // from PLAYING.
        return mPlayer != null && mState == AudioStateCode.PLAYING;
    }

    public int getCurrentPosition() {
        // Returns 0 when there is no player.
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public String getPlayingUrl() {
        return mPlayingUrl;
    }

    public void registerAudioPlayerCallback(AudioPlayerCallback callback) {
        mCallbacks.addIfAbsent(callback);
    }

    public void unregisterAudioPlayerCallback(AudioPlayerCallback callback) {
        mCallbacks.remove(callback);
    }

    public void registerAudioTickListener(AudioTickListener listener) {
        mAudioTickListeners.addIfAbsent(listener);
    }

    public void unregisterAudioTickListener(AudioTickListener listener) {
        mAudioTickListeners.remove(listener);
    }

    public void registerOnAudioCompleteListener(OnAudioCompleteListener listener) {
        mCompleteListeners.addIfAbsent(listener);
    }

    public void unregisterOnAudioCompleteListener(OnAudioCompleteListener listener) {
        mCompleteListeners.remove(listener);
    }

    private void release() {
        mHandler.removeMessages(MSG_TICK);
        mHandler.removeMessages(MSG_SAVE_POSITION);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Setting the same state again notifies no one; for example, a second PLAYING after resume
     * from PLAYING is silent.
     */
    private void changeState(AudioStateCode state) {
        if (mState == state) {
            return;
        }
        mState = state;
        for (AudioPlayerCallback callback : mCallbacks) {
            callback.onAudioStateChange(state);
        }
    }
}
