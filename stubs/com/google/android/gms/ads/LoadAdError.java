// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry serves. There is no ad
// network here: every ad request ends in onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code Google Mobile Ads reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
