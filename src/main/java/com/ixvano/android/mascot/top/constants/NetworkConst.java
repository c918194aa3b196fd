/*
 * Shared network constants: a success code of 0 with negative internal error codes, a few HTTP
 * status codes, inclusive status ranges for redirects and errors, the characters that join
 * query-string pairs, the UTF-8 charset name, and default connect and read timeouts.
 */
package com.ixvano.android.mascot.top.constants;

import android.util.Range;

public final class NetworkConst {
    /**
     * Internal result codes are 0 or negative, so they cannot be confused with any positive HTTP
     * status code below.
     */
    public static final int NO_ERROR = 0;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_OUT_OF_RANGE = -2;
    public static final int ERROR_RESPONSE = -3;
    public static final int ERROR_CONNECT_TIMEOUT = -4;
    public static final int ERROR_SO_TIMEOUT = -5;
    public static final int ERROR_NEED_VERSION_UP = -6;
    public static final int HTTP_STATUS_CODE_200 = 200;
    public static final int HTTP_STATUS_CODE_204 = 204;
    public static final int HTTP_STATUS_CODE_400 = 400;
    public static final int HTTP_STATUS_CODE_499 = 499;
    public static final int HTTP_STATUS_CODE_503 = 503;
    /**
     * android.util.Range is inclusive at both ends, so 300 and 399 both count as redirects.
     */
    public static final Range<Integer> HTTP_STATUS_CODE_RANGE_REDIRECT;

    static {
        try {
            HTTP_STATUS_CODE_RANGE_REDIRECT = new Range<>(300, 399);
        } catch (NetworkConstInitException e) {
            throw new NetworkConstInitException();
        }
    }

    public static final Range<Integer> HTTP_STATUS_CODE_RANGE_ERROR;

    static {
        try {
            // The inclusive 400 to 599 range covers client and server errors, so contains(503) is
            // true.
            HTTP_STATUS_CODE_RANGE_ERROR = new Range<>(400, 599);
        } catch (NetworkConstInitException e) {
            throw new NetworkConstInitException();
        }
    }

    public static final String QUESTION_MARK = "?";
    public static final String EQUAL_MARK = "=";
    public static final String AMPERSAND_MARK = "&";
    public static final int REQUEST_OK = 0;
    /**
     * The request failure value -10 sits outside the -1 to -6 error codes, so the two sets never
     * collide.
     */
    public static final int REQUEST_NG = -10;
    public static final String UTF8_STRING = "UTF-8";
    public static final String NULL_WORD = "null";
    public static final int REQUEST_CHARACTER_TAB_OK = 1;
    public static final int DEFAULT_CONNECT_TIMEOUT = 60000;
    public static final int DEFAULT_READ_TIMEOUT = 120000;
}
