/*
 * Holds per-event sampling rates read by Gson from remote configuration JSON, with one String
 * field per key through @SerializedName, and returns the raw rate text for a given event kind.
 * Gson builds instances through the no-argument constructor and fills the fields by reflection, so
 * a key missing from the JSON leaves its field null. getSampleRate is the only reader: it maps
 * each event kind constant to its field and neither parses nor checks the text.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * FirebaseAnalytics EventCodeのサンプリングレート情報
 */
class FirebaseAnalyticsEventSamplingRateInformation {

    /**
     * Rate for the EVENT_ALL kind. Gson's String adapter also accepts a JSON number or boolean
     * here and stores its text, so "EventAll": 50 and "EventAll": "50" both give "50".
     */
    @SerializedName("EventAll")
    private String mEventAll;

    @SerializedName("dapp_login")
    private String mDappLogin;

    @SerializedName("dapp_main")
    private String mDappMain;

    @SerializedName("dapp_guidance")
    private String mDappGuidance;

    @SerializedName("dapp_link_out")
    private String mDappLinkOut;

    @SerializedName("dapp_link_in")
    private String mDappLinkIn;

    @SerializedName("dapp_help_top")
    private String mDappHelpTop;

    @SerializedName("dapp_faq_top")
    private String mDappFaqTop;

    @SerializedName("dapp_common_policy")
    private String mDappCommonPolicy;

    @SerializedName("dapp_common_policy_agreement")
    private String mDappCommonPolicyAgreement;

    @SerializedName("dapp_common_desc_push_set")
    private String mDappCommonDescPushSet;

    @SerializedName("dapp_common_desc_version")
    private String mDappCommonDescVersion;

    @SerializedName("dapp_splash_start")
    private String mDappSplashStart;

    @SerializedName("dapp_next_splash_end")
    private String mDappNextSplashEnd;

    @SerializedName("store_review")
    private String mStoreReview;

    @SerializedName("store_review_approval")
    private String mStoreReviewApproval;

    @SerializedName("notification_tap")
    private String mNotificationTap;

    @SerializedName("dapp_restart_button_tap")
    private String mDappRestartButtonTap;

    @SerializedName("view_transition")
    private String mViewTransition;

    @SerializedName("start_up")
    private String mStartUp;

    @SerializedName("launch_from_minus_one")
    private String mLaunchFromMinusOne;

    @SerializedName("launch_from_resident_notification")
    private String mLaunchFromResidentNotification;

    @SerializedName("change_tab")
    private String mChangeTab;

    @SerializedName("show_non_tab_contents")
    private String mShowNonTabContents;

    @SerializedName("show_screensaver")
    private String mShowScreensaver;

    @SerializedName("tra_getidstatus")
    private String mTraGetIdStatus;

    @SerializedName("tra_redirect_limit")
    private String mTraRedirectLimit;

    /**
     * The two tra_gpsduplication keys are independent fields with their own rates;
     * TRA_GPSDUPLICATION1 and TRA_GPSDUPLICATION2 each read only their own field.
     */
    @SerializedName("tra_gpsduplication1")
    private String mTraGpsDuplication1;

    @SerializedName("tra_gpsduplication2")
    private String mTraGpsDuplication2;

    @SerializedName("notify_log_category")
    private String mNotifyLogCategory;

    @SerializedName("burst_traffic")
    private String mBurstTraffic;

    @SerializedName("burst_traffic_contents")
    private String mBurstTrafficContents;

    @SerializedName("burst_traffic_tap")
    private String mBurstTrafficTap;

    /**
     * Gson uses this constructor to build the object, so all fields start null before the JSON
     * values are set.
     */
    public FirebaseAnalyticsEventSamplingRateInformation() {}

