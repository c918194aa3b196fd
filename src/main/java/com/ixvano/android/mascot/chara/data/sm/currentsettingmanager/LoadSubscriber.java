/*
 * Adapts two loading jobs to RxJava's ObservableOnSubscribe so either can run inside
 * Observable.create: mode 0 loads mascot content through a LoadingStatus, and mode 1 emits
 * animation frames through CharaFramesAnimation. The constructor used fixes the mode, and
 * subscribe casts the shared owner, data, source and index fields back to the types that
 * constructor stored.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.res.AssetManager;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.framesanim.CharaFramesAnimation;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class LoadSubscriber implements ObservableOnSubscribe {
  public final Object owner;
  public final Object data;
  public final Object source;
  public final int index;
  public final int mode;

  public LoadSubscriber(LoadingStatus owner, MascotContent mascot,
                        String loadFileName, int category) {
    mode = 0;
    this.owner = owner;
    this.data = mascot;
    this.source = loadFileName;
    this.index = category;
  }

  public LoadSubscriber(CharaFramesAnimation owner, int allCount, List array,
                        AssetManager assetManager) {
    this.mode = 1;
    this.owner = owner;
    this.index = allCount;
    this.data = array;
    this.source = assetManager;
  }

  @Override
  public final void subscribe(ObservableEmitter observable) throws Throwable {
    switch (this.mode) {
      case 0:
        ((LoadingStatus) this.owner).loadMascotContent((MascotContent) this.data, (String) this.source, this.index, observable);
        break;
      case 1:
        CharaFramesAnimation.emitFrames((CharaFramesAnimation) this.owner, this.index, (List) this.data, (AssetManager) this.source, observable);
    }
  }
}
