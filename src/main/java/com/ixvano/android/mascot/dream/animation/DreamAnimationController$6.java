/*
 * Observer that turns each emitted CharaFramesAnimationData into a CharaFramesAnimation on the
 * controller's character view. For each item it stops the previous animation, then stores and
 * starts the new one with the controller as the argument. During a voice command it may also
 * restart the character sequence. Subscription, error and completion events are ignored.
 */
package com.ixvano.android.mascot.dream.animation;

import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimation;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimationData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class DreamAnimationController$6 implements Observer {

    final DreamAnimationController controller;

    public DreamAnimationController$6(final DreamAnimationController outer) {
        this.controller = outer;
    }

    @Override
    public void onNext(final Object o) {
        try {
            // An item that is not CharaFramesAnimationData raises ClassCastException, which this
            // catch does not cover.
            onNext((CharaFramesAnimationData) o);
        } catch (DreamAnimationControllerException ignored) {
        }
    }

    /**
     * キャラクターアニメーションを作成して開始する
     *
     * @param charaFramesAnimationData アニメーションデータ
     */
    public void onNext(final CharaFramesAnimationData charaFramesAnimationData) {
        if (this.controller.mCharaFramesAnimation != null) {
            this.controller.mCharaFramesAnimation.stop();
        }

        // The old animation is stopped before this check, so a missing view still halts it without
        // starting a new one.
        if (null == this.controller.mCharaView) {
            return;
        }

        CharaFramesAnimation charaFramesAnimation
                = new CharaFramesAnimation(this.controller.mCharaView, charaFramesAnimationData, false);

        if (0 == Integer.parseInt("0")) {
            // The start() call below reads mCharaFramesAnimation from the controller, so it
            // depends on this setter storing the new instance there.
            DreamAnimationController.setCharaFramesAnimation(this.controller, charaFramesAnimation);
        }
        (0 != Integer.parseInt("0") ? null
                : this.controller.mCharaFramesAnimation).start(0 != Integer.parseInt("0") ? null : this.controller);
        // This happens only while a voice command is running and the sequence is past index 0; the
        // restart flag passed is false.
        if (this.controller.mIsVoiceCommandStart && this.controller.mCharaSequenceIndex > 0) {
            if (0 == Integer.parseInt("0")) {
                DreamAnimationController.restartCharaSequence(this.controller, false);
            }
        }
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
    }

    @Override
    public void onError(final Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