    /**
     * サンプリングレートを取得する
     *
     * @param eventKind 対象のイベント
     * @return サンプリングレート
     */
    public String getSampleRate(RemoteConfigManager.FirebaseAnalyticsSamplingEventKind eventKind) {
        // Picks the field for eventKind in a switch and returns its text as stored. Nothing here
        // converts it to a number or checks its range, so callers receive strings such as "10",
        // null for a missing key, or any other text the JSON held.
        try {
            // This "0" survives only when eventKind is a constant that no case below handles.
            // Every case overwrites it, with null if that key was absent, so the result is "0" or
            // null depending on which of the two happened.
            String sampleRateStr = "0";
            // Switching on a null eventKind throws NullPointerException before any case runs.
            switch (eventKind) {
                case EVENT_ALL:
                    sampleRateStr = mEventAll;
                    break;
                case DAPP_LOGIN:
                    sampleRateStr = mDappLogin;
                    break;
                case DAPP_MAIN:
                    sampleRateStr = mDappMain;
                    break;
                case DAPP_GUIDANCE:
                    sampleRateStr = mDappGuidance;
                    break;
                case DAPP_LINK_OUT:
                    sampleRateStr = mDappLinkOut;
                    break;
                case DAPP_LINK_IN:
                    sampleRateStr = mDappLinkIn;
                    break;
                case DAPP_HELP_TOP:
                    sampleRateStr = mDappHelpTop;
                    break;
                case DAPP_FAQ_TOP:
                    sampleRateStr = mDappFaqTop;
                    break;
                case DAPP_COMMON_POLICY:
                    sampleRateStr = mDappCommonPolicy;
                    break;
                case DAPP_COMMON_POLICY_AGREEMENT:
                    sampleRateStr = mDappCommonPolicyAgreement;
                    break;
                case DAPP_COMMON_DESC_PUSH_SET:
                    sampleRateStr = mDappCommonDescPushSet;
                    break;
                case DAPP_COMMON_DESC_VERSION:
                    sampleRateStr = mDappCommonDescVersion;
                    break;
                case DAPP_SPLASH_START:
                    sampleRateStr = mDappSplashStart;
                    break;
                case DAPP_NEXT_SPLASH_END:
                    sampleRateStr = mDappNextSplashEnd;
                    break;
                case STORE_REVIEW:
                    sampleRateStr = mStoreReview;
                    break;
                case STORE_REVIEW_APPROVAL:
                    sampleRateStr = mStoreReviewApproval;
                    break;

                case NOTIFICATION_TAP:
                    sampleRateStr = mNotificationTap;
                    break;
                case DAPP_RESTART_BUTTON_TAP:
                    sampleRateStr = mDappRestartButtonTap;
                    break;
                case VIEW_TRANSITION:
                    sampleRateStr = mViewTransition;
                    break;
                case START_UP:
                    sampleRateStr = mStartUp;
                    break;
                case LAUNCH_FROM_MINUS_ONE:
                    sampleRateStr = mLaunchFromMinusOne;
                    break;
                case LAUNCH_FROM_RESIDENT_NOTIFICATION:
                    sampleRateStr = mLaunchFromResidentNotification;
                    break;
                case CHANGE_TAB:
                    sampleRateStr = mChangeTab;
                    break;
                case SHOW_NON_TAB_CONTENTS:
                    sampleRateStr = mShowNonTabContents;
                    break;
                // The constant is spelled SHOW_SCRENSAVER, while the JSON key and the field use
                // show_screensaver and mShowScreensaver, so a text search for one spelling misses
                // the other.
                case SHOW_SCRENSAVER:
                    sampleRateStr = mShowScreensaver;
                    break;
                case TRA_GETIDSTATUS:
                    sampleRateStr = mTraGetIdStatus;
                    break;
                case TRA_REDIRECT_LIMIT:
                    sampleRateStr = mTraRedirectLimit;
                    break;
                case TRA_GPSDUPLICATION1:
                    sampleRateStr = mTraGpsDuplication1;
                    break;
                case TRA_GPSDUPLICATION2:
                    sampleRateStr = mTraGpsDuplication2;
                    break;
                case NOTIFY_LOG_CATEGORY:
                    sampleRateStr = mNotifyLogCategory;
                    break;
                case BURST_TRAFFIC:
                    sampleRateStr = mBurstTraffic;
                    break;
                case BURST_TRAFFIC_CONTENTS:
                    sampleRateStr = mBurstTrafficContents;
                    break;
                case BURST_TRAFFIC_TAP:
                    sampleRateStr = mBurstTrafficTap;
                    break;
            }
            // Example: for JSON {"EventAll":"100","dapp_login":"5"}, EVENT_ALL returns "100",
            // DAPP_LOGIN returns "5", and DAPP_MAIN returns null because its key was not present.
            return sampleRateStr;
        } catch (FirebaseAnalyticsEventSamplingRateParseException e) {
            return null;
        }
    }
}
