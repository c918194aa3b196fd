package com.ixvano.android.mascot.top.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import com.ixvano.android.mascot.alarm.AlarmContentsDetailActivity;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.top.network.ContentsStaticDataStore;
import com.ixvano.android.mascot.top.ui.ContentsDetailActivity;
import com.ixvano.android.mascot.top.ui.ContentsLayoutBase;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabSettingActivity;
import com.ixvano.android.mascot.top.ui.UiBaseActivity;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Helpers of the top screens: tab ids, urls, card hashes, screen size and start intents. */
public final class ContentsUtils {

    /** Id of the "now" tab, the first tab of the top screen. */
    public static final String NOW_TAB_ID = "now";
    /** Tab ids of partner services start with this. */
    public static final String PARTNER_TAB_PREFIX = "partner";

    /** Extra of a top-screen start intent: the tab to open. */
    public static final String EXTRA_TAB_ID = "tab_id";
    /** Extra of a top-screen start intent: the url to open. */
    public static final String EXTRA_URL = "url";
    /** Extra of a top-screen start intent: opened from the -1 screen. */
    public static final String EXTRA_FROM_MINUS_ONE = "from_minus_one";

    private static final String SHOW_DATE_IN = "yyyyMMddHHmm";
    private static final String SHOW_DATE_OUT = "H:mm";
    private static final String FIRST_BOOT_DATE = "yyyyMMdd";
    private static final String SHOPPING_MEMO_PARAM = "shopping_memo_app";

    /** Screens that are started for a result. */
    public enum StartActivityForResultType {
        NONE,
        DAGENT_CONFIG,
        TAB_SETTING,
        ALARM_DETAIL
    }

    private ContentsUtils() {
    }

    /** Parameters of a conversation scheme kept until its page can take it. */
    public static class ConversationInfo {
        private final String mInterpretationText;
        private final String mScenarioId;
        private final String mTabId;
        private final AppUtils.Trigger mTrigger;
        private final boolean mIsLaunch;

        public ConversationInfo(String interpretationText, String scenarioId, String tabId, AppUtils.Trigger trigger,
                                boolean isLaunch) {
            mInterpretationText = interpretationText;
            mScenarioId = scenarioId;
            mTabId = tabId;
            mTrigger = trigger;
            mIsLaunch = isLaunch;
        }

        public String getInterpretationText() {
            return mInterpretationText;
        }

        public String getScenarioId() {
            return mScenarioId;
        }

        public String getTabId() {
            return mTabId;
        }

        public AppUtils.Trigger getTrigger() {
            return mTrigger;
        }

        public boolean getIsLaunch() {
            return mIsLaunch;
        }
    }

    // ---- tab ids

    /** True for the "now" tab; an empty id also means it. */
    public static boolean isNowTab(String tabId) {
        return TextUtils.isEmpty(tabId) || NOW_TAB_ID.equals(tabId);
    }

    /** True when both ids name the same tab (empty ids name the "now" tab). */
    public static boolean compareTabId(String tabId1, String tabId2) {
        if (isNowTab(tabId1) || isNowTab(tabId2)) {
            return isNowTab(tabId1) && isNowTab(tabId2);
        }
        return tabId1.equals(tabId2);
    }

    public static boolean isPartnerTab(String tabId) {
        return !TextUtils.isEmpty(tabId) && tabId.startsWith(PARTNER_TAB_PREFIX);
    }

    /** True when the tab may show several columns (tablet, not the partner tabs). */
    public static boolean isSupportMutil(Context context, String tabId) {
        return context != null && DeviceUtils.isTabletMode(context) && !isPartnerTab(tabId);
    }

    // ---- urls

