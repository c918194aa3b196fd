package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * 会話欄更新要求クラス
 */
class UpdateConversationRequest {
  private static final String CLASS = "";
  private static final boolean DEBUG = false;
  /**
   * 会話テキスト欄更新トリガー
   */
  private AppUtils.Trigger mTrigger = AppUtils.Trigger.UNKNOWN;
  /**
   * 更新対象のタブID。
   */
  private String mTabId;
  /**
   * 解釈された文字列。
   */
  private String mInterpretationText;
  /**
   * シナリオID。
   */
  private String mScenarioId;

  /**
   * 初回起動かどうかを示す旗。
   */
  private boolean mIsLaunch;

  /**
   * コンストラクタ。
   *
   * @param tabId 更新対象のタブID。
   * @param interpretationText 解釈された文字列。
   * @param scenarioId シナリオID。
   * @param trigger 会話テキスト欄更新トリガー。
   * @param isLaunch 初回起動如何。
   */
  public UpdateConversationRequest(String tabId, String interpretationText, String scenarioId, AppUtils.Trigger trigger, boolean isLaunch) {
    this.mTabId = tabId;
    this.mInterpretationText = interpretationText;
    this.mScenarioId = scenarioId;
    this.mTrigger = trigger;
    this.mIsLaunch = isLaunch;
  }

  /**
   * getter
   * @return 解釈された文字列。
   */
  public String getInterpretationText() {
    return this.mInterpretationText;
  }

  /**
   * getter
   * @return シナリオID。
   */
  public String getScenarioId() {
    return this.mScenarioId;
  }

  /**
   * getter
   *
   * @return 更新対象のタブID。
   */
  public String getTabId() {
    return this.mTabId;
  }

  /**
   * getter
   *
   * @return 会話テキスト欄更新トリガー。
   */
  public AppUtils.Trigger getTrigger() {
    return this.mTrigger;
  }

  /**
   * getter
   *
   * @return 初回起動如何。
   */
  public boolean isLaunch() {
    return this.mIsLaunch;
  }
}
