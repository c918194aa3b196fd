/*
 * Relays animation-finish callbacks from a mascot view back into the owning VoiceMascotIcon and
 * decides what plays next. When the icon holds a reserved event, that event is replayed and the
 * reservation is cleared. Otherwise the finished animation picks the follow-up: the startup event,
 * the talk event, or a move to the store review screen. State is shared through the icon's
 * mReservedEvent, mAgreementStoreReview and mVoiceAgentFragment fields, while the interrupt and
 * life callbacks do nothing.
 */
package com.ixvano.android.mascot.interactive.ui;

import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class MascotControlHandler implements AbsMascotView.MascotControlListener {
    /**
     * Owning icon that every callback reads and updates; it is assigned once in the constructor.
     */
    final VoiceMascotIcon outer;

    public MascotControlHandler(VoiceMascotIcon outer) {
        this.outer = outer;
    }

    /**
     * イベント中断時にコールバックされる。
     *
     * @param eventKind      イベント種別
     * @param interruptCount 中断するイベント回数
     */
    @Override
    public void onEventInterrupted(String eventKind, int interruptCount) {
    }

    /**
     * アニメーション終了時にコールバックされる。
     *
     * @param eventKind       イベント種別
     * @param animationName   表示が終了したアニメーション名
     * @param repeatNumber    表示が終了したアニメーションの繰り返し回数
     */
    @Override
    public void onAnimationFinished(String eventKind, String animationName, int repeatNumber) {
        // Only animations that finish under the information event kind can clear this icon flag;
        // other kinds leave it unchanged.
        if (Const.INFOMATION.equals(eventKind)) {
            int key = TimerTextHelper.insert();
            String seed = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 55);
            if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(seed, 799) : seed).equals(animationName)) {
                VoiceMascotIcon.access$102(this.outer, false);
            }
        }

        // 予約されたイベントがあれば再生し、予約を解除する
        if (this.outer.mReservedEvent != null) {
            if (Integer.parseInt("") == 0) {
                // Replays the stored kind, id, action and repeat count, with -1 and both false
                // flags fixed for every replay.
                VoiceMascotIcon.access$700(
                        this.outer,
                        this.outer.mReservedEvent.mEventKind,
                        this.outer.mReservedEvent.mEventId,
                        this.outer.mReservedEvent.mActionId,
                        -1,
                        this.outer.mReservedEvent.mRepeat,
                        false,
                        false);
            }
            // The reservation is cleared right after the replay, so the follow-up events in the
            // else branch run only on a later finish with nothing reserved.
            VoiceMascotIcon.access$202(this.outer, null);
        } else {
            // With no reservation pending, the name of the finished information animation decides
            // what follows: one name leads into the startup event and another into the talk event.
            if (Const.INFOMATION.equals(eventKind)) {
                int key = TimerTextHelper.insert();
                if (animationName.equals(TimerTextHelper.insert(key * 2 % key == 0 ? ""
                        : TimerTextHelper.insert("", 9), 185))) {
                    this.outer.playStartUpEvent();
                } else if (animationName.equals(TimerTextHelper.insert(key * 3 % key == 0 ? ""
                        : XorStringDecoder.lastIndexOf(119, ""), 6))) {
                    this.outer.playTalkMascotEvent();
                }
            } else if (Const.CONVERSATION.equals(eventKind)) {
                // Store review follows a conversation animation only while the icon holds the
                // agreement flag, and the flag is turned off first so the transition is acted on
                // once.
                if (this.outer.mAgreementStoreReview) {
                    if (Integer.parseInt("") == 0) {
                        VoiceMascotIcon.access$802(this.outer, false);
                    }
                    // If the fragment reference yields null there is no screen to navigate from,
                    // so the callback returns without transitioning.
                    if (null == this.outer.mVoiceAgentFragment.get()) {
                        return;
                    }
                    ((VoiceAgentFragment) this.outer.mVoiceAgentFragment.get()).transitionStoreReview();    //ストアレビューの画面へ
                }
            }
        }
    }

    /**
     * ライフアニメーション再生終了時にコールバックされる。
     *
     * @param finishedLife  終了したライフ値
     * @param cancelable    キャンセル可能かどうか
     */
    @Override
    public void onAlterLifeFinished(int finishedLife, boolean cancelable) {
    }
}
