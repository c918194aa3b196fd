/*
 * Drives two self-rescheduling timers for an AudioPlayer on the given Looper. Message 1 reads the
 * current position, reposts itself so that it lands on the next whole second, and passes the
 * position to every registered tick listener. Message 2, while the player's mIsSavePosition flag
 * is set, stores the position in the player's VoiceAgentConfig and reposts itself ten seconds
 * later. Message 1 reschedules on every run, while message 2 stops once the flag is false. Both
 * repost through the player's mHandler.
 */
package com.ixvano.android.mascot.interactive.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;

import java.util.Iterator;

class AudioPlayerHandler extends Handler {
  final AudioPlayer audioPlayer;

  /**
   * Messages run on the looper's thread, and every message dereferences the player passed here.
   */
  public AudioPlayerHandler(AudioPlayer player, Looper looper) {
    super(looper);
    audioPlayer = player;
  }

  @Override
  public void handleMessage(Message msg) {
    int what = msg.what;
    int counter = 7;
    String marker = "26";
    int nextWhat = 2;
    Handler target = null;
    String flag = "0";
    if (what != 1) {
      // what 2: save the playback position and schedule the next save in 10 seconds
      if (what == 2 && audioPlayer.mIsSavePosition) {
        AudioPlayer player = audioPlayer;
        VoiceAgentConfig config;
        AudioPlayer positionSource;
        String state;
        if (Integer.parseInt("0") != 0) {
          config = null;
          positionSource = null;
          state = "0";
        } else {
          // parseInt("0") is 0, so this branch runs: config and position source come from the
          // player and counter becomes 15, so the position is saved next.
          config = player.mConfig;
          positionSource = audioPlayer;
          counter = 15;
          state = "26";
        }
        AudioPlayerHandler self;
        if (counter != 0) {
          config.setAudioPosition(positionSource.getCurrentPosition());
          self = this;
        } else {
          self = null;
          flag = state;
        }
        if (Integer.parseInt(flag) != 0) {
          nextWhat = 1;
        } else {
          target = self.audioPlayer.mHandler;
        }
        // flag is still "0", so target is the player's mHandler, and message 2 is posted again
        // after 10000 ms.
        target.sendEmptyMessageDelayed(nextWhat, 10000L);
      }
    } else {
      // what 1: tick at the next full second and notify the tick listeners
      AudioPlayer player = audioPlayer;
      int step;
      String state;
      int base;
      int position;
      if (Integer.parseInt("0") != 0) {
        step = 13;
        state = "0";
        base = 256;
        position = 1;
      } else {
        // parseInt("0") is 0, so the position is read from the player with base 1000 and a nonzero
        // step.
        position = player.getCurrentPosition();
        state = "26";
        step = 8;
        base = 1000;
      }
      int remainder;
      int offset;
      if (step != 0) {
        remainder = position % 1000;
        offset = 0;
        state = "0";
      } else {
        offset = 7 + step;
        remainder = 1;
      }
      long delay;
      if (Integer.parseInt(state) != 0) {
        offset += 6;
        marker = state;
        delay = 0L;
      } else {
        // Delay is the time left until the next whole second. For example, position 2350 gives
        // remainder 350 and a 650 ms delay, so the next tick reads about 3000; position 3000 gives
        // remainder 0 and a full 1000 ms delay.
        delay = base - remainder;
        offset += 2;
      }
      if (offset != 0) {
        target = audioPlayer.mHandler;
      } else {
        flag = marker;
      }
      if (Integer.parseInt(flag) == 0) {
        // offset is 2 and flag is "0", so message 1 is always reposted to mHandler before the
        // listeners run.
        target.sendEmptyMessageDelayed(1, delay);
      }
      if (!audioPlayer.mAudioTickListeners.isEmpty()) {
        for (Iterator iterator = audioPlayer.mAudioTickListeners.iterator(); iterator.hasNext();) {
          // Each listener gets the position read at the start of this tick, not a fresh reading.
          AudioPlayer.AudioTickListener listener = (AudioPlayer.AudioTickListener) iterator.next();
          listener.onAudioTick(position);
        }
      }
    }
  }
}
