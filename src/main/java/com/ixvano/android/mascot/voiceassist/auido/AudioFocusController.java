/*
 * Requests and abandons audio focus for media playback through the system AudioManager, and
 * receives focus changes on this same object. On API levels above 25 it builds an
 * AudioFocusRequest from the builder returned by b.d() and passes it to AlarmSystemHelper; on
 * older levels it calls the listener-based AudioManager methods directly. A permanent focus loss
 * makes the controller abandon focus. Subclasses can override onAudioFocusChange to react to other
 * kinds of loss.
 */
package com.ixvano.android.mascot.voiceassist.auido;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import kotlin.io.path.b;

public class AudioFocusController
        implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "mascot";

    private static final String CLASS = "AudioFocusController";
    private static final boolean DEBUG = false;

    private AudioManager mAudioManager;


    public AudioFocusController(Context context) {
        // サービス名は難読化された文字列を復号して得る
        int key = XorStringDecoder.key();
        // The service name comes from XorStringDecoder.decode applied to a key-dependent literal;
        // mAudioManager is assigned only here and every focus call goes through it.
        mAudioManager = (AudioManager) context.
                getSystemService(XorStringDecoder.decode(4,
                        key * 2 % key == 0 ? "epbng" : XorStringDecoder.decode(37, "")));

    }


    public void acquireFocus() {
        // SDK 26 and up take the request-object path; 25 and below use the stream-type overload.
        if(Build.VERSION.SDK_INT > 25) {
            AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest mFocusRequest = b.d()
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(mPlaybackAttributes)
                    .build();
            AlarmSystemHelper.requestAudioFocusRequest(mAudioManager, mFocusRequest);
        } else {

            // The legacy path asks for transient gain on STREAM_MUSIC, with this object as the
            // listener.
            mAudioManager.requestAudioFocus(this, AudioManager
                            .STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Only permanent loss releases focus here; transient loss and ducking are ignored by
            // this class.
            case AudioManager.AUDIOFOCUS_LOSS:
                releaseFocus();
                break;
        }
    }

    public void releaseFocus() {
        if (Build.VERSION.SDK_INT > 25) {
            // The request built for abandoning carries only this object as listener, not the audio
            // attributes used when acquiring.
            AudioFocusRequest request = b.d()
                    .setOnAudioFocusChangeListener(AudioFocusController.this)
                    .build();
            AlarmSystemHelper.abandonFocus(mAudioManager, request);
        } else {
            mAudioManager.abandonAudioFocus(AudioFocusController.this);
        }
    }
}
