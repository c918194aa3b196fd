/*
 * Handles service events while the AOM is running. A 2002 setting change is applied through
 * handleSettingEitherOnCommon. Depending on what changed, the intent is forwarded, a copy
 * relabelled 2024 is forwarded, both are forwarded, or neither. Events 2005 and 1 ask the manager
 * to send a suspend event. Everything else goes to AbsServiceStatus, and a ResumeStatusException
 * is swallowed.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 動作中状態クラス.
 *
 */
public class ResumeStatus extends AbsServiceStatus {

  /** クラス名. */
  @SuppressWarnings("unused")
  private static final String CLASS = ResumeStatus.class.getSimpleName();

  /**
   * Same event ids as InitialStatus's table, but several second values differ, for example 2003
   * maps to 0 here instead of Integer.MAX_VALUE.
   */
  private static final int STATUS_TABLE[][] = {
      new int[] {2001, Integer.MAX_VALUE}, //
      new int[] {2002, Integer.MAX_VALUE},
      new int[] {2003, 0},
      new int[] {2004, -2}, //
      new int[] {2005, 2},
      new int[] {0, -2}, //
      new int[] {1, 2}, //
      new int[] {2006, Integer.MAX_VALUE},
      new int[] {2007, Integer.MAX_VALUE},
      new int[] {2008, Integer.MAX_VALUE},
      new int[] {2009, Integer.MAX_VALUE},
      new int[] {2022, Integer.MAX_VALUE},
      new int[] {2011, 0},
      new int[] {2025, Integer.MAX_VALUE},
  };

  /**
   * コンストラクタ.
   *
   * @param context Context
   * @param statusManager ステータスマネージャ
   */
  public ResumeStatus(final Context context, final AomServiceStatusManager statusManager) {

    super(context, STATUS_TABLE, statusManager);
  }

  @Override
  public final String getLogTag() {

    return AomEvent.TAG;
  }

  @Override
  public final String getLogSimpleName() {

    final int key = XorStringDecoder.lastIndexOf();
    // The log name comes from XorStringDecoder index 5. The second argument is chosen by testing
    // the decoder's key.
    return XorStringDecoder.lastIndexOf(5,
        key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(126, ""));
  }

  @Override
  public final void onHandleEvent(final Intent intent) {

    try {
      final int eventId = AbsStatusManager.getEventId(intent);

      switch (eventId) {
        case 2002: {
          // The copy is taken before any handling so it can be relabelled 2024 without changing
          // the intent forwarded for display changes.
          final Intent mapModifyIntent = new Intent(intent);
          final AomServiceStatusManager.SettingModifyInfo modifyInfo =
              handleSettingEitherOnCommon(intent);

          // A change to character display or popup display is enough to forward the original 2002.
          if (modifyInfo.isShowCharacterModify() || modifyInfo.isShowPopupModify()) {

            deliverToOtherStatusManager(intent);
          }

          if (modifyInfo.isMoveCharacterModify()) {

            AbsStatusManager.setEventId(mapModifyIntent, 2024);
            deliverToOtherStatusManager(mapModifyIntent);
          }
          break;
        }

        case 2005:

          // 2005 and 1 take the same action: the manager sends the suspend event on this status's
          // behalf.
          myStatusManager().sendSuspendEvent(this);
          break;

        case 1:

          myStatusManager().sendSuspendEvent(this);
          break;

        default:

          super.onHandleEvent(intent);
          break;
      }
    } catch (final ResumeStatusException ex) {
      // 何もしない
    }
  }
}
