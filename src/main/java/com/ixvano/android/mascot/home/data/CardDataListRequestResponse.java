/*
 * Wraps either a widget list response or a card list response behind one set of accessors, so
 * callers can read cards, header, footer, response code and flags without knowing which kind
 * arrived. Each constructor fixes mIsWidget once, and the accessors that read response data branch
 * on it: they use the widget response when it is true and the card response otherwise. The flag is
 * true when the two-argument constructor gets a non-null widget response, and it is always true
 * for the widget-only constructor. The list, header, footer, customize and remaining accessors
 * dereference the selected response without a null check, so that response must be present.
 */
package com.ixvano.android.mascot.home.data;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;

import java.util.ArrayList;

public class CardDataListRequestResponse {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Returned by getResponseCode in place of a real code when the response for the current mode
     * is null.
     */
    private static final int RESPONSE_CODE_ERROR = 1;

    private MinusOneWidgetListRequestResponse mWidgetListRequestResponse = null;
    private CardListRequestResponse mCardListRequestResponse = null;

    /**
     * Final mode flag set once per constructor; it decides which of the two response fields the
     * accessors read.
     */
    private final boolean mIsWidget;

    /**
     * Both responses are stored, but the widget one takes priority: a non-null widget response
     * puts the object in widget mode even if a card response was also given, and getCardResponse
     * still returns that card response.
     */
    public CardDataListRequestResponse(MinusOneWidgetListRequestResponse response, CardListRequestResponse response2) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed != 0 ? TimerTextHelper.insert("", 6) : "", 4);
        mWidgetListRequestResponse = response;
        mCardListRequestResponse = response2;
        mIsWidget = response != null;
    }

    /**
     * Always widget mode, even for a null response; getResponseCode then reports
     * RESPONSE_CODE_ERROR, while the other widget-mode accessors would dereference null.
     */
    public CardDataListRequestResponse(MinusOneWidgetListRequestResponse response) {
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 59));
        mWidgetListRequestResponse = response;
        mIsWidget = true;
    }

    /**
     * Always card mode; the widget field stays null, so getWidgetResponse returns null.
     */
    public CardDataListRequestResponse(CardListRequestResponse response) {
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 10) : "");
        mCardListRequestResponse = response;
        mIsWidget = false;
    }

    /**
     * リスト配列の取得
     * @return リスト配列の取得
     */
    public ArrayList<CardListRequestResponse.CardList> getCardListArray() {
        int seed = TimerTextHelper.insert();
        String value = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(103, "") : "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            TimerTextHelper.insert(value, 169);
            step = 14;
        }
        ArrayList<CardListRequestResponse.CardList> response;
        if (step != 0) {
            response = new ArrayList<>();
        } else {
            response = null;
        }
        // Widget mode builds the list in order: special notice entries first, then each widget's
        // items in widget order, skipping null lists. For example, 1 notice and widgets holding 2
        // and 3 items give 6 entries in that order.
        if (mIsWidget) {
            if (mWidgetListRequestResponse.getSpecialNoticeInfo() != null) {
                response.addAll(mWidgetListRequestResponse.getSpecialNoticeInfo());
            }
            if (mWidgetListRequestResponse.getWidgetList() != null) {
                for (MinusOneWidgetListRequestResponse.WidgetList widget : mWidgetListRequestResponse.getWidgetList()) {
                    if (widget.getWidgetItems() != null) {
                        response.addAll(widget.getWidgetItems());
                    }
                }
            }

        } else {
            // Card mode discards the list built above and returns whatever the card response's own
            // list accessor returns.
            response = mCardListRequestResponse.getCardListArray();
        }

        return response;
    }

    public CardListRequestResponse getCardResponse() {
        int seed = TimerTextHelper.insert();
        String value = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(27, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(value, 1189);
        }
        return mCardListRequestResponse;
    }

    public CardListRequestResponse.LiveuxFooter getMinusOneFooters() {
        int seed = TimerTextHelper.insert();
        String value = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(111, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(value, 129);
        }
        // Both modes give the same footer type, so callers need not know where it came from.
        return mIsWidget ? mWidgetListRequestResponse.getWidgetFooter() : mCardListRequestResponse.getLiveuxFooterInfo();
    }

    public CardListRequestResponse.LiveuxHeader getMinusOneHeaders() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 77;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(115, "") : "");
        return mIsWidget ? mWidgetListRequestResponse.getWidgetHeaders() : mCardListRequestResponse.getLiveuxHeaderInfo();
    }

    public int getResponseCode() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 125;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(5, "") : "");

        // This is the only accessor that tolerates a null response for its mode, returning 1
        // (RESPONSE_CODE_ERROR) instead of throwing.
        if (mIsWidget) {
            return mWidgetListRequestResponse != null ? mWidgetListRequestResponse.getResponseCode() : RESPONSE_CODE_ERROR;
        } else {
            return mCardListRequestResponse != null ? mCardListRequestResponse.getResponseCode() : RESPONSE_CODE_ERROR;
        }
    }

    public String getTabId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 84;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key, seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(64, "") : "");
        String tabId;
        // In widget mode the tab id does not come from the widget response; it is the string
        // returned by XorStringDecoder.lastIndexOf. Only card mode reads the tab id from its
        // response.
        if (mIsWidget) {
            int widgetSeed = 1;
            int widgetDivisor;
            int widgetKey;
            if (Integer.parseInt("") != 0) {
                widgetDivisor = 1;
                widgetKey = 1;
            } else {
                widgetSeed = XorStringDecoder.lastIndexOf();
                widgetKey = 437;
                widgetDivisor = widgetSeed;
            }
            tabId = XorStringDecoder.lastIndexOf(widgetKey,
                    widgetSeed * 5 % widgetDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(76, ""));
        } else {
            tabId = mCardListRequestResponse.getTabId();
        }
        return tabId;
    }

    public MinusOneWidgetListRequestResponse getWidgetResponse() {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 216;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 57));
        return mWidgetListRequestResponse;
    }

    public boolean isEnableCustomize() {
        int seed = TimerTextHelper.insert();
        String value = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 14);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(value, -12);
        }
        // Only widget responses carry a customize flag; card mode always reports false.
        return mIsWidget ? mWidgetListRequestResponse.isEnableCustomize() : false;
    }

    public boolean isRemaining() {
        int seed = TimerTextHelper.insert();
        String value = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(80, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(value, 855);
        }
        // Only card responses carry a remaining flag; widget mode always reports false.
        return mIsWidget ? false : mCardListRequestResponse.isRemaining();
    }

    public boolean isWidget() {
        int seed = TimerTextHelper.insert();
        String value = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(62, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(value, 5);
        }
        return mIsWidget;
    }
}
