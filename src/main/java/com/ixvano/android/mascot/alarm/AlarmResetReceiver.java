/*
 * Handles incoming broadcasts that require stored alarms to be rebuilt. The intent's action is
 * compared against several decoded action strings to choose a path. Each reset path forwards the
 * same intent through LocalBroadcastManager, then builds an AlarmStateManager to reschedule every
 * alarm, then refreshes the notification through AlarmNotificationManager. One path only migrates
 * the alarm database and preferences. A final check after the dispatch block migrates the data and
 * then reschedules. An intent with a null action is ignored.
 */
package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.alarm.database.AlarmInfoConnection;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * アラームリセット用のレシーバ
 */
public class AlarmResetReceiver extends BroadcastReceiver {
  private static final boolean DEBUG = false;
  private static final String CLASS = "";

  /**
   * Called by the framework with the delivered intent; all work here runs synchronously inside
   * this call.
   */
  @Override
  @SuppressLint("NewApi")
  public void onReceive(Context context, Intent intent) {
    int seed = TimerTextHelper.seed();
    String text = seed * 3 % seed != 0
            ? XorStringDecoder.decode(57,
            "") : "";
    if (Integer.parseInt("") == 0) {
      TimerTextHelper.decode(text, 49);
    }
    String action = intent.getAction();
    // An intent without an action cannot match any branch, so it is dropped before any broadcast,
    // migration or rescheduling.
    if (action == null) {
      return;
    }

    // アクションごとにアラームを再設定する
    int seed1 = TimerTextHelper.seed();
    // matched covers only the first action string; the second string, tested below, leads to the
    // same general reset at the end of the block.
    boolean matched = TimerTextHelper.decode(seed1 * 2 % seed1 != 0 ? TimerTextHelper.decode("", 47)
            : "", -55).equals(action);
    String parsedText = "";
    AlarmStateManager stateManager = null;
    // This labeled block lets each specific path leave with break dispatch and still reach the
    // migration check that follows it.
    dispatch: {
      if (!matched) {
        int seed2 = TimerTextHelper.seed();
        if (!TimerTextHelper.decode(seed2 * 2 % seed2 != 0 ? TimerTextHelper.decode("", 49)
                : "", 287)
                .equals(action)) {
          int seed3 = TimerTextHelper.seed();
          // This is the time-zone path. It calls resettingAllOnAlarmTimeZoneChanged rather than
          // the per-action reset, and it does not check the exact-alarm setting.
          if (TimerTextHelper.decode(seed3 * 5 % seed3 != 0 ? TimerTextHelper.decode("", 32)
                  : "", 1763)
                  .equals(action)) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            int step;
            if (Integer.parseInt("") != 0) {
              step = 4;
              parsedText = "";
            } else {
              // The received intent is forwarded unchanged in-process, so local receivers get the
              // same action before the alarms are rebuilt.
              broadcastManager.sendBroadcast(intent);
              step = 3;
            }
            AlarmStateManager alarmStateManager;
            if (step != 0) {
              alarmStateManager = new AlarmStateManager(context);
              parsedText = "";
            } else {
              alarmStateManager = null;
            }
            if (Integer.parseInt(parsedText) == 0) {
              alarmStateManager.resettingAllOnAlarmTimeZoneChanged();
            }
            // The notification is refreshed only after rescheduling has run.
            AlarmNotificationManager.setNotification(context);
            break dispatch;
          }
          int seed4 = TimerTextHelper.seed();
          if (TimerTextHelper.decode(seed4 * 3 % seed4 != 0
                  ? TimerTextHelper.decode("", 55)
                  : "",
                  59).equals(action)) {
            // DB引き継ぎ処理
            AlarmInfoConnection.migrateDatabase(context);
            // プリファレンス引き継ぎ処理
            AlarmPreference.migrateAlarmPreference(context);
            // This path neither forwards the intent nor reschedules; control still reaches the
            // final check after the block.
            break dispatch;
          }
          int seed5 = TimerTextHelper.seed();
          if (TimerTextHelper.decode(seed5 * 2 % seed5 == 0
                  ? ""
                  : TimerTextHelper.decode("", 92), 1677).equals(action)) {
            // If AppUtils.isEnableScheduleExactAlarm reports false, the method returns at once.
            // That skips the forward, the reset, the notification and the final migration check.
            if (!AppUtils.isEnableScheduleExactAlarm(context)) {
              return;
            }
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            int step;
            if (Integer.parseInt("") != 0) {
              step = 14;
              parsedText = "";
            } else {
              broadcastManager.sendBroadcast(intent);
              step = 2;
            }
            AlarmStateManager alarmStateManager;
            if (step != 0) {
              alarmStateManager = new AlarmStateManager(context);
              parsedText = "";
            } else {
              alarmStateManager = null;
            }
            if (Integer.parseInt(parsedText) == 0) {
              // Unlike the time-zone path, the raw action is passed through so the manager
              // receives the triggering action.
              alarmStateManager.resettingAllOnAlarm(action);
            }
            AlarmNotificationManager.setNotification(context);
            int seed6;
            // After rescheduling, a new intent with a decoded action and no extras is broadcast
            // locally.
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(TimerTextHelper.decode((seed6 = TimerTextHelper.seed())
                    * 2 % seed6 != 0 ? XorStringDecoder.decode(43, "")
                    : "",
                    5)));
          }
          // Reached after the exact-alarm path, or when none of the later strings matched; in that
          // case the action has no effect inside the block.
          break dispatch;
        }
      }
      // This is the general reset, reached when the action equals the first or the second action
      // string.
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
      int step;
      if (Integer.parseInt("") != 0) {
        step = 11;
        parsedText = "";
      } else {
        broadcastManager.sendBroadcast(intent);
        step = 13;
      }
      AlarmStateManager alarmStateManager;
      if (step != 0) {
        alarmStateManager = new AlarmStateManager(context);
        parsedText = "";
      } else {
        alarmStateManager = null;
      }
      if (Integer.parseInt(parsedText) == 0) {
        alarmStateManager.resettingAllOnAlarm(action);
      }
      AlarmNotificationManager.setNotification(context);
    }
    // Runs after every dispatch path that did not return early. An action equal to this string
    // gets database and preference migration, then a full reschedule and a notification refresh.
    int seed7 = TimerTextHelper.seed();
    if (TimerTextHelper.decode(seed7 * 2 % seed7 != 0
            ? TimerTextHelper.decode("", 108)
            : "", 6).equals(action)) {
      // DB引き継ぎ処理
      AlarmInfoConnection.migrateDatabase(context);
      if (Integer.parseInt("") == 0) {
        // プリファレンス引き継ぎ処理
        AlarmPreference.migrateAlarmPreference(context);
        stateManager = new AlarmStateManager(context);
      }
      stateManager.resettingAllOnAlarm(action);
      AlarmNotificationManager.setNotification(context);
    }
  }
}
