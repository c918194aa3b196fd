package com.ixvano.android.mascot.interactive.ui.dialog;

/**
 * インタラクティブ対話ダイアログの表示状態を扱うインタフェース
 *
 */
public interface InteractiveDialogStateInterface {
    /**
     * isShowAnyDialog
     *
     * @return boolean 表示されているダイアログの有無
     */
    public boolean isShowAnyDialog();
    /**
     * isShowInteractiveDialog
     *
     * @return boolean インタラクティブ対話ダイアログ表示の有無
     */
    public boolean isShowInteractiveDialog();
    /**
     * dismissAllInteractiveDialog
     *
     * 全てのインタラクティブ対話ダイアログの解除
     */
    public void dismissAllInteractiveDialog();
}
