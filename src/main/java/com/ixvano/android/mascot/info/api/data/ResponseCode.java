/*
 * Holds one integer result code from a network exchange in a public mutable field that the
 * constructor sets, and declares a nested unchecked exception type.
 */
package com.ixvano.android.mascot.info.api.data;

/**
 * ネットワーク通信時の結果コード。<br>
 */
public class ResponseCode {

    public static class NullPointerException extends RuntimeException{
    }

    /** レスポンスコード. */
    public int responseCode;

    /**
     * コンストラクタ.<p>
     * レスポンスコードの設定.<br>
     * @param responseCode ResponseCode
     */
    public ResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
