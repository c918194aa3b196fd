package com.ixvano.android.mascot.startup.store;

/**
 * @brief プリファレンス関連例外ハンドラー
 */
public class StoreException extends RuntimeException {
}
