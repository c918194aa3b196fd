/*
 * An unchecked exception with no message or cause, for StartupNetworkUtils errors.
 */
package com.ixvano.android.mascot.startup.network;

/**
 * StartupNetworkUtilsのエラー
 */
public class StartupNetworkUtilsException extends RuntimeException {
    /**
     * コンストラクタ
     */
    public StartupNetworkUtilsException() {
        super();
    }
}
