package com.ixvano.android.mascot.pdcalog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values written to the operation log. Each value is logged as its number (the order below), as getValue.
 */
public final class OperationLogDefines {

    /**
     * FeliCa service kind to the service name in the log. The FeliCa SDK is not available here, so no service
     * kind is logged.
     */
    public static final Map<String, String> FELICA_SERVICE_KIND_FOR_PDCA_LOG_LIST =
            Collections.unmodifiableMap(new LinkedHashMap<String, String>());

    /** Log params of the package names of the recommended apps, by their position on the card. */
    public static final List<String> RECOMMEND_APP_PACKAGE_NAME_PARAM = Collections.unmodifiableList(
            java.util.Arrays.asList("package_name_1", "package_name_2", "package_name_3", "package_name_4",
                    "package_name_5", "package_name_6", "package_name_7", "package_name_8"));

    private OperationLogDefines() {
    }

    public enum RecommendAppTapType {
        RECOMMEND_APP, MORE_BUTTON, TRY_BUTTON, DISAGREE_IMAGE;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum RecommendAppShowType {
        NORMAL, DISAGREE, ERROR;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum WalletShowType {
        SUCCESS, DISAGREE, VERSION_ERROR, INVALID_ERROR, REROAD_ERROR, LOADING;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum WalletShowSettingStatus {
        NOT_SERVICE, NOT_SHOW, SHOULD_SETTING, ALREADY_SETTING, SHOW_BALANCE;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum AdvertisementServiceType {
        CONTENT_TAP, EXTERNAL_BROWSER, RECEPTION_SETTINGS;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum AppStatus {
        INSTALLED, NOT_INSTALLED, OTHER;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum MinusOneKinds {
        KIDUKI, MIDASHI;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum MinusOneHeaderTap {
        LOGO, SETTING, D_ACCOUNT, D_POINT_CLUB, D_POINT, D_PAY;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum MinusOneOptionMenuTap {
        SETTING, HELP, CUSTOMIZE;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }

    public enum DAccountItemTapType {
        LOGIN, ACCOUNT_INFO, LOGOUT;

        public String getValue() {
            return String.valueOf(ordinal());
        }
    }
}
