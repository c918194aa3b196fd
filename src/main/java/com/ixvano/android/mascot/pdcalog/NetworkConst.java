/*
 * Shared network constants: the success status, negative codes for connect and socket timeouts,
 * and the JSON content-type header pair.
 */
package com.ixvano.android.mascot.pdcalog;

public final class NetworkConst {
    public static final int HTTP_STATUS_CODE_200 = 200;
    public static final int ERROR_CONNECT_TIMEOUT = -104;
    public static final int ERROR_SO_TIMEOUT = -105;
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Private so the class, holding only constants, cannot be instantiated.
     */
    private NetworkConst() {

    }

    public static final int NUM_M1 = -1;
    public static final int NUM_0 = 0;
}
