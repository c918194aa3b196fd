/*
 * Unchecked exception type that carries no message or cause.
 */
package com.ixvano.android.mascot.configs.utils;

public class DAgentConfigEnumException extends RuntimeException {

    /**
     * コンストラクタ
     */
    public DAgentConfigEnumException() {
        super();
    }
}
