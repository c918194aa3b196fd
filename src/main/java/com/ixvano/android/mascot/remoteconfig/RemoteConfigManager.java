package com.ixvano.android.mascot.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The app's remote configuration. Each parameter is a JSON (or plain) string of Firebase Remote Config, whose
 * in-app default is set first (RemoteConfigSerializer builds the defaults the app names); the typed getters
 * parse the current value into the *Information classes of this package. A sync fetches and activates the
 * values and keeps a copy of each in the app's preferences.
 */
public class RemoteConfigManager {

    /** Kinds of analytics events whose sending a sampling rate limits. */
    public enum FirebaseAnalyticsSamplingEventKind {
        EVENT_ALL, DAPP_LOGIN, DAPP_MAIN, DAPP_GUIDANCE, DAPP_LINK_OUT, DAPP_LINK_IN, DAPP_HELP_TOP, DAPP_FAQ_TOP,
        DAPP_COMMON_POLICY, DAPP_COMMON_POLICY_AGREEMENT, DAPP_COMMON_DESC_PUSH_SET, DAPP_COMMON_DESC_VERSION,
        DAPP_SPLASH_START, DAPP_NEXT_SPLASH_END, STORE_REVIEW, STORE_REVIEW_APPROVAL, NOTIFICATION_TAP,
        DAPP_RESTART_BUTTON_TAP, VIEW_TRANSITION, START_UP, LAUNCH_FROM_MINUS_ONE, LAUNCH_FROM_RESIDENT_NOTIFICATION,
        CHANGE_TAB, SHOW_NON_TAB_CONTENTS, SHOW_SCRENSAVER, TRA_GETIDSTATUS, TRA_REDIRECT_LIMIT, TRA_GPSDUPLICATION1,
        TRA_GPSDUPLICATION2, NOTIFY_LOG_CATEGORY, BURST_TRAFFIC, BURST_TRAFFIC_CONTENTS, BURST_TRAFFIC_TAP
    }

    /** Default sampling rate, in percent: every event is sent. */
    static final String DEFAULT_SAMPLING_RATE = "100";

    /**
     * Per event kind: {JSON key of the sampling-rate parameter, the kind, the default rate in percent}.
     * The keys are the ones FirebaseAnalyticsEventSamplingRateInformation reads.
     */
    public static final Map<FirebaseAnalyticsSamplingEventKind, Object[]> FIREBASE_ANALYTICS_EVENT_SAMPLING_RATE_INFO_MAP;

    static {
        String[] keys = {"EventAll", "dapp_login", "dapp_main", "dapp_guidance", "dapp_link_out", "dapp_link_in",
                "dapp_help_top", "dapp_faq_top", "dapp_common_policy", "dapp_common_policy_agreement",
                "dapp_common_desc_push_set", "dapp_common_desc_version", "dapp_splash_start", "dapp_next_splash_end",
                "store_review", "store_review_approval", "notification_tap", "dapp_restart_button_tap",
                "view_transition", "start_up", "launch_from_minus_one", "launch_from_resident_notification",
                "change_tab", "show_non_tab_contents", "show_screensaver", "tra_getidstatus", "tra_redirect_limit",
                "tra_gpsduplication1", "tra_gpsduplication2", "notify_log_category", "burst_traffic",
                "burst_traffic_contents", "burst_traffic_tap"};
        Map<FirebaseAnalyticsSamplingEventKind, Object[]> map = new EnumMap<>(FirebaseAnalyticsSamplingEventKind.class);
        FirebaseAnalyticsSamplingEventKind[] kinds = FirebaseAnalyticsSamplingEventKind.values();
        for (int i = 0; i < kinds.length; i++) {
            map.put(kinds[i], new Object[]{keys[i], kinds[i], DEFAULT_SAMPLING_RATE});
        }
        FIREBASE_ANALYTICS_EVENT_SAMPLING_RATE_INFO_MAP = Collections.unmodifiableMap(map);
    }

