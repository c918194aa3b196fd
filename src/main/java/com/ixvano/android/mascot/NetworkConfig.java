/*
 * Builds the app's network endpoints and related settings once, when the class is first loaded,
 * and exposes them as public static final constants. Most string endpoints are produced in the
 * static initializer by drawing an int seed from TimerTextHelper.insert(), using it to pick one of
 * two strings, and passing that string with a number to the two-argument TimerTextHelper.insert.
 * License and analytics links are stored as Android string resource IDs rather than text. An
 * environment check may call TestSettingUtil.debugServer() partway through. Because all of this
 * runs in the initializer, an exception thrown there surfaces as an ExceptionInInitializerError on
 * first use of the class.
 */
package com.ixvano.android.mascot;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.test.util.TestSettingUtil;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

/**
 * Final class with a private constructor and only static members, so callers read its constants
 * directly and never create instances.
 */
public final class NetworkConfig {

    /**
     * Compile-time constants; of the values assigned in the static initializer below, only
     * ANALYTICS_SITE_ID and LICENSE_OPTOUT_URL read any of them.
     */
    private static final int COMM_ANALYTICS_SITE_ID = 152;
    private static final String COMM_APL_URL = "";
    private static final String COMM_CATEGORY_MODEL_DOWNLOAD_URL = "";
    private static final String COMM_CIRCUS_URL = "";
    private static final String COMM_FRONT_URL = "";
    private static final String COMM_FRONT_URL_MINUS_ONE = "";
    private static final String COMM_HELP_BASE_URL = "";
    private static final String COMM_HELP_URL_TOP_PATH = "";
    private static final String COMM_HINT_INFORMATION_FILE = "";
    private static final String COMM_HINT_INFORMATION_HOST = "";
    private static final String COMM_POINT_LINE_URL = "";
    private static final String COMM_SESSIONID_DOMAIN = "";
    private static final String COMM_SPF_PORT = "";
    private static final String COMM_SPF_URL = "";
    private static final String COMM_SYNTHESIS_HOST = "";
    private static final String COMM_THIRD_PARTY_OPTOUT_URL = "";
    private static final String COMM_UDS_URL = "";
    private static final String COMM_UPDATE_CHECK_URL = "";
    private static final String EMU_FRONT_URL = "";
    private static final String EMU_FRONT_URL_MINUS_ONE = "";
    private static final String FT_FRONT_URL = "";
    private static final String FT_FRONT_URL_MINUS_ONE = "";
    private static final String FT_HELP_BASE_URL = "";
    private static final String FT_POINT_LINE_URL = "";
    private static final String FT_SESSIONID_DOMAIN = "";
    private static final String FT_SPF_URL = "";
    private static final String FT_UDS_URL = "";
    private static final String FT_UPDATE_CHECK_URL = "";
    public static final String HINT_INFORMATION_PROTOCOL = "";
    private static final String MASCOT_NAVI_URL_DOMAIN = "";
    /**
     * Holds a string resource ID, not a path string; it is copied into LICENSE_OPTOUT_URL, so
     * callers must resolve it through Android resources to get the text.
     */
    private static final int OPTOUT_PATH = R.string.license_optout_path;
    private static final String POSITION_INFO_OPT_OUT_URL_DOMAIN = "";
    public static final String RECOGNITION_CONNECT_TYPE = "";
    /**
     * Fixed at compile time, unlike SPF_PORT, which is parsed from a string at class load.
     */
    public static final int RECOGNITION_PORT = 443;
    public static final String RECOGNITION_SERVICE_NAME = "";
    public static final String RECOGNITION_URL = "";
    public static final String SPF_PATH = "";
    private static final String STAG_APL_URL = "";
    private static final String STAG_CATEGORY_MODEL_DOWNLOAD_URL = "";
    private static final String STAG_CIRCUS_URL = "";
    private static final String STAG_FRONT_URL = "";
    private static final String STAG_FRONT_URL_MINUS_ONE = "";
    private static final String STAG_HELP_BASE_URL = "";
    private static final String STAG_HELP_BASE_URL_PATH = "";
    private static final String STAG_HINT_INFORMATION_FILE = "";
    private static final String STAG_POINT_LINE_URL = "";
    private static final String STAG_SESSIONID_DOMAIN = "";
    private static final String STAG_SPF_URL = "";
    private static final String STAG_SYNTHESIS_HOST = "";
    private static final String STAG_THIRD_PARTY_OPTOUT_URL = "";
    private static final String STAG_UDS_URL = "";
    private static final String STAG_UPDATE_CHECK_URL = "";
    private static final String STUB_APL_URL = "";
    private static final String STUB_CIRCUS_URL = "";
    private static final String STUB_FRONT_URL = "";
    private static final String STUB_FRONT_URL_MINUS_ONE = "";
    private static final String STUB_HELP_BASE_URL = "";
    private static final String STUB_HELP_URL_TOP_PATH = "";
    private static final String STUB_HINT_INFORMATION_FILE = "";
    private static final String STUB_HINT_INFORMATION_HOST = "";
    private static final String STUB_POINT_LINE_URL = "";
    private static final String STUB_SESSIONID_DOMAIN = "";
    private static final String STUB_SPF_PORT = "";
    private static final String STUB_SPF_URL = "";
    private static final String STUB_THIRD_PARTY_OPTOUT_URL = "";
    private static final String STUB_UDS_URL = "";
    public static final String SYNTHESIS_FIXED_PATH = "";
    public static final int SYNTHESIS_PORT = 443;
    public static final String SYNTHESIS_PROTOCOL = "";
    public static final String SYNTHESIS_SYNTHESIS_PATH = "";
    private static final int TEST_ANALYTICS_SITE_ID = 102;
    private static final String TEST_CATEGORY_MODEL_DOWNLOAD_URL = "";
    private static final String UDS_PATH = "";

