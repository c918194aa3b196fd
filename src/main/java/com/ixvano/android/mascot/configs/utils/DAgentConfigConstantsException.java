/*
 * Unchecked exception type that carries no message or cause.
 */
package com.ixvano.android.mascot.configs.utils;

public class DAgentConfigConstantsException extends RuntimeException {

    /**
     * コンストラクタ
     */
    public DAgentConfigConstantsException() {
        super();
    }
}
