/*
 * Drives the alarm volume seek bar and plays a demo of the chosen ringtone, sharing state with the
 * fragment through mBeforeVolume, mAlarmDemoMedia and mAlarmData. While the bar moves, each
 * position is stored as the alarm volume and applied to the alarm stream, and the stream's earlier
 * volume is saved once. When the touch ends, a new MediaPlayer plays the ringtone at the stored
 * volume, falling back to the default alarm sound if the file cannot be opened. When playback
 * completes, the completion listener resets the stream volume, clears the saved value and releases
 * the player.
 */
package com.ixvano.android.mascot.alarm;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.SeekBar;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * アラーム設定画面のシークバーデモアクション実現用
 */
class AlarmDemoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public AlarmDemoSeekBarListener(AlarmContentsDetailFragment fragment)
    {
        super();
        this.owner = fragment;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // -1 means no earlier volume has been saved, so only the first change records it; the
        // completion listener sets it back to -1.
        if (this.owner.mBeforeVolume == -1) {
            this.owner.mBeforeVolume = this.owner.mAudioManager.getStreamVolume(android.media.AudioManager.STREAM_ALARM);
        }
        this.owner.mAlarmData.setVolume(progress);
        final android.media.AudioManager audioManager = this.owner.mAudioManager;
        // 4 is the alarm stream, the same one read above. Flags of 0 apply the change without
        // showing the system volume panel.
        final int stream = 4;
        audioManager.setStreamVolume(stream, progress, 0);
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
        TimerTextHelper.decode("", 171);
        // A demo that is still playing is left running and no new one starts. A finished but
        // unreleased player is released first.
        if (this.owner.mAlarmDemoMedia != null) {
            if (this.owner.mAlarmDemoMedia.isPlaying()) {
                return;
            }
            this.owner.mAlarmDemoMedia.release();
            this.owner.mAlarmDemoMedia = null;
        }
        final String musicPath = this.owner.mAlarmData.getRingtone();
        if (musicPath.equals(TimerTextHelper.decode("", 231))) {
            return;
        }
        // Ringer mode 0 is silent mode, and no demo is played in it.
        if (this.owner.mAudioManager.getRingerMode() == 0) {
            return;
        }
        this.owner.mAlarmDemoMedia = new MediaPlayer();
        // Below API 26 the stream type 4 (alarm) is set directly; later versions mark the alarm
        // use through AudioAttributes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.owner.mAlarmDemoMedia.setAudioStreamType(4);
        } else {
            this.owner.mAlarmDemoMedia.setAudioAttributes(
                    new android.media.AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
            );
        }
        Uri alarmUri;
        alarmUri = Uri.parse(musicPath);
        if (alarmUri == null) {
            alarmUri = RingtoneManager.getActualDefaultRingtoneUri(owner.mActivity, RingtoneManager.TYPE_ALL);
        }
        // The stream is opened only to test that the ringtone can be read. If it cannot, the
        // default alarm URI is used and also written back to the alarm data.
        try {
            owner.mActivity.getContentResolver().openInputStream(alarmUri);
        } catch (FileNotFoundException e) {
            alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            this.owner.mAlarmData.setRingtone(alarmUri.toString());
        }
        final int type = AudioManager.STREAM_ALARM;
        this.owner.mAudioManager.setStreamVolume(type, this.owner.mAlarmData.getVolume(), 0);
        try {
            this.owner.mAlarmDemoMedia.setDataSource(this.owner.mActivity, alarmUri);
            this.owner.mAlarmDemoMedia.prepare();
            this.owner.mAlarmDemoMedia.start();
            // On completion the stored volume is restored, or the saved earlier volume if the
            // stored one is -1. The player is then released and cleared.
            this.owner.mAlarmDemoMedia.setOnCompletionListener(mediaPlayer -> {
                if (owner.mAlarmDemoMedia != null) {
                    final int maxVolume = owner.mAlarmData.getVolume();
                    if (maxVolume != -1) {
                        owner.mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume, 0);
                    } else {
                        owner.mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, owner.mBeforeVolume, 0);
                    }
                    owner.mBeforeVolume = -1;
                    owner.mAlarmDemoMedia.release();
                    owner.mAlarmDemoMedia = null;
                }
            });
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            MascotLog.warning(TimerTextHelper.decode("", 4) + e.getMessage(), e);
        }
    }
    final AlarmContentsDetailFragment owner;
}
