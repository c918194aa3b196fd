package com.ixvano.android.mascot.alarm.utils;

/**
 * ダイアログ用リスナー
 */
public interface DialogListener {

    /**
     * ダイアログ ボタン押下
     *
     * @param id ダイアログのID
     * @param which どちらのボタンが押下されたか
     * @return 押下判定 true:有効な押下　false:無効な押下
     */
    public boolean onDialogButtonClick(int id, int which);

    /**
     * ダイアログ キャンセル
     *
     * @param dialogId ダイアログのID
     * @return キャンセル判定 true:有効なキャンセル　false:無効なキャンセル
     */
    public boolean onDialogCancel(int dialogId);

}
