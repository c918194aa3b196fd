/*
 * An RxJava Function that hands its fixed string argument and the incoming item to one of three
 * static mapWithString methods, picked by selector. 0 goes to AudioPlayer, 1 to
 * HardwareAlwaysVoiceRecognitionManager, and any other value to
 * SoftwareAlwaysVoiceRecognitionManager.
 */
package com.ixvano.android.mascot.interactive.audio;

import com.ixvano.android.mascot.voiceassist.manager.HardwareAlwaysVoiceRecognitionManager;
import com.ixvano.android.mascot.voiceassist.manager.SoftwareAlwaysVoiceRecognitionManager;

import io.reactivex.rxjava3.functions.Function;

public final class MultiTargetFunction implements Function {
  public final int selector;
  public final String argument;

  public MultiTargetFunction(String argument, int i) {
    this.selector=i;
    this.argument=argument;
  }

  /**
   * The stream item is cast to the selector's class, so an item of another type fails with
   * ClassCastException. The mapped value is whatever that mapWithString returns.
   */
  @Override
  public final Object apply(Object target) {
    switch (selector) {
      case 0:{
        return AudioPlayer.mapWithString(argument, (AudioPlayer) target);
      }
      case 1:{
        return HardwareAlwaysVoiceRecognitionManager.mapWithString(argument,(HardwareAlwaysVoiceRecognitionManager) target);
      }
      default:{
        return SoftwareAlwaysVoiceRecognitionManager.mapWithString(argument,(SoftwareAlwaysVoiceRecognitionManager) target);
      }
    }
  }
}