    /**
     * Blank finals: Java requires each to be assigned exactly once in the static initializer, so
     * adding a field here without an assignment there, or assigning one twice, fails to compile.
     */
    public static final String SPF_URL;
    public static final int SPF_PORT;
    public static final String SYNTHESIS_HOST;
    public static final String FRONT_URL;
    public static final String FRONT_URL_MINUS_ONE;
    public static final String CIRCUS_URL;
    public static final String APL_URL;
    public static final String HINT_INFORMATION_HOST;
    public static final String HINT_INFORMATION_FILE;
    public static final String UDS_URL;
    public static final String HELP_BASE_URL;
    public static final String HELP_URL_TOP_PATH;
    public static final String POINT_LINE_URL;
    public static final String THIRD_PARTY_OPTOUT_URL;
    public static final String SESSIONID_DOMAIN;
    /**
     * These int fields hold R.string resource IDs rather than URLs; callers turn them into text
     * through a Context or Resources lookup.
     */
    public static final int LICENSE_FREE_REGULATION_URL;
    public static final int LICENSE_CHARGE_REGULATION_FIXED_TERM_URL;
    public static final int LICENSE_SPMODE_REGULATION_URL;
    public static final int LICENSE_CHARGE_REGULATION_URL;
    public static final int LICENSE_AHAMO_REGULATION_URL;
    public static final int LICENSE_IRUMO_REGULATION_URL;
    public static final int LICENSE_DOCOMO_MINI_REGULATION_URL;
    public static final int LICENSE_DACCOUNT_RULES_URL;
    public static final int LICENSE_SOFTWARE_LICENSE_URL;
    public static final int LICENSE_PRIVACY_POLICY_URL;
    public static final int LICENSE_DOCOMO_PRIVACY_URL;
    public static final int LICENSE_AD_DISTRIBUTOR_URL;
    public static final int LICENSE_OPTOUT_URL;
    public static final int LICENSE_RECOMEND_PARTNER_URL;
    public static final int LICENSE_REVISE_INFORMATION_URL;
    public static final int ANALYTICS_SITE_ID;
    public static final int ANALYTICS_URL;
    public static final String UPDATE_CHECK_URL;
    public static final String CATEGORY_MODEL_DOWNLOAD_URL;

