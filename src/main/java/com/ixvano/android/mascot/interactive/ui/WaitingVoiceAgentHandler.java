/*
 * Runs a voice agent start that VoiceAgentFragment put on hold, on the given Looper's thread when
 * any message arrives; the message is not read.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 待機させておいたVoiceAgent実行をメッセージ受信時に行うメッセージハンドラ。
 */
class WaitingVoiceAgentHandler extends Handler {
    final VoiceAgentFragment outerFragment;

    public WaitingVoiceAgentHandler(VoiceAgentFragment voiceAgentFragment, Looper looper) {
        super(looper);
        outerFragment = voiceAgentFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The flag is cleared right after the start and the micro path reset to the default, so
        // later messages do nothing until the fragment sets the flag again.
        if (outerFragment.mShouldExecuteWaitingVoiceAgent) {
            outerFragment.voiceAgentStart(true, outerFragment.mExecuteWaitingMicroPath);
            outerFragment.setShouldExecuteWaitingVoiceAgent(false, VoiceAgentFragment.DEFAULT_MICRO_PATH);
        }
    }
}