    // Names of the Remote Config parameters.
    static final String KEY_NW_INFO_MODULE_SETTING = "nw_info_module_setting";
    static final String KEY_ADDON_MAKER_NOTIFICATION_PRIORITY = "addon_maker_notification_priority";
    static final String KEY_NOTIFICATION_ASSIST_LIST = "notification_assist_list";
    static final String KEY_NOTIFICATIONS_READ_ON_HEADS_UP = "notifications_read_on_heads_up";
    static final String KEY_DISTRIBUTE_TIME_GET_RESIDENT_NOTIFICATION = "distribute_time_get_resident_notification";
    static final String KEY_DISTRIBUTE_TIME_GET_STATUS_ID = "distribute_time_get_status_id";
    static final String KEY_AUTHORIZATION_DOMAIN_LIST = "authorization_domain_list";
    static final String KEY_CACHE_TIME_MINUS_ONE = "cache_time_minus_one";
    static final String KEY_MAINTENANCE_INFO = "maintenance_info";
    static final String KEY_BURST_TRAFFIC_LIST = "burst_traffic_list";
    static final String KEY_INPUT_ASSIST = "simple_voice_input_assist";
    static final String KEY_INPUT_ASSIST_WITH_MASCOT = "simple_conversation_input_assist_list_with_mascot";
    static final String KEY_FIREBASE_ANALYTICS_SAMPLING_RATE = "firebase_analytics_event_sampling_rate";
    static final String KEY_HOLIDAY_DATA = "holiday_data";
    static final String KEY_SYNC_TIME = "last_sync_time";
    static final String KEY_HOLIDAY_DATA_VERSION = "holiday_data_version";
    static final String KEY_SAMPLING_SEED = "sampling_seed";
    static final String KEY_NOTICE_AREA_SETTINGS = "notice_area_settings";
    static final String KEY_WEBVIEW_REDIRECT_LIMIT_COUNT = "webview_redirect_limit_count";
    /** Auto-scroll waits of the notice area (ms) when the config names none. */
    static final long DEFAULT_NOTICE_AREA_FEEDING_TIME = 5000L;
    static final long DEFAULT_NOTICE_AREA_RESUME_TIME = 10000L;

    /** Least time between two syncs asked with executeSyncRemoteConfigInterval. */
    static final long SYNC_INTERVAL = 12 * 60 * 60 * 1000L;

    private static RemoteConfigManager sInstance;

    final Context mContext;
    int mHolidayDataVersion;
    private Disposable mHolidayDataUpdateDisposable;
    private final FirebaseRemoteConfig mRemoteConfig;
    private final Gson mGson = new Gson();

