package com.ixvano.android.mascot.startup.network;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Constants class used by APIs in the network package.
 *
 */
public final class NetworkConst {

    /**
     * Default Constructor
     */
    private NetworkConst() {
        super();
    }

    // The key for basic information.

    /**
     * String so that the basic information contains the Host information in the key.
     */
    public static final String HEADER_HOST;
    static {
        String host = null;
        try {
            int check = TimerTextHelper.insert();
            host = new String(TimerTextHelper.insert(check * 3 % check != 0
                    ? XorStringDecoder.lastIndexOf(44, "") : "", 315));
        } catch (NetworkConst$ParseException e) {
        }
        HEADER_HOST = host;
    }
    /**
     * Set the key to the basic information about what to contain the client information.
     */
    public static final String HEADER_USER_AGENT;
    static {
        String userAgent = null;
        try {
            int check = TimerTextHelper.insert();
            userAgent = new String(TimerTextHelper.insert(check * 3 % check == 0
                    ? "" : XorStringDecoder.lastIndexOf(47, ""), 285));
        } catch (NetworkConst$ParseException e) {
        }
        HEADER_USER_AGENT = userAgent;
    }

    /**
     * HTTP status code. HTTP status code 200 (OK).
     */
    public static final int HTTP_STATUS_CODE_200 = 200;

    /**
     * HTTP status code. HTTP status code 201 (Created).
     */
    public static final int HTTP_STATUS_CODE_201 = 201;

    /**
     * HTTP status code. HTTP status code 202 (Accepted).
     */
    public static final int HTTP_STATUS_CODE_202 = 202;

    /**
     * HTTP status code. HTTP status code 400 (Bad Request).
     */
    public static final int HTTP_STATUS_CODE_400 = 400;

    /**
     * HTTP status code. HTTP status code 499.
     */
    public static final int HTTP_STATUS_CODE_499 = 499;

    /**
     * HTTP status code. HTTP status code 500 (Internal Server Error).
     */
    public static final int HTTP_STATUS_CODE_500 = 500;

    /**
     * HTTP status code. HTTP status code 503 (Service Unavailable).
     */
    public static final int HTTP_STATUS_CODE_503 = 503;

    /**
     * Error code for an invalid response.
     */
    public static final int ERROR_RESPONSE = -101;

    /**
     * Error code for a connection timeout.
     */
    public static final int ERROR_CONNECT_TIMEOUT = -104;

    /**
     * Error code for a socket read timeout.
     */
    public static final int ERROR_SO_TIMEOUT = -105;

    public static final int NUM_M1 = - 1;
}
