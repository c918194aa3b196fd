package com.ixvano.android.mascot.top.ui;

/*
 * [概要]タブのロード状態を通知するインタフェース
 * [詳細]タブ表示の初回ロードか判断するインタフェース
 */
public interface LoadingStateInterface {

    /**
     * 未起動.
     */
    int LOAD_KIND_NONE = 0;


    /**
     * 起動時ロード.
     */
    int LOAD_KIND_START = 1;

    /**
     * 更新時ロード.
     */
    int LOAD_KIND_REFRESH = 2;
    /**
     * カード削除完了時画面更新(削除通知のみ表示する).
     */
    int LOAD_KIND_CARD_DELETE = 3;

    /**
     * 再読み込み.
     */
    int LOAD_KIND_RELOAD = 4;

    /**
     * 全画面再描画.
     */
    int LOAD_KIND_RELOAD_ALL_SCREEN = 5;

    /**
     * 起動時ロードかどうかを返却する.
     * @return boolean true:起動時ロード,false:起動時ロード済
     */
    boolean isStartUpLoading();

    /**
     * 起動時ロード状態を更新する.
     * @param loadKind 起動時ロード状態
     */
    void requestStartUpLoading(int loadKind);
}
