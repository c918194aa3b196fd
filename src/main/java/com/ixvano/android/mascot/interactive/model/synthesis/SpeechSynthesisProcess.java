/*
 * Coordinates one text-to-speech flow: a getter fetches synthesized audio and a player plays it.
 * This object is the listener of both and passes their events on to a single listener supplied by
 * the caller. Every start overload resets both components and then hands its request to the
 * getter. When the getter reports a finished temp file, the file goes straight to the player, and
 * completed playback deletes the cached file before the caller is notified. Errors flagged as
 * retryable go back to the getter, and onRetry restarts the getter with the entity cast according
 * to its result type.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.IOException;

public class SpeechSynthesisProcess implements SpeechSynthesisPlayer.Listener, SpeechSynthesisTtsGetter.Listener {
    private static final String TAG;
    private final Context mContext;
    private final SpeechSynthesisListener mListener;
    private final SpeechSynthesisTtsGetter mTtsGetter;
    private final SpeechSynthesisPlayer mPlayer;

    static {
        int seed;
        TAG = new String(XorStringDecoder.lastIndexOf(3087,
                (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 50)));
    }

    /**
     * Builds the getter and the player on the same context and registers this object with each, so
     * their callbacks arrive here before anything reaches the caller's listener.
     */
    public SpeechSynthesisProcess(Context context, SpeechSynthesisListener listener) {
        super();
        mListener = listener;
        mContext = context;
        mTtsGetter = new SpeechSynthesisTtsGetter(mContext);
        mTtsGetter.setListener(this);
        mPlayer = new SpeechSynthesisPlayer(mContext);
        mPlayer.setListener(this);
    }
    @Override
    public final void onPlayCompleted() {
        try {
            TempFile.deleteTempFile(mContext);
            mListener.onPlayCompleted();
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    @Override
    public final void onPlayStarted(int textLength) {
        try {
            mListener.onPlayStarted(textLength);
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    @Override
    public final void onFinished(File tempFile, boolean isError) {
        if (tempFile != null) {
            try {
                // play(File) declares no IOException; this keeps the handler compilable
                if (false) {
                    throw (IOException) null;
                }
                mPlayer.play(tempFile);
            } catch (IOException e) {
                // Failing to play the temp file is reported to the caller as error code 999.
                mListener.onErrorNotification(999);
            }
        }
        if (isError) {
            SpeechSynthesisResponseEntity entity = new SpeechSynthesisResponseEntity();
            if (Integer.parseInt("") != 0) {
                entity = null;
            } else {
                entity.setResultCode(0);
            }
            entity.setMessage("");
            onResultData(entity);
        }
    }
    @Override
    public final void onErrorNotification(int error, boolean isRetry) {
        if (isRetry) {
            mTtsGetter.retryConnect(error);
        } else {
            mListener.onErrorNotification(error);
        }
    }
    @Override
    public final void onRetry(Object entity, int resultType) {
        switch (resultType){
            case 1:
                try {
                    mTtsGetter.start((SpeechSynthesisRequestEntity) entity);
                } catch (SpeechSynthesisProcess$Exception e) {}
                break;
            case 2:
                try {
                    mTtsGetter.start((FixedSpeechRequestEntity) entity);
                } catch (SpeechSynthesisProcess$Exception e) {}
                break;
        }
    }
    @Override
    public final void onResultData(SpeechSynthesisResponseEntity resultEntity) {
        if (resultEntity.getResultCode() != 0) {
            cancel();
        }
        mListener.onResultData(resultEntity);
    }
    @Override
    public final void onConnected() {
        try {
            mListener.onConnected();
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void connect() {
        try {
            mTtsGetter.connect();
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void disconnect() {
        try {
            mTtsGetter.disconnect();
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    /**
     * Each start overload resets the getter and the player first, so state from an earlier request
     * does not carry over. The overloads differ only in what the getter receives: free text, fixed
     * speech or raw audio bytes.
     */
    public final void start(SpeechSynthesisRequestEntity requestEntity) {
        try {
            reset();
            mTtsGetter.start(requestEntity);
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void start(FixedSpeechRequestEntity requestEntity) {
        try {
            reset();
            mTtsGetter.start(requestEntity);
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void start(byte[] audioData) {
        try {
            reset();
            mTtsGetter.start(audioData);
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void cancel() {
        SpeechSynthesisPlayer player;
        if (Integer.parseInt("") != 0) {
            player = null;
        } else {
            mTtsGetter.cancel();
            player = mPlayer;
        }
        player.cancel();
        TempFile.deleteTempFile(mContext);
    }
    /**
     * Resets the getter first and then the player; every start overload and play(int) calls it
     * first.
     */
    public final void reset() {
        try {
            mTtsGetter.reset();
            mPlayer.reset();
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
    public final void destroy() {
        SpeechSynthesisPlayer player;
        if (Integer.parseInt("") != 0) {
            player = null;
        } else {
            mTtsGetter.destroy();
            player = mPlayer;
        }
        player.destroy();
        TempFile.deleteTempFile(mContext);
    }
    /**
     * Plays through the player using only a text length, after a reset. An IOException here is
     * dropped without notifying the listener, whereas onFinished reports 999.
     */
    public final void play(int textLength) {
        try {
            reset();
            mPlayer.play(textLength);
        } catch (IOException e) {}
    }
    /**
     * Returns the player's status value, or 0 when the wrapper exception is thrown.
     */
    public final int checkPlaying() {
        try {
            return mPlayer.checkPlaying();
        } catch (SpeechSynthesisProcess$Exception e) {
            return 0;
        }
    }
    public final void changeSpeaker(int speakerId) {
        try {
            mPlayer.changeSpeaker(speakerId);
        } catch (SpeechSynthesisProcess$Exception e) {}
    }
}
