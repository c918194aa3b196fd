/*
 * Nested enums hold the event names, parameter keys and parameter values sent to the analytics
 * service, each turning its constant into the lower-case string the service receives through
 * getName. No enum keeps state; every method here works only from name(). Event also maps itself
 * to the remote configuration's sampling kind with the same constant name.
 * ViewTransitionBeforeScreen also checks whether an incoming string is one of its screen names.
 */
package com.ixvano.android.mascot.analytics;

/**
 * Names of the analytics events and their parameters. Each constant's name is the snake-case
 * form of the constant (the name the analytics service receives).
 */
public class AnalyticsEnum {

    /** Events sent to the analytics service. */
    public enum Event {
        BURST_TRAFFIC,
        BURST_TRAFFIC_CONTENTS,
        BURST_TRAFFIC_TAP,
        CHANGE_TAB,
        DAPP_COMMON_DESC_VERSION,
        DAPP_COMMON_POLICY,
        DAPP_COMMON_POLICY_AGREEMENT,
        DAPP_FAQ_TOP,
        DAPP_GUIDANCE,
        DAPP_HELP_TOP,
        DAPP_LINK_IN,
        DAPP_LINK_OUT,
        DAPP_LOGIN,
        DAPP_MAIN,
        DAPP_RESTART_BUTTON_TAP,
        DAPP_SPLASH_START,
        LAUNCH_FROM_IN_MINUS_ONE,
        LAUNCH_FROM_RESIDENT_NOTIFICATION,
        NOTIFICATION_TAP,
        SHOW_NON_TAB_CONTENTS,
        SHOW_SCREENSAVER,
        START_UP,
        STORE_REVIEW_APPROVAL,
        TRA_GPSDUPLICATION1,
        TRA_GPSDUPLICATION2,
        TRA_REDIRECT_LIMIT,
        VIEW_TRANSITION;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        /** @return the sampling kind of the event in the remote configuration (EVENT_ALL when it has none). */
        public com.ixvano.android.mascot.remoteconfig.RemoteConfigManager.FirebaseAnalyticsSamplingEventKind getSamplingEventKind() {
            // Linear scan over every sampling kind, comparing upper-case constant names exactly
            // (not getName). Renaming a constant here without renaming the matching kind quietly
            // moves that event to EVENT_ALL.
            for (com.ixvano.android.mascot.remoteconfig.RemoteConfigManager.FirebaseAnalyticsSamplingEventKind kind
                    : com.ixvano.android.mascot.remoteconfig.RemoteConfigManager.FirebaseAnalyticsSamplingEventKind.values()) {
                if (kind.name().equals(name())) {
                    return kind;
                }
            }
            // Reached when no sampling kind shares this event's name, so events the remote
            // configuration does not list fall back to EVENT_ALL.
            return com.ixvano.android.mascot.remoteconfig.RemoteConfigManager.FirebaseAnalyticsSamplingEventKind.EVENT_ALL;
        }
    }

    /** Where a screen was opened from. */
    public enum FromParam {
        FROM_PARAM_AOM_INFO_TAP,
        FROM_PARAM_AOM_TAP,
        FROM_PARAM_CARD_TAP,
        FROM_PARAM_CONTENTS_LIST,
        FROM_PARAM_CONTENTS_TAP,
        FROM_PARAM_EXTERNAL_APP,
        FROM_PARAM_ICON_TAP,
        FROM_PARAM_MINUS_ONE_CARD,
        FROM_PARAM_NORMAL_VOICE_AGENT,
        FROM_PARAM_OTHER,
        FROM_PARAM_PUSH_TAP,
        FROM_PARAM_RESIDENT_NOTIFICATION_TAP,
        FROM_PARAM_SIMPLE_VOICE_AGENT;

