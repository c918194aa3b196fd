package com.ixvano.android.mascot.startup.store;

/**
 * @brief コネクション例外ハンドル
 */
public class ConnectionException extends RuntimeException {
}
