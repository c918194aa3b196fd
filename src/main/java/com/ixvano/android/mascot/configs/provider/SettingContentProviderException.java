/*
 * Unchecked exception type that carries no message or cause.
 */
package com.ixvano.android.mascot.configs.provider;

public class SettingContentProviderException extends RuntimeException {

    /**
     * コンストラクタ
     */
    public SettingContentProviderException() {
        super();
    }
}
