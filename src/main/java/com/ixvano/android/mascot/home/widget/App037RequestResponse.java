/*
 * Builds the JSON body for a widget customize update from a list of CustomizeData entries, and
 * reads the responseCode of the reply through Gson. Callers fill each CustomizeData through its
 * setters, then pass the list to createRequestJson. That method turns every entry into one JSON
 * object and places them in a single array under one top-level key. Property names are produced at
 * run time by XorStringDecoder.decode rather than held as literals.
 */
package com.ixvano.android.mascot.home.widget;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.List;

/**
 * APPI0037のAPIResponse Bodyの変換用オブジェクト
 * Class : App037RequestResponse.
 */
public class App037RequestResponse {

    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "";
    private static final String CUSTOM_LIST = "";
    private static final String WIDGET_ID = "";
    private static final String DISPLAY_FLAG = "";
    private static final String DISPLAY_ORDER = "";
    public static final int RESPONSE_CODE_OK = 0;
    public static final String WIDGET_CUSTOMIZE_UPDATE = "";
    public static final String IS_DISPLAY = "";
    public static final String IS_NOT_DISPLAY = "";

    /**
     * The only field mapped from the reply; CustomizeData carries no serialized names and here is
     * read only by createRequestJson.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public int getResponseCode() {
        return this.mResponseCode;
    }

    /**
     * Per-widget state for the request: whether the widget is shown, its position and its id.
     */
    static public class CustomizeData {
        private boolean mDisplayFlag;
        private int mDisplayOrder;
        private String mWidgetId;

        public boolean getDisplayFlag() {
            return this.mDisplayFlag;
        }

        public int getDisplayOrder() {
            return this.mDisplayOrder;
        }

        public String getWidgetId() {
            return this.mWidgetId;
        }

        /**
         * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setDisplayFlag(Boolean displayFlag) {
            mDisplayFlag = displayFlag;
        }

        public void setDisplayOrder(int mDisplayOrder) {
            this.mDisplayOrder = mDisplayOrder;
        }

        public void setWidgetId(String mWidgetId) {
            this.mWidgetId = mWidgetId;
        }
    }

    /**
     * Returns the serialized body; an empty list yields an object whose array has no elements, and
     * the list must not be null because the loop iterates it directly.
     */
    public static String createRequestJson(@NonNull List<CustomizeData> customList) {
        int key;
        int divisor;
        int mode;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            mode = 1;
        } else {
            // The divisor is the key itself, so for a small nonzero key such as 7, key * 4 %
            // divisor is 28 % 7 = 0 and decode gets the empty literal; a zero key would throw
            // ArithmeticException.
            key = XorStringDecoder.getKey();
            mode = 3;
            divisor = key;
        }
        // キー名などの文字列は実行時に復号される
        XorStringDecoder.decode(mode,
                key * 4 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 38));
        int parseInt = Integer.parseInt("");
        GsonBuilder builder = null;
        JsonArray customArray;
        if (parseInt != 0) {
            customArray = null;
        } else {
            // The array that collects one object per entry is created on the branch where parseInt
            // gives zero.
            customArray = new JsonArray();
        }
        for (CustomizeData elem : customList) {
            JsonObject customObject = new JsonObject();
            // Each property name is decoded with a fresh key, and the same modulo pattern picks
            // the empty literal whenever the product divides evenly by that key.
            int widgetIdKey = XorStringDecoder.getKey();
            customObject.addProperty(XorStringDecoder.decode(7,
                    widgetIdKey * 5 % widgetIdKey == 0 ? "" : TimerTextHelper.decode("", 109)),
                    elem.getWidgetId());
            // Shown widgets get the flag property plus their integer display order.
            if (elem.getDisplayFlag()) {
                int flagKey = XorStringDecoder.getKey();
                customObject.addProperty(XorStringDecoder.decode(-122,
                        flagKey * 2 % flagKey == 0 ? ""
                        : XorStringDecoder.decode(73, "")),
                        "");
                int orderKey = XorStringDecoder.getKey();
                customObject.addProperty(XorStringDecoder.decode(1247,
                        orderKey * 3 % orderKey == 0 ? ""
                        : TimerTextHelper.decode("", 71)), elem.getDisplayOrder());
            } else {
                // Hidden widgets still get both keys, but the order is written as JSON null, so
                // the key is present with an empty value.
                int flagKey = XorStringDecoder.getKey();
                customObject.addProperty(XorStringDecoder.decode(75,
                        flagKey * 4 % flagKey != 0
                        ? TimerTextHelper.decode("", 1) : ""), "");
                int orderKey = XorStringDecoder.getKey();
                customObject.addProperty(XorStringDecoder.decode(153,
                        orderKey * 2 % orderKey == 0 ? ""
                        : TimerTextHelper.decode("", 97)), (String) null);
            }
            customArray.add(customObject);
        }
        JsonObject resultMostObject = new JsonObject();
        int listKey = XorStringDecoder.getKey();
        resultMostObject.add(XorStringDecoder.decode(43,
                listKey * 3 % listKey == 0 ? "" : TimerTextHelper.decode("", 76)),
                customArray);
        // serializeNulls keeps the null display orders of hidden widgets; without it Gson would
        // drop those keys from the output.
        return (Integer.parseInt("") == 0 ? new GsonBuilder() : builder).serializeNulls().create().toJson(resultMostObject);
    }
}
