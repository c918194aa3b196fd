/*
 * Holds the event handling shared by the states of an AomServiceStatusManager; subclasses fall
 * back to it for ids they do not handle. myStatusManager casts the manager held by AbsStatus, and
 * every handler here reaches the manager through it. In onHandleEvent, 2001 is ignored, and 2003
 * and 2011 end the manager. The ids 2006 to 2009 and 2022 are forwarded to another status manager,
 * and the rest are dropped. handleSettingEitherOnCommon applies a setting value and returns what
 * it changed.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 共通状態クラス.
 *
 */
public abstract class AbsServiceStatus extends AbsStatus {

  /** デバッグ用. */
  @SuppressWarnings("unused")
  private static final boolean DEBUG = false;

  /**
   * コンストラクタ.
   *
   * @param context Context
   * @param statusTable ステータステーブル
   * @param statusManager ステータスマネージャ
   */
  public AbsServiceStatus(final Context context, final int statusTable[][],
      final AomServiceStatusManager statusManager) {

    super(context, statusTable, statusManager);
  }

  /**
   * ServiceStatusManager取得.
   *
   * @return ServiceStatusManager or null(キャストエラー時)
   */
  public final AomServiceStatusManager myStatusManager() {

    try {
      // Returns null only when ServiceStatusParseException is thrown; on success the manager given
      // to the constructor comes back.
      return (AomServiceStatusManager) getStatusManager();
    } catch (final ServiceStatusParseException ex) {

      return null;
    }
  }

  @Override
  public void onHandleEvent(final Intent intent) {

    final int eventId = AbsStatusManager.getEventId(intent);

    switch (eventId) {
      case 2001:

        // なにもしない
        break;

      case 2003: {

        // RemoteViewManager破棄
        getContext().getApplicationContext();
        myStatusManager().destroyRemoteViewManager();

        // A missing setting extra is read as 0 here. handleSettingEitherOnCommon reads a missing
        // extra as 7 instead.
        final int value = intent.getIntExtra(AomConstant.EXTRA_SETTING_VALUE, 0);
        myStatusManager().setAomSetting(value);
        // 停止
        myStatusManager().finishServiceStatusManager(this, 0);
        break;
      }

      case 2006:

        deliverToOtherStatusManager(intent);
        break;

      case 2007:

        deliverToOtherStatusManager(intent);
        break;

      case 2008:

        deliverToOtherStatusManager(intent);
        break;

      case 2009:

        deliverToOtherStatusManager(intent);
        break;

      case 2022:

        deliverToOtherStatusManager(intent);
        break;

      case 2011:

        // 停止
        myStatusManager().finishServiceStatusManager(this, eventId);
        break;

      default:
        break;
    }
  }

  /**
   * 共通設定変更，有効時．
   *
   * @param intent 受信インテント
   * @return 設定変更情報
   */
  public final AomServiceStatusManager.SettingModifyInfo
      handleSettingEitherOnCommon(final Intent intent) {

    // Defaults to 7 when the intent carries no setting value. The SettingModifyInfo that
    // setAomSetting returns is what callers use to decide which follow-up events to send.
    final int value = intent.getIntExtra(AomConstant.EXTRA_SETTING_VALUE, 7);
    final AomServiceStatusManager.SettingModifyInfo modifyInfo =
        myStatusManager().setAomSetting(value);
    return modifyInfo;
  }
}
