/*
 * Builds the query parameters for the /card/clip request and turns its JSON reply into an object
 * carrying a response code. convertRequestQuery creates a new FrontServerRequestParam and puts the
 * id and the int result into its map, under names returned by XorStringDecoder.decode.
 * convertResponse hands the reply text to GsonUtils, which fills mResponseCode from the
 * responseCode key. The two methods share no state; each call works on fresh objects.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.Map;

public class CardClipRequestResponse {

    public static final String APP_CARD_CLIP = "/card/clip";

    private static final String CLASS_NAME = CardClipRequestResponse.class.getSimpleName();
    /**
     * Values expected in mResponseCode: 0 for success, 1 for failure.
     */
    public static final int CARD_CLIP_RESPONSE_CODE_OK = 0;
    public static final int CARD_CLIP_RESPONSE_CODE_NG = 1;

    /**
     * Clip display states: 0 not shown, 1 set, 2 not set.
     */
    public static final int CARD_CLIP_STATE_NO_DISPLAY = 0;
    public static final int CARD_CLIP_STATE_SETTING = 1;
    public static final int CARD_CLIP_STATE_NO_SETTING = 2;

    private static final String CARD_ID = "cardId";
    private static final String CLIP_INFO = "clipInfo";

    /**
     * Filled by Gson from the responseCode key; with no initializer it stays 0 when the key is
     * absent, the same value as CARD_CLIP_RESPONSE_CODE_OK.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public static FrontServerRequestParam convertRequestQuery(String id, int result) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 213;
            divisor = seed;
        }
        XorStringDecoder.decode(code,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.decode(104, ""));
        FrontServerRequestParam r;
        if (Integer.parseInt("") != 0) {
            r = null;
        } else {
            r = new FrontServerRequestParam();
        }
        // The map belongs to r itself, so the puts below land in the returned object without any
        // copy.
        Map<String, Object> params = r.getParams();
        // Parameter names are decoded at runtime
        int idSeed = XorStringDecoder.seed();
        params.put(XorStringDecoder.decode(111,
                idSeed * 5 % idSeed != 0
                ? XorStringDecoder.decode(85, "") : ""), id);
        int resultSeed = XorStringDecoder.seed();
        // The int result is autoboxed to an Integer when stored in the Object-valued map.
        params.put(XorStringDecoder.decode(2,
                resultSeed * 2 % resultSeed == 0 ? ""
                : XorStringDecoder.decode(106, "")), result);
        return r;
    }

    public static CardClipRequestResponse convertResponse(String result) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 595;
            divisor = seed;
        }
        XorStringDecoder.decode(code,
                seed * 2 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 21));
        // Whatever GsonUtils.deserializeJson yields for the text is returned as is; nothing here
        // checks the response code.
        CardClipRequestResponse r = GsonUtils.deserializeJson(result, CardClipRequestResponse.class);
        return r;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

}