    /** True for an http(s) url. */
    public static boolean isEnableUrl(String url) {
        return !TextUtils.isEmpty(url) && (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url));
    }

    /** Value of the query parameter, or null. */
    public static String getParameterValue(Uri uri, String key) {
        if (uri == null || TextUtils.isEmpty(key) || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }

    /** True when the uri has the query parameter with the value (any value when value is empty). */
    public static boolean checkParameter(Uri uri, String key, String value) {
        String v = getParameterValue(uri, key);
        if (v == null) {
            return false;
        }
        return TextUtils.isEmpty(value) || value.equals(v);
    }

    /** True when the url leads to the schedule-memo shopping list, which takes the app parameter. */
    public static boolean checkShoppingMemoAppendTarget(String url) {
        return isEnableUrl(url) && !url.contains(SHOPPING_MEMO_PARAM + "=");
    }

    /** Appends whether the schedule-memo app is installed to the url. */
    public static String appendShoppingMemoParameter(Context context, String url) {
        boolean installed = false;
        try {
            installed = context.getPackageManager().getLaunchIntentForPackage("com.ixvano.android.schedulememo") != null;
        } catch (RuntimeException ignored) {
            // package manager unavailable
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(SHOPPING_MEMO_PARAM, installed ? "1" : "0").build().toString();
    }

    /** Front-server "from" value of the start source extra (empty when none). */
    public static String convertExtraFromToApiFrom(String extraFrom) {
        return extraFrom == null ? "" : extraFrom;
    }

    // ---- cards and data

    /** Hash that tells a card apart: SHA-256 of its id and specific key. */
    public static String createCardHash(String cardId, String specificKey) {
        String source = (cardId == null ? "" : cardId) + "_" + (specificKey == null ? "" : specificKey);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }

    /** "yyyyMMddHHmm" to "H:mm"; the text as it came when it can't be read. */
    public static String changeFormatForShowDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(SHOW_DATE_IN, Locale.JAPAN).parse(date);
            return new SimpleDateFormat(SHOW_DATE_OUT, Locale.JAPAN).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /** Date of the first install of the app, "yyyyMMdd". */
    public static String getFirstBoolDateStr(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new SimpleDateFormat(FIRST_BOOT_DATE, Locale.JAPAN).format(new Date(info.firstInstallTime));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /** The first count items as an array. */
    public static String[] getStringArray(List<String> list, int count) {
        int n = Math.min(count, list == null ? 0 : list.size());
        String[] result = new String[n];
        for (int i = 0; i < n; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /** Screen size of the device. */
    public static ScreenResolution getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ScreenResolution(dm.widthPixels, dm.heightPixels, dm.densityDpi);
    }

    /** True when the left-menu contents list has been received. */
    public static boolean checkContentListInformationExists(Context context) {
        return ContentsStaticDataStore.getInstance().getLeftMenuListRequestResponse() != null;
    }

    // ---- screens

    /** True when the activity is the tab screen. */
    public static boolean isAttachedTabActivity(Activity activity) {
        return activity instanceof TabContentsActivity;
    }

    /** True when the layout is shown by the activity of its own kind (not the tablet tab screen). */
    public static boolean isSameScreenActivity(ContentsLayoutBase layout) {
        if (layout == null || layout.getUiBaseActivity() == null) {
            return false;
        }
        UiBaseActivity activity = layout.getUiBaseActivity();
        return activity.getCurrentContentsType() == layout.getContentsType();
    }

    /** Whether the intent's screen is started for a result, and which. */
    public static StartActivityForResultType checkIntentNeedToStartActivityForResult(Intent intent) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return StartActivityForResultType.NONE;
        }
        String name = component.getClassName();
        if (DAgentConfigActivity.class.getName().equals(name)) {
            return StartActivityForResultType.DAGENT_CONFIG;
        }
        if (TabSettingActivity.class.getName().equals(name)) {
            return StartActivityForResultType.TAB_SETTING;
        }
        if (AlarmContentsDetailActivity.class.getName().equals(name)) {
            return StartActivityForResultType.ALARM_DETAIL;
        }
        return StartActivityForResultType.NONE;
    }

    /**
     * Intent that opens a card's link on a top screen: the contents detail for a web url, else the
     * non-tab contents of the card's tab. Null when there is nothing to open.
     */
    public static Intent topScreenStartIntent(String url, CardInfo cardInfo, Context context, boolean fromMinusOne,
                                              Activity activity) {
        if (context == null) {
            return null;
        }
        Intent intent;
        if (isEnableUrl(url)) {
            intent = new Intent(context, ContentsDetailActivity.class);
            intent.putExtra(EXTRA_URL, url);
        } else if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getTabId())) {
            intent = new Intent(context, NonTabContentsActivity.class);
            intent.putExtra(EXTRA_TAB_ID, cardInfo.getTabId());
        } else {
            return null;
        }
        intent.putExtra(EXTRA_FROM_MINUS_ONE, fromMinusOne);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Back from an error dialog: the screen goes back to the one below, or closes. */
    public static void backBehavior(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof UiBaseActivity && ((UiBaseActivity) activity).canBackTransitionTop()) {
            activity.startActivity(IntentUtils.createLaunchTopIntent(activity, false));
        }
        activity.finish();
    }
}