        public String getName() {
            // Same mapping as Event.getName, and the prefix stays in the value:
            // FROM_PARAM_PUSH_TAP becomes from_param_push_tap.
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Event parameters. */
    public enum Param {
        ASSISTANT_NO,
        BURST_TRAFFIC_CONTENTS_URL,
        BURST_TRAFFIC_CONTENTS_URL_TAP,
        DAPP_BEFORE_APP_NAME,
        DAPP_NEXT_APP_NAME,
        DISPLAY_BURST_TRAFFIC,
        DISPLAY_BURST_TRAFFIC_CONTENTS,
        DISPLAY_BURST_TRAFFIC_TAP,
        DISPLAY_TRIGGER,
        FIRST_LAUNCH,
        PATTERN_NO,
        SHOW_SCREEN;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** First screen shown at start-up. */
    public enum ShowScreenParam {
        SHOW_SCREEN_GUIDE,
        SHOW_SCREEN_LICENSE,
        SHOW_SCREEN_LOCATION_PERMISSION,
        SHOW_SCREEN_NOW_TOP,
        SHOW_SCREEN_PERMISSION,
        SHOW_SCREEN_SCHEDULE_ALARM,
        SHOW_SCREEN_SOUND_MODE_CHOICE,
        SHOW_SCREEN_TRAINING,
        SHOW_SCREEN_TRAINING_RECOMMEND,
        SHOW_SCREEN_VERSION_UP;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Screen before a transition to an external app. */
    public enum ViewTransitionBeforeScreen {
        MINUS_ONE_HEADER_BUTTON,
        OTHER;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }

        /** True when the name is one of these screens' names. */
        public static boolean isValid(String name) {
            // A null name returns false at once. The loop would also give false, because
            // equals(null) is false.
            if (name == null) {
                return false;
            }
            for (ViewTransitionBeforeScreen screen : values()) {
                // Compares against the lower-case getName, so "other" is valid and "OTHER" is not.
                if (screen.getName().equals(name)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Parameters of the view-transition event. */
    public enum ViewTransitionParam {
        ACTION,
        BEFORE_SCREEN,
        CARD_ID,
        CATEGORY_CNT,
        CATEGORY_ID,
        FROM,
        OLD_TAB_ID,
        PACKAGE_NAME,
        PARTNER_ID,
        SCHEME,
        TAB_ID,
        TITLE,
        TRIGGER,
        TYPE;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** What caused a view transition. */
    public enum ViewTransitionTrigger {
        TRIGGER_END_CONTENTS_LIST,
        TRIGGER_END_VOICE_SCREEN,
        TRIGGER_END_VOICE_SCREEN_SIMPLE,
        TRIGGER_MINUS_ONE_CARD,
        TRIGGER_RESIDENT_NOTIFICATION_SETTINGS_ICON,
        TRIGGER_RESIDENT_NOTIFICATION_TALK_ICON,
        TRIGGER_RESIDENT_NOTIFICATION_TAP,
        TRIGGER_START_AOM,
        TRIGGER_START_APP_TOP,
        TRIGGER_START_CONTENTS_DETAIL,
        TRIGGER_START_CONTENTS_LIST,
        TRIGGER_START_EXTERNAL_APP,
        TRIGGER_START_LEFT_MENU,
        TRIGGER_START_LOADING,
        TRIGGER_START_MEMBER_TOP,
        TRIGGER_START_MINUS_ONE,
        TRIGGER_START_VOICE_SCREEN_SIMPLE,
        TRIGGER_TAP_AOM,
        TRIGGER_TAP_AOM_INFO,
        TRIGGER_TAP_APP_ICON,
        TRIGGER_TAP_INFO;

        public String getName() {
            // TRIGGER_TAP_APP_ICON becomes trigger_tap_app_icon; the lower-case string, not the
            // constant, is what leaves the app.
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Kind of screen saver. */
    public enum DappDreamType {
        DAPP_DREAM_TYPE_ROOM,
        DAPP_DREAM_TYPE_SKY;

        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