    // Each value is decoded from an encoded string when the class is loaded.
    static {
        // Each endpoint repeats one pattern: draw a seed, check whether seed times a small
        // multiplier leaves a remainder when divided by the seed, and pass the chosen string plus
        // a fixed number to TimerTextHelper.insert(String, int). Without int overflow the product
        // is an exact multiple of the seed, so the remainder is 0. A seed of 0 makes the % throw
        // ArithmeticException, and class loading fails.
        int spfSeed = TimerTextHelper.insert();
        // Example: a seed of 7 gives 7 * 5 = 35 and 35 % 7 = 0, so the "" operand is chosen and
        // passed with 2491; the other operand is reachable only when the product overflows int.
        SPF_URL = TimerTextHelper.insert(spfSeed * 5 % spfSeed == 0 ? ""
                : TimerTextHelper.insert("", 5), 2491);
        int spfPortSeed = TimerTextHelper.insert();
        // The port arrives as a string and is parsed here; a result that is not a plain decimal
        // int makes parseInt throw NumberFormatException, which fails class initialization.
        SPF_PORT = Integer.parseInt(TimerTextHelper.insert(spfPortSeed * 2 % spfPortSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(9, ""), 3));
        int synthesisHostSeed = TimerTextHelper.insert();
        // The test is written with != 0 here, so the operand order is reversed: a zero remainder
        // still selects "", just as with the == 0 form above.
        SYNTHESIS_HOST = TimerTextHelper.insert(synthesisHostSeed * 2 % synthesisHostSeed != 0
                ? XorStringDecoder.lastIndexOf(108, "") : "", 6);
        int frontUrlSeed = TimerTextHelper.insert();
        FRONT_URL = TimerTextHelper.insert(frontUrlSeed * 2 % frontUrlSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(90, ""), 8);
        int frontUrlMinusOneSeed = TimerTextHelper.insert();
        FRONT_URL_MINUS_ONE = TimerTextHelper.insert(frontUrlMinusOneSeed * 4 % frontUrlMinusOneSeed != 0
                ? TimerTextHelper.insert("", 5)
                : "", 80);
        int circusSeed = TimerTextHelper.insert();
        CIRCUS_URL = TimerTextHelper.insert(circusSeed * 5 % circusSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(117, ""), 189);
        int aplSeed = TimerTextHelper.insert();
        APL_URL = TimerTextHelper.insert(aplSeed * 5 % aplSeed == 0 ? ""
                : TimerTextHelper.insert("", 4), 1269);
        int hintHostSeed = TimerTextHelper.insert();
        HINT_INFORMATION_HOST = TimerTextHelper.insert(hintHostSeed * 5 % hintHostSeed != 0
                ? XorStringDecoder.lastIndexOf(9, "") : "", 111);
        int hintFileSeed = TimerTextHelper.insert();
        HINT_INFORMATION_FILE = TimerTextHelper.insert(hintFileSeed * 2 % hintFileSeed != 0
                ? TimerTextHelper.insert("", 45) : "", 50);
        int udsSeed = TimerTextHelper.insert();
        UDS_URL = TimerTextHelper.insert(udsSeed * 2 % udsSeed != 0
                ? TimerTextHelper.insert("", 96)
                : "", 153);
        int helpBaseSeed = TimerTextHelper.insert();
        // Overflow case: a seed of 0x40000001 times 4 wraps to 4, and 4 % 0x40000001 = 4, which is
        // nonzero, so TimerTextHelper.insert("", 83) is evaluated instead of the "" literal.
        HELP_BASE_URL = TimerTextHelper.insert(helpBaseSeed * 4 % helpBaseSeed != 0
                ? TimerTextHelper.insert("", 83)
                : "", 4);
        int helpTopPathSeed = TimerTextHelper.insert();
        HELP_URL_TOP_PATH = TimerTextHelper.insert(helpTopPathSeed * 2 % helpTopPathSeed != 0
                ? XorStringDecoder.lastIndexOf(92, "") : "", 455);
        int pointLineSeed = TimerTextHelper.insert();
        POINT_LINE_URL = TimerTextHelper.insert(pointLineSeed * 2 % pointLineSeed != 0
                ? XorStringDecoder.lastIndexOf(40, "")
                : "", 118);
        int optoutSeed = TimerTextHelper.insert();
        THIRD_PARTY_OPTOUT_URL = TimerTextHelper.insert(optoutSeed * 5 % optoutSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(117, ""), 273);
        int sessionIdSeed = TimerTextHelper.insert();
        SESSIONID_DOMAIN = TimerTextHelper.insert(sessionIdSeed * 5 % sessionIdSeed != 0
                ? XorStringDecoder.lastIndexOf(102, "") : "", 4);
        LICENSE_FREE_REGULATION_URL = R.string.license_free_regulation_url;
        LICENSE_CHARGE_REGULATION_FIXED_TERM_URL = R.string.license_change_regulation_fixed_term_url;
        LICENSE_SPMODE_REGULATION_URL = R.string.license_spmode_regulation_url;
        LICENSE_CHARGE_REGULATION_URL = R.string.license_change_regulation_url;
        LICENSE_AHAMO_REGULATION_URL = R.string.license_ahamo_regulation_url;
        LICENSE_IRUMO_REGULATION_URL = R.string.license_irumo_regulation_url;
        LICENSE_DOCOMO_MINI_REGULATION_URL = R.string.license_docomo_mini_regulation_url;
        LICENSE_DACCOUNT_RULES_URL = R.string.license_daccount_rules_url;
        LICENSE_SOFTWARE_LICENSE_URL = R.string.license_software_license_url;
        LICENSE_PRIVACY_POLICY_URL = R.string.license_privacy_policy_url;
        LICENSE_DOCOMO_PRIVACY_URL = R.string.license_docomo_privacy_url;
        LICENSE_AD_DISTRIBUTOR_URL = R.string.license_ad_distributor_url;
        // Taken from the private OPTOUT_PATH rather than from R directly, so changing the opt-out
        // link means changing that constant.
        LICENSE_OPTOUT_URL = OPTOUT_PATH;
        LICENSE_RECOMEND_PARTNER_URL = R.string.license_recommend_partner_url;
        LICENSE_REVISE_INFORMATION_URL = R.string.license_revise_information;
        // Calls TestSettingUtil.debugServer() only when NetworkEnvironment reports a staging or FT
        // environment. It runs after the values above are assigned and before the analytics and
        // update-check values below. It does not choose between any constants in this class.
        if (NetworkEnvironment.isStagingEnvironment() || NetworkEnvironment.isFtEnvironment()) {
            TestSettingUtil.debugServer();
        }
        // Set to COMM_ANALYTICS_SITE_ID, 152, whatever the environment check above found.
        ANALYTICS_SITE_ID = COMM_ANALYTICS_SITE_ID;
        // Another string resource ID, resolved the same way as the license fields.
        ANALYTICS_URL = R.string.comm_docomo_analytics_url;
        // Same seed-and-select pattern as the endpoints above, with multipliers 3 and 5; these two
        // values are computed after the environment check.
        int updateCheckSeed = TimerTextHelper.insert();
        UPDATE_CHECK_URL = TimerTextHelper.insert(updateCheckSeed * 3 % updateCheckSeed != 0
                ? TimerTextHelper.insert("", 118)
                : "", 5);
        int categoryModelSeed = TimerTextHelper.insert();
        CATEGORY_MODEL_DOWNLOAD_URL = TimerTextHelper.insert(categoryModelSeed * 5 % categoryModelSeed != 0
                ? TimerTextHelper.insert("", 103)
                : "", -44);
    }

    /**
     * Private so the class cannot be instantiated from outside; it holds no instance state.
     */
    private NetworkConfig() {
    }
}
