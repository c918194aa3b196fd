package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.text.TextUtils;

import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

/** Card kinds and helpers shared by the tab card list and the -1 screen. */
public final class CardUtil {

    private CardUtil() {
    }

    /** Kind of a card; the view type of a card list item is its {@link #getViewType()}. */
    public enum CardType {
        LIST_TEXT(1),
        LIST_ICON(2),
        LIST_ICON_DATA_USAGE(3),
        LIST_THUMBNAIL(4),
        FLYER_LIST_THUMBNAIL(5),
        CAROUSEL(6),
        CAROUSEL_BANNER(7),
        CAROUSEL_ICON(8),
        IMAGE(9),
        COMPACT(10),
        SCHEDULE(11),
        TRANSIT_ROUTE(12),
        WEATHER_FORECAST(13),
        ALARM(14),
        ALARM_WARNING(15),
        WALLET(16),
        DPOINT_DPAY(17),
        RECOMMEND_APP_CARD(18),
        ADVERTISEMENT(19),
        NOTICE(20),
        NOTICE_AREA(21),
        MINUS_ONE_HEADER(22),
        MINUS_ONE_FOOTER(23),
        SAMPLE_WIDGET(24),
        WIDGET_CUSTOMIZE(25),
        WIDGET_CUSTOMIZE_BLANK_CARD(26),
        APPEAL_PERMISSION(27),
        APPEAL_ACCESS_BACKGROUND_LOCATION(28),
        APPEAL_SYSTEM_ALERT_WINDOW(29),
        APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT(30),
        APPEAL_WIDGET_CUSTOMIZE(31),
        APPEAL_GET_CARD_ERROR_BURST(32),
        APPEAL_ROAMING(33),
        APPEAL_VERSION_UP(34),
        APPEAL_READ_PHONE_STATE(35),
        APPEAL_DOCOMO_ID_SETTING(36),
        APPEAL_TERMS_DISAGREE(37),
        APPEAL_NO_TARGET_CARD(38),
        APPEAL_MAINTENANCE(39);

        private final int mViewType;

        CardType(int viewType) {
            mViewType = viewType;
        }

        public int getViewType() {
            return mViewType;
        }

        /** The kind with the given view type, or null. */
        public static CardType getByViewType(int viewType) {
            for (CardType type : values()) {
                if (type.mViewType == viewType) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Where a card of the -1 screen comes from. */
    public enum MinusOneCardCategory {
        CATEGORY_SPECIAL,
        CATEGORY_WIDGET,
        CATEGORY_OTHER
    }

    /** Where a notice card is inserted (the server's insert type). */
    public enum NoticeType {
        LIST_TOP("1"),
        WIDGET_TOP("2"),
        WIDGET_BOTTOM("3"),
        LINE_ORDER("4");

        private final String mNoticeType;

        NoticeType(String noticeType) {
            mNoticeType = noticeType;
        }

        public String getNoticeType() {
            return mNoticeType;
        }
    }

    /** True for cards that carry contents from the server (not header, footer, notice or appeal cards). */
    public static boolean isContentsCard(CardType type) {
        if (type == null) {
            return false;
        }
        switch (type) {
            case NOTICE:
            case NOTICE_AREA:
            case MINUS_ONE_HEADER:
            case MINUS_ONE_FOOTER:
            case SAMPLE_WIDGET:
            case WIDGET_CUSTOMIZE:
            case WIDGET_CUSTOMIZE_BLANK_CARD:
            case APPEAL_PERMISSION:
            case APPEAL_ACCESS_BACKGROUND_LOCATION:
            case APPEAL_SYSTEM_ALERT_WINDOW:
            case APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT:
            case APPEAL_WIDGET_CUSTOMIZE:
            case APPEAL_GET_CARD_ERROR_BURST:
            case APPEAL_ROAMING:
            case APPEAL_VERSION_UP:
            case APPEAL_READ_PHONE_STATE:
            case APPEAL_DOCOMO_ID_SETTING:
            case APPEAL_TERMS_DISAGREE:
            case APPEAL_NO_TARGET_CARD:
            case APPEAL_MAINTENANCE:
                return false;
            default:
                return true;
        }
    }

    /** True for appeal cards that stand alone in place of the card list. */
    public static boolean isOneAppealCard(CardType type) {
        return type == CardType.APPEAL_GET_CARD_ERROR_BURST
                || type == CardType.APPEAL_MAINTENANCE
                || type == CardType.APPEAL_TERMS_DISAGREE
                || type == CardType.APPEAL_SYSTEM_ALERT_WINDOW
                || type == CardType.APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT;
    }

    /** True for cards that take the whole row of a multi-column list. */
    public static boolean isFullSpan(CardType type) {
        return !isContentsCard(type);
    }

    /** Card id that the header icon of the card leads to, or null when the icon leads nowhere. */
    public static String iconTransitionCardId(CardInfo item) {
        if (item == null || TextUtils.isEmpty(item.getCategoryUrl())) {
            return null;
        }
        return item.getCategoryUrl();
    }

    /**
     * State of NFC: 0 no NFC on the device, 1 on, 2 off (the wallet can't be read), 3 locked
     * (NFC is on but the device is locked).
     */
    public static int checkNfcSettingStatus(Context context) {
        if (context == null) {
            return 0;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return 0;
        }
        if (!adapter.isEnabled()) {
            return 2;
        }
        android.app.KeyguardManager km = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null && km.isDeviceLocked()) {
            return 3;
        }
        return 1;
    }

    /** A sample card of a widget, shown while the user picks widgets of the -1 screen. */
    public static CardInfo createSampleWidgetCardInfo(String widgetId) {
        return new CardInfo(null, CardType.SAMPLE_WIDGET, null, null, null, null,
                null, null, null, 0, null, null,
                null, null, null, null, null, null,
                null, false, null, null, null, null,
                null, null, null, null, null, 0,
                null, null, null, null, false,
                widgetId, true, MinusOneCardCategory.CATEGORY_WIDGET, null,
                null);
    }

    /** Writes the operation log of a card tap. */
    public static void setCardTapOutputOperationLog(Context context, CardInfo cardInfo) {
        if (context == null || cardInfo == null) {
            return;
        }
        ArrayList<AppOperationLogData> logData = new ArrayList<>();
        logData.add(logItem("tab_id", cardInfo.getTabId()));
        logData.add(logItem("card_id", cardInfo.getCardId()));
        logData.add(logItem("specific_key", cardInfo.getSpecificKey()));
        logData.add(logItem("card_type", cardInfo.getType() == null ? "" : cardInfo.getType().name()));
        new AppOperationLog(context).outputOperationLog("card_tap", logData, false);
    }

    private static AppOperationLogData logItem(String param, String value) {
        AppOperationLogData data = new AppOperationLogData();
        data.setParam(param);
        data.setValue(value == null ? "" : value);
        return data;
    }
}
