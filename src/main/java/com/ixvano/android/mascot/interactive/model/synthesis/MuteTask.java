/*
 * Runs later on the owner's handler to mute or unmute one stream during a speaker switch, keeping
 * the owner's per-stream mute counters in step. Afterwards it either ends the switch, when the
 * player already uses the target stream and no further change was flagged, or restarts playback at
 * the saved position so the newer target takes effect.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

import android.media.AudioManager;

import java.io.IOException;

/**
 * 時間後に開始するタスク
 */
class MuteTask implements Runnable {

    final boolean mute;
    final int streamType;
    final SpeechSynthesisPlayer owner;

    /**
     * コンストラクタ
     */
    public MuteTask(SpeechSynthesisPlayer owner, boolean mute, int streamType) {
        this.owner = owner;
        this.mute = mute;
        this.streamType = streamType;
    }

    /**
     * ミュート、解除処理実行
     */
    @Override
    public void run() {

        if (mute) {
            owner.mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_MUTE, 0);
        } else {
            owner.mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_UNMUTE, 0);
        }

        if (streamType == AudioManager.STREAM_MUSIC) {
            if (mute) {
                // Counters stay at zero or below: each mute lowers one by one and each unmute
                // raises it only while negative, so its magnitude is the number of mutes still to
                // undo.
                owner.mSpeakerMutedCount--;
            } else {
                if (owner.mSpeakerMutedCount < 0) {
                    owner.mSpeakerMutedCount++;
                }
            }
        }
        if (streamType == AudioManager.STREAM_VOICE_CALL) {
            if (mute) {
                owner.mReceiverMutedCount--;
            } else {
                if (owner.mReceiverMutedCount < 0) {
                    owner.mReceiverMutedCount++;
                }
            }
        }
        owner.mIsMuted = false;

        if ((owner.mPlayerStreamType == owner.mTargetStreamType) && !owner.mIsChanged) {

            owner.mHandler.removeCallbacks(owner.mRunnableMute);
            owner.mSpeakerChange = false;
        } else {
            owner.mIsChanged = false;
            try {
                //再生位置とストリームタイプを変更して、再生を再開始する。
                owner.doPlay(owner.mPos);
            } catch (IOException e) {
                owner.mListener.onErrorNotification(999, false);
            }
        }
    }
}
