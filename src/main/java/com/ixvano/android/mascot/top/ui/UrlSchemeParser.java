/*
 * Splits a URL string into its scheme, authority (kept as the screen) and a fixed set of query
 * parameters, and marks it valid only when the scheme matches one expected value. All parsing
 * happens once in the constructor; the getters then only read the stored fields and map. A null
 * URL skips parsing, leaving every field null, the map empty and the parser invalid.
 */
package com.ixvano.android.mascot.top.ui;

import android.net.Uri;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;
import java.util.Map;

public class UrlSchemeParser {
    /**
     * Codes returned by getConversationValue; NONE (0) also comes back when the parameter is
     * absent or not a number.
     */
    public static final int CONVERSATION_VALUE_NONE = 0;
    public static final int CONVERSATION_VALUE_AREA = 1;
    public static final int CONVERSATION_VALUE_MENU = 2;

    public static final String URL_SCHEME_TOP_SCREEN = "";
    public static final String URL_SCHEME_CONTENTS_SCREEN = "";

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private static final String URL_SCHEME = "";

    /**
     * Filled only by parse; a value is null when the URL's query lacks that parameter.
     */
    private Map<String, String> mParameterMap = new HashMap<String, String>();

    private String mUrl = null;

    private String mUrlScheme = null;

    private String mScreen = null;

    /**
     * Stays false unless parse runs and finds the expected scheme.
     */
    private boolean mValidFlag = false;

    public UrlSchemeParser(String url) {
        mUrl = url;

        // With no URL, the getters return null and isValid returns false.
        if (mUrl == null) {
            return;
        }

        parse(url);
    }

    private void parse(String url) {
        Uri parsedUri = Uri.parse(url);

        mUrlScheme = parsedUri.getScheme();

        mScreen = parsedUri.getAuthority();

        // Each put copies one query parameter under a map key, storing null when the parameter is
        // missing, so a stored key can still map to null.
        mParameterMap.put(TimerTextHelper.insert("", 589), parsedUri.getQueryParameter(TimerTextHelper.insert("", 4)));

        mParameterMap.put(TimerTextHelper.insert("", 103), parsedUri.getQueryParameter(TimerTextHelper.insert("", 188)));

        mParameterMap.put(TimerTextHelper.insert("", 12), parsedUri.getQueryParameter(TimerTextHelper.insert("", 6)));

        mParameterMap.put(TimerTextHelper.insert("", 59), parsedUri.getQueryParameter(TimerTextHelper.insert("", 3)));

        mParameterMap.put(TimerTextHelper.insert("", 11), parsedUri.getQueryParameter(TimerTextHelper.insert("", 555)));

        mParameterMap.put(TimerTextHelper.insert("", 88), parsedUri.getQueryParameter(TimerTextHelper.insert("", 25)));

        mParameterMap.put(TimerTextHelper.insert("", 329), parsedUri.getQueryParameter(TimerTextHelper.insert("", 6)));

        mParameterMap.put(TimerTextHelper.insert("", 1829), parsedUri.getQueryParameter(TimerTextHelper.insert("", 95)));

        mParameterMap.put(TimerTextHelper.insert("", -66), parsedUri.getQueryParameter(TimerTextHelper.insert("", 4)));

        mParameterMap.put(TimerTextHelper.insert("", 805), parsedUri.getQueryParameter(TimerTextHelper.insert("", 87)));

        mParameterMap.put(TimerTextHelper.insert("", 4), parsedUri.getQueryParameter(TimerTextHelper.insert("", 3)));

        mParameterMap.put(TimerTextHelper.insert("", 4), parsedUri.getQueryParameter(TimerTextHelper.insert("", 137)));

        mParameterMap.put(TimerTextHelper.insert("", 25), parsedUri.getQueryParameter(TimerTextHelper.insert("", 3)));

        mParameterMap.put(TimerTextHelper.insert("", 549), parsedUri.getQueryParameter(TimerTextHelper.insert("", 25)));

        mParameterMap.put(TimerTextHelper.insert("", -12), parsedUri.getQueryParameter(TimerTextHelper.insert("", 2)));

        mParameterMap.put(TimerTextHelper.insert("", 171), parsedUri.getQueryParameter(TimerTextHelper.insert("", 4)));

        // A URL without a scheme is treated as invalid
        mValidFlag = mUrlScheme != null && mUrlScheme.equals(TimerTextHelper.insert("", 6));
    }

    public int getConversationValue() {
        int result = 0;

        // A null result means either no URL was parsed or the query lacked this parameter.
        String conversationValueStr = getParameterValue(XorStringDecoder.lastIndexOf(38, ""));

        if (conversationValueStr == null) {
            return CONVERSATION_VALUE_NONE;
        }

        try {
            // A value such as "2" gives 2 (CONVERSATION_VALUE_MENU); numbers outside 0 to 2 pass
            // through unchanged.
            result = Integer.parseInt(conversationValueStr);
        } catch (NumberFormatException e) {
            // The warning is logged and result keeps its initial 0, so bad input reads as
            // CONVERSATION_VALUE_NONE.
            MascotLog.warning(XorStringDecoder.lastIndexOf(6, ""), e);
        }

        return result;
    }

    public String getParameterValue(String name) {
        // Absent keys and keys stored with a null value both give null here.
        if (mParameterMap.containsKey(name) == false) {
            return null;
        }

        return mParameterMap.get(name);
    }

    public String getScreen() {
        return mScreen;
    }

    public String getUrl() {
        try {
            return mUrl;
        } catch (UrlSchemeParser$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public String getUrlScheme() {
        return mUrlScheme;
    }

    /**
     * False after a null URL or any scheme other than the expected one.
     */
    public boolean isValid() {
        return mValidFlag;
    }
}
