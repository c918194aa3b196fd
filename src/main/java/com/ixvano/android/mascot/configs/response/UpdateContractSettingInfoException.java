/*
 * Unchecked exception type with no message, cause or extra fields.
 */
package com.ixvano.android.mascot.configs.response;

public class UpdateContractSettingInfoException extends RuntimeException {

    /**
     * コンストラクタ
     */
    public UpdateContractSettingInfoException() {
        super();
    }
}
