package com.ixvano.android.mascot.startup.store;

/**
 * @brief 初期化処理例外ハンドラー
 */
public class InitializeException extends RuntimeException {
}
