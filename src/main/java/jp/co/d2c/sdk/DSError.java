/*
 * Ad-loading error made of one DSERROR_CODE and a list of exceptions. The constructor adds the
 * first exception, addException appends more as the error is passed along, and toTraceString
 * renders all of them in order.
 */
package jp.co.d2c.sdk;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * 広告取得時のエラー管理
 */
public class DSError {
    private DSERROR_CODE code;
    private ArrayList<Exception> exceptions = new ArrayList<>();

    // エラー発生箇所とのコードの関係
    // DAISY_ERR_DEFINE_* : 設定関連
    // DAISY_ERR_API_*    : 広告取得時に発生するエラー系
    // DAISY_ERR_MOVIE_*  : 動画関連エラー系
    // DAISY_ERR_SYNC     : 同期系
    public enum DSERROR_CODE {
        DAISY_ERR_DEFINE_PLIST(101),
        DAISY_ERR_DEFINE_NOT_INITIALIZE(102),
        DAISY_ERR_API_NOADS(201),
        DAISY_ERR_API_NETWORK(202),
        DAISY_ERR_API_INVALID_RESPONSE(203),
        DAISY_ERR_MOVIE(300),
        DAISY_ERR_MOVIE_VAST_NETWORK(301),
        DAISY_ERR_MOVIE_VAST_PARSE(302),
        DAISY_ERR_SYNC(400);

        private int codeValue;

        DSERROR_CODE(int code) {
            codeValue = code;
        }

        /**
         * The numeric form of the code, for example 202 for DAISY_ERR_API_NETWORK.
         */
        public int getCodeValue() {
            return codeValue;
        }
    }

    public DSError(DSERROR_CODE code, Exception exception) {
        this.code = code;
        addException(exception);
    }

    /**
     * Returns this, so an exception can be added inside a listener call, as load does.
     */
    public DSError addException(Exception exception) {
        exceptions.add(exception);
        return this;
    }

    // スタックトレースを文字列に変換
    public String toTraceString() {
        // Starts with a header naming the code and count, then adds each stack trace on a new
        // line. With two exceptions, the result is the header followed by two trace blocks.
        String str = "code: " + code.toString() + "" + "  exception count: " + exceptions.size();
        for (int i = 0; i < exceptions.size(); i++) {
            StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            exceptions.get(i).printStackTrace(pw);
            str += "\n" + sw.toString();
        }
        return str;
    }


    public DSERROR_CODE getCode() {
        return code;
    }
}
