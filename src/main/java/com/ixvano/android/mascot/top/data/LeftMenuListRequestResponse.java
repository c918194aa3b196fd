/*
 * Requests the left menu list and models its JSON reply: a response code, a growth string, a list
 * of content entries and a list of partner entries, each partner able to carry its own list of
 * inputs. createRequestQuery returns a new FrontServerRequestParam holding one parameter,
 * NO_GROWTH_PARAM, under a name returned by XorStringDecoder.decode. convertResponse builds the
 * whole object tree in a single GsonUtils call, with nested lists filled by their SerializedName
 * keys. Getters return the parsed fields directly, and each is null when its key is absent from
 * the reply.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Map;

public class LeftMenuListRequestResponse {

    public static final String APP_LEFT_MENU_LIST = "/leftMenu/list";

    /**
     * Public copies of the JSON keys for the two lists; they match the SerializedName values on
     * mPartnerList and mContentList, so they must change together.
     */
    public static final String KEY_PARTNER_LIST = "partnerList";
    public static final String KEY_CONTENT_LIST = "contentList";
    /**
     * Matches the iconUrl key used by both PartnerList and ContentList.
     */
    public static final String RESOURCE_KEY_ICON_URL = "iconUrl";



    private static final String CLASS_NAME = LeftMenuListRequestResponse.class.getSimpleName();
    /**
     * Values expected in mResponseCode: 0 for success, 1 for failure.
     */
    public static final int LEFT_MENU_LIST_RESPONSE_CODE_OK = 0;
    public static final int LEFT_MENU_LIST_RESPONSE_CODE_NG = 1;

    /**
     * Sent as the only request parameter, stored in the map as the Integer 1.
     */
    private static final int NO_GROWTH_PARAM = 1;

    private static final String NO_GROWTH = "noGrows";

    @SerializedName("responseCode")
    private int mResponseCode;

    /**
     * Raw string from the growth key, null when the reply omits it.
     */
    @SerializedName("growth")
    private String mGrowth;

    @SerializedName("contentList")
    private ArrayList<ContentList> mContentList;

    @SerializedName("partnerList")
    private ArrayList<PartnerList> mPartnerList;

    public static LeftMenuListRequestResponse convertResponse(String result) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(20, "<1831");
        if (Integer.parseInt("0") == 0) {
            TimerTextHelper.decode(text, 615);
        }
        // One call fills the top-level fields and every nested PartnerList, InputList and
        // ContentList.
        LeftMenuListRequestResponse r = GsonUtils.deserializeJson(result, LeftMenuListRequestResponse.class);
        return r;
    }

    public static FrontServerRequestParam createRequestQuery() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = -17;
            divisor = seed;
        }
        XorStringDecoder.decode(code,
                seed * 5 % divisor != 0
                ? XorStringDecoder.decode(87, "")
                : "");
        FrontServerRequestParam r;
        if (Integer.parseInt("0") != 0) {
            r = null;
        } else {
            r = new FrontServerRequestParam();
        }
        // The map belongs to r, so the put below is what the returned object carries.
        Map<String, Object> map = r.getParams();
        // The parameter name is decoded at runtime
        int keySeed = XorStringDecoder.seed();
        // createRequestQuery takes no arguments, so every call yields a new request with the same
        // single entry.
        map.put(XorStringDecoder.decode(120,
                keySeed * 2 % keySeed == 0 ? "" : TimerTextHelper.decode("acaga", 80)), NO_GROWTH_PARAM);
        return r;
    }

    public ArrayList<ContentList> getContentList() {
        return mContentList;
    }

    public String getGrowth() {
        return mGrowth;
    }

    /**
     * Returns the list Gson built, not a copy.
     */
    public ArrayList<PartnerList> getPartnerList() {
        return mPartnerList;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * One input option of a partner: a text paired with a URL, both strings taken from the reply.
     */
    public static class InputList {
        private static final String CLASS_NAME = InputList.class.getSimpleName();

        @SerializedName("inputText")
        private String mInputText;

        @SerializedName("inputUrl")
        private String mInputUrl;

        public String getInputText() {
            return mInputText;
        }

        public String getInputUrl() {
            return mInputUrl;
        }
    }

    /**
     * A partner entry from partnerList; every field is read from the JSON key of the same name
     * without the m prefix.
     */
    public static class PartnerList {
        private static final String CLASS_NAME = PartnerList.class.getSimpleName();

        @SerializedName("iconUrl")
        private String mIconUrl;

        @SerializedName("id")
        private String mId;

        /**
         * Nested list from inputList, null rather than empty when the entry has no such key.
         */
        @SerializedName("inputList")
        private ArrayList<InputList> mInputList;

        @SerializedName("name")
        private String mName;

        @SerializedName("nameKana")
        private String mNameKana;

        @SerializedName("overview")
        private String mOverview;

        @SerializedName("talkScenarioId")
        private String mTalkScenarioId;

        @SerializedName("talkText")
        private String mTalkText;

        @SerializedName("wordFirst")
        private String mWordFirst;

        public String getIconUrl() {
            return mIconUrl;
        }

        public String getId() {
            return mId;
        }

        public ArrayList<InputList> getInputList() {
            return mInputList;
        }

        public String getName() {
            return mName;
        }

        public String getNameKana() {
            return mNameKana;
        }

        public String getOverview() {
            return mOverview;
        }

        public String getTalkScenarioId() {
            return mTalkScenarioId;
        }

        public String getTalkText() {
            return mTalkText;
        }

        public String getWordFirst() {
            return mWordFirst;
        }
    }

    /**
     * A content entry with only id, name and icon URL, the same three keys PartnerList also reads.
     */
    public static class ContentList {
        private static final String CLASS_NAME = ContentList.class.getSimpleName();

        @SerializedName("iconUrl")
        private String mIconUrl;

        @SerializedName("id")
        private String mId;

        @SerializedName("name")
        private String mName;

        public String getIconUrl() {
            return mIconUrl;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }
}
