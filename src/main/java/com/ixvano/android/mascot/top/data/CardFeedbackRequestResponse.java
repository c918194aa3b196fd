/*
 * Builds query parameters for a card feedback request and parses its JSON reply into an object
 * holding a response code. convertRequestQuery fills a new FrontServerRequestParam with the id, an
 * optional key, and the current and previous feedback values, each under a name returned by
 * XorStringDecoder.decode. convertResponse passes the reply to GsonUtils, which sets mResponseCode
 * from the responseCode key. No state is shared between calls.
 */
package com.ixvano.android.mascot.top.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.Map;

public class CardFeedbackRequestResponse {

    public static final String APP_CARD_FEEDBACK = "";

    private static final String CLASS_NAME = "";
    /**
     * Values expected in mResponseCode: 0 for success, 1 for failure.
     */
    public static final int CARD_FEEDBACK_RESPONSE_CODE_OK = 0;
    public static final int CARD_FEEDBACK_RESPONSE_CODE_NG = 1;

    /**
     * Feedback states 0 to 3; convertRequestQuery passes current and previous through as plain
     * ints and never checks them against this range.
     */
    public static final int CARD_FEEDBACK_STATE_NO_SELECT = 0;
    public static final int CARD_FEEDBACK_STATE_NO_INTEREST = 1;
    public static final int CARD_FEEDBACK_STATE_USEFUL = 2;
    public static final int CARD_FEEDBACK_STATE_DONT_SHOW_AGAIN = 3;

    private static final String CARD_ID = "";
    private static final String SPECIFIC_KEY = "";
    private static final String CURRENT = "";
    private static final String PREVIOUS = "";

    /**
     * Set by Gson from responseCode; it stays 0, the OK value, when the reply lacks that key.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public static FrontServerRequestParam convertRequestQuery(String id, String key, int current, int previous) {
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 131;
        }
        XorStringDecoder.decode(code,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(117, "") : "");
        FrontServerRequestParam r;
        if (Integer.parseInt("") != 0) {
            r = null;
        } else {
            r = new FrontServerRequestParam();
        }
        // Parameters go straight into the request object's own map, which is what the caller
        // receives.
        Map<String, Object> params = r.getParams();
        // Parameter names are decoded at runtime
        int idSeed = XorStringDecoder.seed();
        params.put(XorStringDecoder.decode(48,
                idSeed * 3 % idSeed == 0 ? ""
                : TimerTextHelper.decode("", 92)), id);
        // TextUtils.isEmpty is true for both null and a zero-length string, so such a key leaves
        // that parameter out of the map rather than sending it empty.
        if (!TextUtils.isEmpty(key)) {
            int keySeed = XorStringDecoder.seed();
            params.put(XorStringDecoder.decode(65,
                    keySeed * 4 % keySeed == 0 ? ""
                    : XorStringDecoder.decode(4, "")), key);
        }
        int currentSeed = XorStringDecoder.seed();
        // current is always sent, even when it is 0 (CARD_FEEDBACK_STATE_NO_SELECT), autoboxed to
        // an Integer.
        params.put(XorStringDecoder.decode(28,
                currentSeed * 4 % currentSeed == 0 ? ""
                : TimerTextHelper.decode("", 1)), current);
        int previousSeed = XorStringDecoder.seed();
        // previous is likewise always sent, so a request carries three or four parameters
        // depending only on the key.
        params.put(XorStringDecoder.decode(-102,
                previousSeed * 5 % previousSeed == 0 ? ""
                : XorStringDecoder.decode(82, "")), previous);
        return r;
    }

    public static CardFeedbackRequestResponse convertResponse(String result) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 369;
            divisor = seed;
        }
        XorStringDecoder.decode(code,
                seed * 3 % divisor != 0 ? XorStringDecoder.decode(87, "")
                : "");
        // The parsed object is returned without inspecting its response code.
        CardFeedbackRequestResponse r = GsonUtils.deserializeJson(result, CardFeedbackRequestResponse.class);
        return r;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
