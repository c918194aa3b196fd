/*
 * Adapts the asset-reading step to Observable.create. It keeps the arguments given at construction
 * and passes them to loadFramesAnimationData on each subscription, so every subscriber triggers
 * its own read of the sequence file.
 */
package com.ixvano.android.mascot.chara.framesanim;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CharaFramesDataSubscriber
        implements ObservableOnSubscribe {
    public final String charaDirectory;
    public final String animationName;
    public final Context context;
    public final String fileName;

    public CharaFramesDataSubscriber(Context context, String charaDirectory, String animationName, String fileName) {
        this.charaDirectory = charaDirectory;
        this.animationName = animationName;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Context context = this.context;
        String fileName = this.fileName;

        // The raw emitter is passed straight through, and loadFramesAnimationData decides whether
        // anything is emitted.
        CharaFramesAnimationDataAcquire.loadFramesAnimationData(this.charaDirectory, this.animationName, context, fileName, emitter);
    }
}