    private RemoteConfigManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        mHolidayDataVersion = RemoteConfigUtils.getPreferences(mContext).getInt(KEY_HOLIDAY_DATA_VERSION, 0);
    }

    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RemoteConfigManager(context);
        }
        return sInstance;
    }

    /**
     * The in-app default of a parameter, built by RemoteConfigSerializer when first asked for (null when the app
     * names no default).
     */
    private String getDefault(String key) {
        switch (key) {
            case KEY_NOTIFICATION_ASSIST_LIST:
                return RemoteConfigSerializer.getDefaultNotificationAssistListJson(mContext);
            case KEY_NOTIFICATIONS_READ_ON_HEADS_UP:
                return RemoteConfigSerializer.getDefaultNotificationsReadOnHeadsUpJson();
            case KEY_DISTRIBUTE_TIME_GET_RESIDENT_NOTIFICATION:
                return RemoteConfigSerializer.getDistributeTimeGetResidentNotification();
            case KEY_DISTRIBUTE_TIME_GET_STATUS_ID:
                return RemoteConfigSerializer.getDefaultDistributeTimeGetStatusId();
            case KEY_AUTHORIZATION_DOMAIN_LIST:
                return RemoteConfigSerializer.getDefaulDomainListInterval();
            case KEY_CACHE_TIME_MINUS_ONE:
                return RemoteConfigSerializer.getDefaultCacheTimeMinusOne();
            case KEY_INPUT_ASSIST:
                return RemoteConfigSerializer.getDefaultInputAssistJson(mContext);
            case KEY_FIREBASE_ANALYTICS_SAMPLING_RATE:
                return RemoteConfigSerializer.getDefaultFirebaseAnalyticsEventSamplingRate();
            case KEY_WEBVIEW_REDIRECT_LIMIT_COUNT:
                return RemoteConfigSerializer.getDefaultWebViewRedirectLimitCount();
            default:
                return null;
        }
    }

    private <T> T parse(String key, Class<T> type) {
        String json = mRemoteConfig.getString(key);
        if (json == null || json.isEmpty()) {
            json = getDefault(key);
        }
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return mGson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // ---- sync ----

    /**
     * Fetches the parameters and activates them; the values are kept in the app's preferences.
     */
    public void executeSyncRemoteConfig() {
        mRemoteConfig.fetch().addOnCompleteListener(new RemoteConfigCompleteListener(this, 0));
    }

    /**
     * Syncs when the last sync is older than SYNC_INTERVAL.
     */
    public void executeSyncRemoteConfigInterval() {
        long last = RemoteConfigUtils.getPreferences(mContext).getLong(KEY_SYNC_TIME, 0L);
        if (System.currentTimeMillis() - last >= SYNC_INTERVAL) {
            executeSyncRemoteConfig();
        }
    }

    /** The fetch ended: activate what came. */
    static void onFirstTaskComplete(RemoteConfigManager manager, Task task) {
        manager.mRemoteConfig.activate().addOnCompleteListener(new RemoteConfigCompleteListener(manager, 1));
    }

    /** The activation ended: keep the values and the time of the sync. */
    static void onSecondTaskComplete(RemoteConfigManager manager, Task task) {
        SharedPreferences.Editor editor = RemoteConfigUtils.getPreferences(manager.mContext).edit();
        for (String key : new String[]{KEY_NW_INFO_MODULE_SETTING, KEY_ADDON_MAKER_NOTIFICATION_PRIORITY,
                KEY_NOTIFICATION_ASSIST_LIST, KEY_NOTIFICATIONS_READ_ON_HEADS_UP, KEY_MAINTENANCE_INFO,
                KEY_BURST_TRAFFIC_LIST, KEY_HOLIDAY_DATA}) {
            editor.putString(key, manager.mRemoteConfig.getString(key));
        }
        editor.putLong(KEY_SYNC_TIME, System.currentTimeMillis());
        editor.apply();
    }

    // ---- holiday data ----

    public void saveHolidayDataVersion(int version) {
        mHolidayDataVersion = version;
        RemoteConfigUtils.getPreferences(mContext).edit().putInt(KEY_HOLIDAY_DATA_VERSION, version).apply();
    }

    public void setmHolidayDataUpdateDisposable(Disposable disposable) {
        mHolidayDataUpdateDisposable = disposable;
    }

    /**
     * Deletes the kept holiday data (the user changed).
     */
    public void deleteAllHolidayData() {
        if (mHolidayDataUpdateDisposable != null) {
            mHolidayDataUpdateDisposable.dispose();
            mHolidayDataUpdateDisposable = null;
        }
        RemoteConfigUtils.deleteHolidayDataFile(mContext, mHolidayDataVersion);
        saveHolidayDataVersion(0);
    }

    // ---- typed values ----

    public boolean isNwInfoModuleSettingEnabled() {
        NwInfoModuleSettingInformation info = parse(KEY_NW_INFO_MODULE_SETTING, NwInfoModuleSettingInformation.class);
        return info != null && info.getNwInfoModuleSetting() == 1;
    }

    /** The first entry of the priority list of the notices of partner apps, or null. */
    private AddonMakerNotificationPriorityInformation.AomPriorityList getPriorityInformation() {
        AddonMakerNotificationPriorityInformation info =
                parse(KEY_ADDON_MAKER_NOTIFICATION_PRIORITY, AddonMakerNotificationPriorityInformation.class);
        if (info == null || info.getAomPriorityList() == null || info.getAomPriorityList().isEmpty()) {
            return null;
        }
        return info.getAomPriorityList().get(0);
    }

    public String getIConciergePopupMessagePriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getIConciergePopupMessagePriority();
    }

    public String getUnreadMailPriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getUnreadMailPriority();
    }

    public String getIncomingMailPriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getIncomingMailPriority();
    }

    public String getScheduleAlarmPriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getScheduleAlarmPriority();
    }

    public String getMissedCallPriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getMissedCallPriority();
    }

    public String getPhoneBookUpdatePriority() {
        AddonMakerNotificationPriorityInformation.AomPriorityList info = getPriorityInformation();
        return info == null ? null : info.getPhoneBookUpdatePriority();
    }

    public int getNotificationAssistPatternNo() {
        NotificationAssistListInformation info = parse(KEY_NOTIFICATION_ASSIST_LIST, NotificationAssistListInformation.class);
        return info == null ? 0 : info.getPatternNo();
    }

    public List<NotificationAssistListInformation.TalkButton> getNotificationAssistList() {
        NotificationAssistListInformation info = parse(KEY_NOTIFICATION_ASSIST_LIST, NotificationAssistListInformation.class);
        return info == null || info.getAssistList() == null
                ? new ArrayList<NotificationAssistListInformation.TalkButton>() : info.getAssistList();
    }

    public int getReadAloudNotificationHideLimitDays() {
        NotificationsReadOnHeadsUpInformation info =
                parse(KEY_NOTIFICATIONS_READ_ON_HEADS_UP, NotificationsReadOnHeadsUpInformation.class);
        return info == null ? 0 : info.getHideLimitDays();
    }

    public boolean getReadAloudNotificationHeadsUpFlag() {
        NotificationsReadOnHeadsUpInformation info =
                parse(KEY_NOTIFICATIONS_READ_ON_HEADS_UP, NotificationsReadOnHeadsUpInformation.class);
        return info != null && info.getHeadsUpFlag();
    }

    public int getReadAloudNotificationDisplayLimitCount() {
        NotificationsReadOnHeadsUpInformation info =
                parse(KEY_NOTIFICATIONS_READ_ON_HEADS_UP, NotificationsReadOnHeadsUpInformation.class);
        return info == null ? 0 : info.getDisplayLimitCount();
    }

    /** @return the wait (ms) between two notices of the notice area. */
    public long getNoticeAreaFeedingTime() {
        NoticeAreaSettingsInformation info = parse(KEY_NOTICE_AREA_SETTINGS, NoticeAreaSettingsInformation.class);
        return toLong(info == null ? null : info.getFeedingTime(), DEFAULT_NOTICE_AREA_FEEDING_TIME);
    }

    /** @return the wait (ms) before the notice area scrolls again after the user touched it. */
    public long getNoticeAreaResumeTime() {
        NoticeAreaSettingsInformation info = parse(KEY_NOTICE_AREA_SETTINGS, NoticeAreaSettingsInformation.class);
        return toLong(info == null ? null : info.getResumeTime(), DEFAULT_NOTICE_AREA_RESUME_TIME);
    }

    /** @return how many redirects a contents web view may follow. */
    public int getWebViewRedirectLimitCount() {
        WebViewRedirectLimitCountInformation info =
                parse(KEY_WEBVIEW_REDIRECT_LIMIT_COUNT, WebViewRedirectLimitCountInformation.class);
        return (int) toLong(info == null ? null : info.getLimitCount(), 0L);
    }

    private static long toLong(String value, long defaultValue) {
        try {
            return value == null || value.isEmpty() ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** @return the spread of the resident-notification fetch, in seconds. */
    public int getDistributeTimeGetResidentNotification() {
        DistributeTimeGetResidentNotificationInformation info = parse(KEY_DISTRIBUTE_TIME_GET_RESIDENT_NOTIFICATION,
                DistributeTimeGetResidentNotificationInformation.class);
        return info == null ? 0 : (int) info.getDistributeTime();
    }

    /** @return the spread of the id-status fetch, in seconds. */
    public int getDistributeTimeGetStatusId() {
        DistributeTimeGetStatusIdInformation info =
                parse(KEY_DISTRIBUTE_TIME_GET_STATUS_ID, DistributeTimeGetStatusIdInformation.class);
        return info == null ? 0 : (int) info.getDistributeTime();
    }

    public long getAuthorizationDomainListInterval() {
        AuthorizationDomainListInformation info =
                parse(KEY_AUTHORIZATION_DOMAIN_LIST, AuthorizationDomainListInformation.class);
        return info == null ? 0L : info.getDomainListInterval();
    }

    public long getCacheTimeMinusOne() {
        CacheTimeMinusOneInformation info = parse(KEY_CACHE_TIME_MINUS_ONE, CacheTimeMinusOneInformation.class);
        try {
            return info == null || info.getCacheTimeMinusOne() == null ? 0L : Long.parseLong(info.getCacheTimeMinusOne());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private MaintenanceInfoInformation getMaintenanceInfo() {
        MaintenanceInfoInformation info = parse(KEY_MAINTENANCE_INFO, MaintenanceInfoInformation.class);
        return info != null ? info : new MaintenanceInfoInformation();
    }

    public int getMaintenanceInfoType() {
        return getMaintenanceInfo().getType();
    }

    public int getMaintenanceInfoImage() {
        return getMaintenanceInfo().getImage();
    }

    public String getMaintenanceInfoTitle() {
        return getMaintenanceInfo().getTitle();
    }

    public String getMaintenanceInfoText() {
        return getMaintenanceInfo().getText();
    }

    public String getMaintenanceInfoLinkText() {
        return getMaintenanceInfo().getLinkText();
    }

    public String getMaintenanceInfolinkUrl() {
        return getMaintenanceInfo().getLinkURL();
    }

    public String getMaintenanceInfoStartDateTime() {
        return getMaintenanceInfo().getStartDateTime();
    }

    public String getMaintenanceInfoEndDateTime() {
        return getMaintenanceInfo().getEndDateTime();
    }

    /** @return the burst-traffic items with the state of their thumbnails, or null when there are none. */
    public BurstTrafficData[] getBurstTrafficList() {
        BurstTrafficList list = parse(KEY_BURST_TRAFFIC_LIST, BurstTrafficList.class);
        if (list == null || list.getBurstTrafficDataList() == null || list.getBurstTrafficDataList().isEmpty()) {
            return null;
        }
        List<BurstTrafficDataModel> models = list.getBurstTrafficDataList();
        BurstTrafficData[] result = new BurstTrafficData[models.size()];
        for (int i = 0; i < result.length; i++) {
            BurstTrafficDataModel model = models.get(i);
            BurstTrafficData data = new BurstTrafficData();
            data.setIndex(i);
            data.setLinkUrl(model.getLinkUrl());
            data.setThumbnailUrl(model.getThumbnailUrl());
            data.setTitleText(model.getTitleText());
            String url = model.getThumbnailUrl();
            String fileName = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
            data.setThumbnailFileName(fileName);
            data.setGetImageSuccess(fileName != null && new File(getBurstTrafficListFileNamePath(mContext, fileName)).exists());
            result[i] = data;
        }
        return result;
    }

    /** @return the path of a kept burst-traffic thumbnail. */
    public String getBurstTrafficListFileNamePath(Context context, String thumbnailFileName) {
        return RemoteConfigUtils.getFile(context, RemoteConfigUtils.FileName.BURST_TRAFFIC_LIST, thumbnailFileName)
                .getAbsolutePath();
    }

    private List<InputAssistData> getInputAssistDataList() {
        SimpleVoiceInputAssistInformation info = parse(KEY_INPUT_ASSIST, SimpleVoiceInputAssistInformation.class);
        return info == null || info.getInputAssistDataList() == null
                ? Collections.<InputAssistData>emptyList() : info.getInputAssistDataList();
    }

    public String[] getSimpleVoiceInputAssistTextList() {
        List<InputAssistData> list = getInputAssistDataList();
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = list.get(i).getInputAssistText();
        }
        return texts;
    }

    public String[] getSimpleVoiceInputAssistInterpretationTextList() {
        List<InputAssistData> list = getInputAssistDataList();
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = list.get(i).getInputAssistInterpretationText();
        }
        return texts;
    }

    private List<SimpleConversationInputAssistWithMascot> getInputAssistWithMascot() {
        SimpleConversationInputAssistListWithMascotInformation info = parse(KEY_INPUT_ASSIST_WITH_MASCOT,
                SimpleConversationInputAssistListWithMascotInformation.class);
        return info == null || info.getSimpleConversationInputAssistListWithMascot() == null
                ? null : info.getSimpleConversationInputAssistListWithMascot();
    }

    /** @return the mascot ids that have their own input assist, or null when there are none. */
    public String[] getMascotIdWithMascot() {
        List<SimpleConversationInputAssistWithMascot> list = getInputAssistWithMascot();
        if (list == null) {
            return null;
        }
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getMascotId();
        }
        return ids;
    }

    public String[] getFirstWordTextWithMascot() {
        List<SimpleConversationInputAssistWithMascot> list = getInputAssistWithMascot();
        if (list == null) {
            return new String[0];
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = list.get(i).getFirstWordText();
        }
        return texts;
    }

    private String[][] getInputAssistWithMascotTexts(boolean interpretation) {
        List<SimpleConversationInputAssistWithMascot> list = getInputAssistWithMascot();
        if (list == null) {
            return new String[0][];
        }
        String[][] texts = new String[list.size()][];
        for (int i = 0; i < texts.length; i++) {
            List<InputAssistData> items = list.get(i).getInputAssistList();
            int size = items == null ? 0 : items.size();
            texts[i] = new String[size];
            for (int j = 0; j < size; j++) {
                texts[i][j] = interpretation ? items.get(j).getInputAssistInterpretationText()
                        : items.get(j).getInputAssistText();
            }
        }
        return texts;
    }

    public String[][] getSimpleVoiceInputAssistTextListWithMascot() {
        return getInputAssistWithMascotTexts(false);
    }

    public String[][] getSimpleVoiceInputAssistInterpretationTextListWithMascot() {
        return getInputAssistWithMascotTexts(true);
    }

    /**
     * @return whether an analytics event of the kind is sent: a random number of this install (0-99) below the
     * kind's sampling rate (percent).
     */
    public boolean isEnableFirebaseLog(FirebaseAnalyticsSamplingEventKind kind) {
        if (kind == null) {
            return false;
        }
        FirebaseAnalyticsEventSamplingRateInformation info =
                parse(KEY_FIREBASE_ANALYTICS_SAMPLING_RATE, FirebaseAnalyticsEventSamplingRateInformation.class);
        String rateText = info == null ? null : info.getSampleRate(kind);
        if (rateText == null) {
            rateText = (String) FIREBASE_ANALYTICS_EVENT_SAMPLING_RATE_INFO_MAP.get(kind)[2];
        }
        double rate;
        try {
            rate = Double.parseDouble(rateText);
        } catch (NumberFormatException e) {
            rate = Double.parseDouble(DEFAULT_SAMPLING_RATE);
        }
        SharedPreferences prefs = RemoteConfigUtils.getPreferences(mContext);
        int seed = prefs.getInt(KEY_SAMPLING_SEED, -1);
        if (seed < 0) {
            seed = new SecureRandom().nextInt(100);
            prefs.edit().putInt(KEY_SAMPLING_SEED, seed).apply();
        }
        return seed < rate;
    }

    /** @return the version of the kept holiday data (0 when none was kept). */
    public int getHolidayDataVersion() {
        return mHolidayDataVersion;
    }
}
