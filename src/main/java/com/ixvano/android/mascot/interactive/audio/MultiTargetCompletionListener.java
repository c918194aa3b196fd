/*
 * Routes a MediaPlayer completion to one of two owners chosen by selector. 0 forwards to
 * AudioPlayer.notifyPlayerCompletion, and any other value forwards to
 * ReadOutSpeechSynthesisThread.notifyPlayerCompletion, with target cast to that class.
 */
package com.ixvano.android.mascot.interactive.audio;

import android.media.MediaPlayer;

import com.ixvano.android.mascot.utils.media.ReadOutSpeechSynthesisThread;

public final class MultiTargetCompletionListener implements MediaPlayer.OnCompletionListener {
  public final int selector;
  public final Object target;

  public MultiTargetCompletionListener(Object target, int i) {
    this.selector=i;
    this.target=target;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    switch (selector) {
      case 0:{
        AudioPlayer.notifyPlayerCompletion((AudioPlayer) target, mp);
        return;
      }
      // target must match the selector's class, or the cast throws ClassCastException when
      // playback completes.
      default:{
        ReadOutSpeechSynthesisThread.notifyPlayerCompletion((ReadOutSpeechSynthesisThread) target, mp);
        return;
      }
    }
  }
}
