package com.ixvano.android.mascot.interactive.ui.interfaces;

/**
 * ラテ向け画面でのマスコットモード変更の結果返却.
 */
public interface InteractiveShowingModeListener {
    /**
     * マスコットモード変更の結果返却.
     *
     * @param oldMode 変更前モード
     * @param newMode 変更後モード
     */
    void onShowingModeChanged(InteractiveInterface.ShowingMode oldMode,
                              InteractiveInterface.ShowingMode newMode);
}
