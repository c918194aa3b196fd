/*
 * Gson fills this response object from its responseCode field, and 0 means the request succeeded.
 */
package com.ixvano.android.mascot.level;

import com.google.gson.annotations.SerializedName;

public class OperationNoticeUrlResult {
    private static final int RESPONSE_NG = 1;
    public static final int RESPONSE_OK = 0;

    /**
     * The default is 1, the NG value, so a response without responseCode counts as a failure, not
     * as OK.
     */
    @SerializedName("responseCode")
    private int mResponseCode = 1;

    public static class Exception extends RuntimeException {
    }

    public int getResponceCode() {
        return mResponseCode;
    }
}
