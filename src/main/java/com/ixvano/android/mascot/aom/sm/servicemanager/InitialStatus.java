/*
 * Handles service events in the initial state. 2001 initializes the manager, and 2002 does so
 * after applying the setting value. 0 starts the manager with the off-to-on resume flag. 2006 and
 * 2025 post a restart-triggered 2001. 2009 and 2022 finish the manager, and 2009 first resets
 * stored event data and the popup stack when the clear type is 0. Other ids go to
 * AbsServiceStatus, and an InitialStatusException thrown in any branch is swallowed.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * AOMステータスクラス（初期状態）.
 *
 */
public class InitialStatus extends AbsServiceStatus {

  /** クラス名. */
  @SuppressWarnings("unused")
  private static final String CLASS = "";

  /** デバッグ用. */
  @SuppressWarnings("unused")
  private static final boolean DEBUG = false;

  /**
   * Rows pair event ids with a second int that the superclass interprets. The set includes every
   * id this class switches on, plus 2003, 2004, 2005, 1, 2007, 2008 and 2011.
   */
  private static final int STATUS_TABLE[][] = {
      new int[] {2001, Integer.MAX_VALUE}, //
      new int[] {2002, Integer.MAX_VALUE}, //
      new int[] {2003, Integer.MAX_VALUE}, //
      new int[] {2004, -1}, //
      new int[] {2005, -1}, //
      new int[] {0, 1}, //
      new int[] {1, -2}, //
      new int[] {2006, Integer.MAX_VALUE}, //
      new int[] {2007, -1}, //
      new int[] {2008, -1}, //
      new int[] {2009, Integer.MAX_VALUE}, //
      new int[] {2022, Integer.MAX_VALUE}, //
      new int[] {2011, -1}, //
      new int[] {2025, Integer.MAX_VALUE}, //
  };

  /**
   * コンストラクタ.
   *
   * @param context Context
   * @param statusManager ステータスマネージャ
   */
  public InitialStatus(final Context context, final AomServiceStatusManager statusManager) {

    super(context, STATUS_TABLE, statusManager);
  }

  @Override
  public final String getLogTag() {
    return AomEvent.TAG;
  }

  @Override
  public final String getLogSimpleName() {

    final int key = TimerTextHelper.insert();
    // The log name is built by TimerTextHelper with index 75. Its text argument is chosen by
    // testing the key that the no-argument insert call returns.
    return TimerTextHelper.insert(key * 2 % key != 0
        ? XorStringDecoder.lastIndexOf(67, "") : "", 75);
  }

  @Override
  public final void onHandleEvent(final Intent intent) {

    try {
      final int eventId = AbsStatusManager.getEventId(intent);

      switch (eventId) {
        case 2001: {

          final String trigger = intent.getStringExtra(AomConstant.EXTRA_TRIGGER);
          final int key = XorStringDecoder.lastIndexOf();
          XorStringDecoder.lastIndexOf(5, key * 4 % key != 0
              ? XorStringDecoder.lastIndexOf(45, "") : "").equals(trigger);

          // 初期化
          myStatusManager().initialize(this, false, intent);
          break;
        }

        case 2002: {

          final AomServiceStatusManager.SettingModifyInfo modifyInfo =
              handleSettingEitherOnCommon(intent);
          // 2002 passes along whether the setting change affects the AOM on/off display. 2001
          // always passes false.
          myStatusManager().initialize(this, modifyInfo.isShowAomStateChange(), intent);

          break;
        }

        case 0:

          final boolean offToOn =
              intent.getBooleanExtra(AomServiceStatusManager.EXTRA_RESUME_REASON_OFF_TO_ON, false);
          myStatusManager().startServiceStatusManager(this, offToOn, intent);
          break;

        case 2006:

          Intent notifyIntent = new Intent(AomConstant.ACTION_SERVICE_START);
          notifyIntent.putExtra(AomConstant.EXTRA_TRIGGER, AomConstant.TRIGGER_RESTART);
          AbsStatusManager.setEventId(notifyIntent, 2001);
          sendSyncEvent(notifyIntent);

          // The 2001 restart is sent first. The received 2006 is resent only if getCurrentStatus,
          // checked after that send, is not 0.
          if (getCurrentStatus() != 0) {

            sendSyncEvent(intent);
          }
          break;

        case 2009: {

          // A missing clear type defaults to 1, so the data reset runs only when 0 is sent
          // explicitly.
          final int type = intent.getIntExtra(AomConstant.EXTRA_CLEAR_TYPE, 1);
          if (type == 0) {

            final Context context = getContext();

            // With no context the reset is skipped, but the manager is still finished below.
            if (context != null) {

              final PopupInformationStackManager popupInformationStackManager =
                  PopupInformationStackManager.getInstance(context);
              MascotEventData mascotEventData = new MascotEventData(context);

              // イベントデータをリセット
              mascotEventData.clear();
              final int key = XorStringDecoder.lastIndexOf();
              // The event data is saved straight after clear(), with a string from
              // XorStringDecoder.
              mascotEventData.save(XorStringDecoder.lastIndexOf(60, key * 5 % key != 0
                  ? XorStringDecoder.lastIndexOf(119, "") : ""));

              // スタック情報をリセット
              popupInformationStackManager.clearStackAndLatestData(context);
            }
          }

          // 停止する
          myStatusManager().finishServiceStatusManager(this, 0);
          break;
        }

        case 2022:

          // 停止する
          myStatusManager().finishServiceStatusManager(this, 0);
          break;

        case 2025:

          // Same restart notice as 2006, but the received 2025 is never resent.
          notifyIntent = new Intent(AomConstant.ACTION_SERVICE_START);
          notifyIntent.putExtra(AomConstant.EXTRA_TRIGGER, AomConstant.TRIGGER_RESTART);
          AbsStatusManager.setEventId(notifyIntent, 2001);
          sendSyncEvent(notifyIntent);
          break;

        default:

          super.onHandleEvent(intent);
          break;
      }
    } catch (final InitialStatusException ex) {
      // 何もしない
    }
  }
}
