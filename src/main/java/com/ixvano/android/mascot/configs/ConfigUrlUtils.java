/*
 * Builds the web view addresses for settings-style screens once, when the class loads, choosing
 * base URLs and download string resources by the active NetworkEnvironment. The static block fills
 * the fields, and the list initializer below copies them into a fixed list of ConfigUrlString
 * entries that tie a URL and an optional query key and value to an integer screen id. Three public
 * lookups read only that list: a prefix test for reloading, a URL-to-screen-id mapping with a
 * fallback of 15, and a screen-id-to-URL mapping that appends the query. Java runs static
 * initializers in textual order, so the static block always finishes before the list reads these
 * fields.
 */
package com.ixvano.android.mascot.configs;

import androidx.activity.result.b;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Create Config Url
 */
public final class  ConfigUrlUtils {
    /**
     * Address of the profile settings page, built from NetworkConfig.FRONT_URL in every
     * environment branch. The list entry with screen id 3 copies it.
     */
    static String PROFILE_CONFIG_URL;

    static String PROFILE_CONFIG_QUERY_KEY;

    static String PROFILE_CONFIG_QUERY_VALUE;

    /**
     * Holds an Android string resource id (an R.string value), not a URL text, so a caller has to
     * resolve it through Resources before using it. The same applies to the two fields that
     * follow.
     */
    static int DL_DACCOUNT;

    static int DL_DPHONEBOOK;

    static int DL_DATABACKUP;

    static String CONTENTS_CONFIG_URL;

    static String CONTENTS_CONFIG_QUERY_KEY;

    static String CONTENTS_CONFIG_QUERY_VALUE;

    /**
     * Partner service address. The list entry with screen id 5 copies it.
     */
    static String PARTNER_CONFIG_URL;
    /**
     * Assigned in every environment branch from the FRONT_URL builder like the partner address,
     * but it is not placed in the list, so the three lookups below never match or return it.
     */
    static String PARTNER_REGISTERED_MEMBER_CONFIG_URL;

    static String PARTNER_CONFIG_QUERY_KEY;

    static String PARTNER_CONFIG_QUERY_VALUE;

    static String INFORMATION_RECEIVE_CONFIG_URL;

    static String INFORMATION_RECEIVE_CONFIG_QUERY_KEY;

    static String INFORMATION_RECEIVE_CONFIG_QUERY_VALUE;

    static String PROMOTE_CONTRACT_URL;

    static String PROMOTE_CONFIG_QUERY_KEY;

    static String PROMOTE_CONFIG_QUERY_VALUE;

    /**
     * The only address here built on NetworkConfig.THIRD_PARTY_OPTOUT_URL instead of FRONT_URL.
     * Like the registered-member address, it is not in the list, so the lookups in this class
     * never return it.
     */
    static String PROVIDE_THIRD_PARTY_CONFIG_URL;

    /**
     * Private, unlike its siblings, so code outside this class can reach it only through
     * getWebViewUrl with screen id 23.
     */
    private static String DISPLAY_CARD_SELECTION_URL;

    /**
     * Built on NetworkConfig.FRONT_URL_MINUS_ONE and carried by the entry with screen id 22.
     * checkReloadSettingsUrl skips any entry whose URL has this value.
     */
    static String DISPLAY_CARD_SELECTION_MINUS_ONE_URL;

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    static {
        // The URL paths and query keys are decoded at load time and appended to the base URLs.
        StringBuilder builder;
        int key;

        // Stub and emulator environments share one branch. Every query key and value stays null
        // here, so getWebViewUrl returns the bare address for every screen in these environments.
        if (NetworkEnvironment.isStubEnvironment() || NetworkEnvironment.isEmuEnvironment()) {
            // All three download resources point at the test variants in this branch.
            DL_DACCOUNT = R.string.test_daccount_download_url;
            DL_DPHONEBOOK = R.string.test_dphonebook_download_url;
            DL_DATABACKUP = R.string.test_data_backup_download_url;

            builder = new StringBuilder().append(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROFILE_CONFIG_URL = a_2.p(key * 3 % key != 0 ? TimerTextHelper.decode("", 126) : "", 133, builder);

            // A null key is what makes getWebViewUrl skip adding a query, so null here means "no
            // query", not a missing value.
            PROFILE_CONFIG_QUERY_KEY = null;

            PROFILE_CONFIG_QUERY_VALUE = null;

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            CONTENTS_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : XorStringDecoder.decode(51, ""), 4, builder);

            CONTENTS_CONFIG_QUERY_KEY = null;

            CONTENTS_CONFIG_QUERY_VALUE = null;

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_CONFIG_URL = a_2.p(key * 4 % key == 0 ? "" : XorStringDecoder.decode(38, ""), 6, builder);
            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_REGISTERED_MEMBER_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 124), 69, builder);
            PARTNER_CONFIG_QUERY_KEY = null;

            PARTNER_CONFIG_QUERY_VALUE = null;

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            INFORMATION_RECEIVE_CONFIG_URL = a_2.p(key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 114), 23, builder);

            INFORMATION_RECEIVE_CONFIG_QUERY_KEY = null;

            INFORMATION_RECEIVE_CONFIG_QUERY_VALUE = null;

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROMOTE_CONTRACT_URL = a_2.p(key * 2 % key != 0 ? XorStringDecoder.decode(30, "") : "", 585, builder);

            PROMOTE_CONFIG_QUERY_KEY = null;

            PROMOTE_CONFIG_QUERY_VALUE = null;

            // The third-party address starts from its own base URL rather than FRONT_URL.
            builder = new StringBuilder().append(NetworkConfig.THIRD_PARTY_OPTOUT_URL);
            key = TimerTextHelper.keySeed();
            PROVIDE_THIRD_PARTY_CONFIG_URL = a_2.p(key * 5 % key == 0 ? "" : XorStringDecoder.decode(62, ""), -62, builder);
            // The minus-one card selection address starts from FRONT_URL_MINUS_ONE. The plain card
            // selection address built next starts from FRONT_URL.
            builder = new StringBuilder().append(NetworkConfig.FRONT_URL_MINUS_ONE);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_MINUS_ONE_URL = a_2.p(key * 4 % key != 0 ? TimerTextHelper.decode("", 50) : "", 1003, builder);

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_URL = a_2.p(key * 2 % key != 0 ? XorStringDecoder.decode(85, "") : "", -2, builder);
        } else if (NetworkEnvironment.isStagingEnvironment()){
            DL_DACCOUNT = R.string.daccount_download_url;
            DL_DPHONEBOOK = R.string.test_dphonebook_download_url;
            DL_DATABACKUP = R.string.test_data_backup_download_url;

            builder = new StringBuilder().append(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROFILE_CONFIG_URL = a_2.p(key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 100), 175, builder);

            key = TimerTextHelper.keySeed();
            PROFILE_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 5 % key != 0 ? XorStringDecoder.decode(63, "") : "", -26);

            // The value is empty while the key is set. For screens other than 3, getWebViewUrl
            // then ends the URL with the key followed by nothing.
            PROFILE_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            CONTENTS_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 125), 585, builder);

            key = TimerTextHelper.keySeed();
            CONTENTS_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 2 % key == 0 ? "" : XorStringDecoder.decode(77, ""), -77);

            CONTENTS_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_CONFIG_URL = a_2.p(key * 3 % key != 0 ? XorStringDecoder.decode(52, "") : "", 2, builder);
            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_REGISTERED_MEMBER_CONFIG_URL = a_2.p(key * 5 % key != 0 ? XorStringDecoder.decode(31, "") : "", -12, builder);
            key = TimerTextHelper.keySeed();
            PARTNER_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 5 % key != 0 ? TimerTextHelper.decode("", 27) : "", 1363);

            PARTNER_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            INFORMATION_RECEIVE_CONFIG_URL = a_2.p(key * 3 % key != 0 ? XorStringDecoder.decode(41, "") : "", 140, builder);

            key = TimerTextHelper.keySeed();
            INFORMATION_RECEIVE_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 3 % key != 0 ? TimerTextHelper.decode("", 111) : "", 64);

            INFORMATION_RECEIVE_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROMOTE_CONTRACT_URL = a_2.p(key * 2 % key != 0 ? TimerTextHelper.decode("", 39) : "", 71, builder);

            // Promote has no query in any of the three branches, so its URL is always returned
            // bare.
            PROMOTE_CONFIG_QUERY_KEY = null;

            PROMOTE_CONFIG_QUERY_VALUE = null;

            builder = new StringBuilder().append(NetworkConfig.THIRD_PARTY_OPTOUT_URL);
            key = TimerTextHelper.keySeed();
            PROVIDE_THIRD_PARTY_CONFIG_URL = a_2.p(key * 2 % key != 0 ? TimerTextHelper.decode("", 26) : "", 1375, builder);

            builder = new StringBuilder().append(NetworkConfig.FRONT_URL_MINUS_ONE);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_MINUS_ONE_URL = a_2.p(key * 4 % key == 0 ? "" : XorStringDecoder.decode(57, ""), 72, builder);
            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_URL = a_2.p(key * 4 % key != 0 ? XorStringDecoder.decode(125, "") : "", 123, builder);

        } else {
            // Any environment that is neither stub, emulator nor staging takes this branch, and it
            // is the only one that uses the non-test resource for all three downloads.
            DL_DACCOUNT = R.string.daccount_download_url;
            DL_DPHONEBOOK = R.string.dphonebook_download_url;
            DL_DATABACKUP = R.string.data_backup_download_url;

            builder = new StringBuilder().append(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROFILE_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : XorStringDecoder.decode(33, ""), 17, builder);

            key = TimerTextHelper.keySeed();
            PROFILE_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 5 % key == 0 ? "" : XorStringDecoder.decode(36, ""), 16);

            PROFILE_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            CONTENTS_CONFIG_URL = a_2.p(key * 5 % key != 0 ? XorStringDecoder.decode(82, "") : "", 1845, builder);

            key = TimerTextHelper.keySeed();
            CONTENTS_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 5 % key != 0 ? XorStringDecoder.decode(17, "") : "", 102);

            CONTENTS_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : XorStringDecoder.decode(97, ""), 1003, builder);
            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PARTNER_REGISTERED_MEMBER_CONFIG_URL = a_2.p(key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 116), -32, builder);
            key = TimerTextHelper.keySeed();
            PARTNER_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 3 % key != 0 ? XorStringDecoder.decode(55, "") : "", 3);

            PARTNER_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            INFORMATION_RECEIVE_CONFIG_URL = a_2.p(key * 3 % key == 0 ? "" : XorStringDecoder.decode(34, ""), 2, builder);

            key = TimerTextHelper.keySeed();
            INFORMATION_RECEIVE_CONFIG_QUERY_KEY = TimerTextHelper.decode(key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 45), 65);

            INFORMATION_RECEIVE_CONFIG_QUERY_VALUE = "";

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            PROMOTE_CONTRACT_URL = a_2.p(key * 5 % key != 0 ? TimerTextHelper.decode("", 38) : "", -54, builder);

            PROMOTE_CONFIG_QUERY_KEY = null;

            PROMOTE_CONFIG_QUERY_VALUE = null;

            builder = new StringBuilder().append(NetworkConfig.THIRD_PARTY_OPTOUT_URL);
            key = TimerTextHelper.keySeed();
            PROVIDE_THIRD_PARTY_CONFIG_URL = a_2.p(key * 2 % key != 0 ? TimerTextHelper.decode("", 1) : "", 4, builder);
            builder = new StringBuilder().append(NetworkConfig.FRONT_URL_MINUS_ONE);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_MINUS_ONE_URL = a_2.p(key * 5 % key != 0 ? TimerTextHelper.decode("", 39) : "", 30, builder);

            builder = b.o(NetworkConfig.FRONT_URL);
            key = TimerTextHelper.keySeed();
            DISPLAY_CARD_SELECTION_URL = a_2.p(key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 92), 75, builder);
        }
    }

    /** List of Url with Query Strings.*/
    private static final List<ConfigUrlString> WEBVIEW_URL_LIST = Collections.unmodifiableList(new ArrayList<ConfigUrlString>(Arrays.asList(
            /* Profile settings Url */
            new ConfigUrlString() {
                {
                    // These instance initializers run inside the static list initializer, so they
                    // see the values the static block has already assigned. The entries keep
                    // whatever was assigned then, and later changes to the fields do not reach
                    // them.
                    setUrl(PROFILE_CONFIG_URL);
                    setQueryKey(PROFILE_CONFIG_QUERY_KEY);
                    setQueryValue(PROFILE_CONFIG_QUERY_VALUE);
                    // Screen ids in the list are 3, 4, 5, 6, 14, 22 and 23. Each is used once,
                    // which lets getWebViewUrl stop at its first match.
                    setScreenId(3);
                }
            },
            /* Contents settings Url */
            new ConfigUrlString() {
                {
                    setUrl(CONTENTS_CONFIG_URL);
                    setQueryKey(CONTENTS_CONFIG_QUERY_KEY);
                    setQueryValue(CONTENTS_CONFIG_QUERY_VALUE);
                    setScreenId(4);
                }
            },
            /* Partnered Service Url */
            new ConfigUrlString() {
                {
                    setUrl(PARTNER_CONFIG_URL);
                    setQueryKey(PARTNER_CONFIG_QUERY_KEY);
                    setQueryValue(PARTNER_CONFIG_QUERY_VALUE);
                    setScreenId(5);
                }
            },
            /* Information receive settings Url */
            new ConfigUrlString() {
                {
                    setUrl(INFORMATION_RECEIVE_CONFIG_URL);
                    setQueryKey(INFORMATION_RECEIVE_CONFIG_QUERY_KEY);
                    setQueryValue(INFORMATION_RECEIVE_CONFIG_QUERY_VALUE);
                    setScreenId(6);
                }
            },
            /* Promoted service Url */
            new ConfigUrlString() {
                {
                    setUrl(PROMOTE_CONTRACT_URL);
                    setQueryKey(PROMOTE_CONFIG_QUERY_KEY);
                    setQueryValue(PROMOTE_CONFIG_QUERY_VALUE);
                    // Promote uses 14 rather than the next number after 6. Callers look entries up
                    // by these exact values, so renumbering would change what they get.
                    setScreenId(14);
                }
            },
            /* Card selection display Url (minus one) */
            new ConfigUrlString() {
                {
                    // The two card selection entries pass null explicitly, so they never carry a
                    // query, in any environment.
                    setUrl(DISPLAY_CARD_SELECTION_MINUS_ONE_URL);
                    setQueryKey(null);
                    setQueryValue(null);
                    setScreenId(22);
                }
            },

            new ConfigUrlString() {
                {
                    setUrl(DISPLAY_CARD_SELECTION_URL);
                    setQueryKey(null);
                    setQueryValue(null);
                    setScreenId(23);
                }
            }
    )));

    /**
     * A plain holder of one address, its optional query key and value, and the screen id that
     * identifies it. Its constructor is private, so new instances can only be made from within
     * ConfigUrlUtils, as the anonymous subclasses in the list are.
     */
    public static class ConfigUrlString {
        private String mUrl;

        private String mQueryKey;

        private String mQueryValue;

        private int mScreenId;

        /**
         * Anonymous subclasses declared inside ConfigUrlUtils can call this private constructor
         * because they share the same top-level class.
         */
        private ConfigUrlString() {}

        public String getQueryKey() {
            return mQueryKey;
        }

        public String getQueryValue() {
            return mQueryValue;
        }

        public int getScreenId() {
            return mScreenId;
        }

        public String getUrl() {
            return mUrl;
        }

        /**
         * The setters are public, but the list holding the instances is built only once, at class
         * load.
         */
        public void setQueryKey(String queryKey) {
            try {
                mQueryKey = queryKey;
            } catch (ConfigUrlUtils$ArrayOutOfBoundsException e) {
            }
        }

        public void setQueryValue(String queryValue) {
            try {
                mQueryValue = queryValue;
            } catch (ConfigUrlUtils$ArrayOutOfBoundsException e) {
            }
        }

        public void setScreenId(int screenId) {
            try {
                mScreenId = screenId;
            } catch (ConfigUrlUtils$ArrayOutOfBoundsException e) {
            }
        }

        public void setUrl(String url) {
            try {
                mUrl = url;
            } catch (ConfigUrlUtils$ArrayOutOfBoundsException e) {
            }
        }
    }

    /**
     * Check whether URL is for Settings page and should reload or not.
     * @param url URL to be checked.
     * @return true if it's SettingsURL otherwise false.
     */
    public static boolean checkReloadSettingsUrl(final String url) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.keySeed();
            shift = 5;
            divisor = seed;
        }
        XorStringDecoder.decode(shift, seed * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 37));

        // Scans the list in order and returns on the first address that is a prefix of the given
        // URL. For example, a URL made of PROFILE_CONFIG_URL followed by a query string returns
        // true at the first entry.
        for (ConfigUrlString item : WEBVIEW_URL_LIST) {
            // The comparison uses equals, so it checks string values. Any entry whose address has
            // the same value as the minus-one card selection address is also passed over, whatever
            // its screen id.
            if (!item.getUrl().equals(DISPLAY_CARD_SELECTION_MINUS_ONE_URL)) {
                if (url.startsWith(item.getUrl())) {
                    return true;
                }
            }
        }

        // Reached when no listed address other than the minus-one one is a prefix of the URL.
        // Addresses not in the list, such as the third-party one, always end here.
        return false;
    }

    /**
     * Get Screen ID details corresponding to the received Extra URL.
     * @param url URL for which the screen ID needs to be extracted.
     * @return Screen ID corresponding to the received Extra URL.
     */
    public static int getExtraConfigScreenId(final String url) {
        int key = TimerTextHelper.keySeed();
        String encoded = key * 2 % key == 0 ? "" : XorStringDecoder.decode(124, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 5);
        }
        // 15 is returned when no listed address is a prefix of the URL. No entry in the list uses
        // 15, so callers can tell "no match" apart from a real screen.
        int screenId = 15;
        // The loop does not stop at a match, so the last matching entry in list order wins. If one
        // listed address is a prefix of another, a URL matching both gets the screen id of
        // whichever entry comes later.
        for (ConfigUrlString item : WEBVIEW_URL_LIST) {
            if (url.startsWith(item.getUrl())) {
                screenId = item.getScreenId();
            }
        }
        return screenId;
    }

    /**
     * Get URL web view with  QueryKeys and Queries appended to it.
     * @param screenId ScreenId for which the URL specifications
     *                 need to be formed and returned.
     * @return URL for web view, or null if no entry matches the screen ID.
     */
    public static String getWebViewUrl(final int screenId) {
        int key = TimerTextHelper.keySeed();
        String encoded = key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 52);
        String outerFlag = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 42);
        }
        String url;

        // Returns at the first entry whose screen id matches. Because ids are unique in the list,
        // that is the only entry that could match.
        for (ConfigUrlString item : WEBVIEW_URL_LIST) {
            if (screenId == item.getScreenId()) {
                // The plain address is assigned before any query work, so if building the query
                // fails below, the method still returns this bare address.
                url = item.getUrl();

                // Entries whose query key is null, such as promote, the card selection entries and
                // every entry in stub or emulator environments, return the address unchanged.
                if (item.getQueryKey() != null) {
                    String valuePart = "";
                    int step = 14;
                    String keyPart = "";
                    String flag = "";
                    // Only the profile screen, id 3, has its query value run through URLEncoder.
                    // The other screens append the value as it is.
                    if (screenId == 3) {
                        try {
                            StringBuilder builder = new StringBuilder();
                            String innerFlag;
                            int stage;
                            if (Integer.parseInt("") != 0) {
                                innerFlag = "";
                                keyPart = null;
                                stage = 15;
                            } else {
                                builder.append(url);
                                stage = 12;
                                innerFlag = "";
                            }
                            int count;
                            if (stage != 0) {
                                builder.append(keyPart);
                                keyPart = item.getQueryKey();
                                count = 0;
                                innerFlag = "";
                            } else {
                                count = stage + 15;
                            }
                            if (Integer.parseInt(innerFlag) != 0) {
                                count += 14;
                                flag = innerFlag;
                                valuePart = keyPart;
                            } else {
                                builder.append(keyPart);
                                count += 9;
                            }
                            if (count != 0) {
                                builder.append(valuePart);
                                valuePart = item.getQueryValue();
                                flag = "";
                            }
                            int seed;
                            int factor;
                            int divisor;
                            if (Integer.parseInt(flag) != 0) {
                                seed = 1;
                                factor = 1;
                                divisor = 1;
                            } else {
                                seed = TimerTextHelper.keySeed();
                                factor = 4;
                                divisor = seed;
                            }
                            String charsetSource;
                            if (seed * factor % divisor != 0) {
                                charsetSource = TimerTextHelper.decode("", 6);
                            } else {
                                charsetSource = "";
                            }
                            // URLEncoder.encode percent-escapes reserved characters in the value
                            // and turns spaces into plus signs, using the charset named by the
                            // decoded string. If that charset name is not supported, the catch
                            // below leaves url as the bare address.
                            url = builder.append(URLEncoder.encode(valuePart,
                                    Integer.parseInt("") == 0 ? TimerTextHelper.decode(charsetSource, -76) : charsetSource)).toString();
                        } catch (UnsupportedEncodingException ignored) {
                        }
                    } else {
                        // Same layout as the profile branch, address then key then value, but the
                        // value is appended without any encoding.
                        String part = null;
                        StringBuilder builder = new StringBuilder();
                        if (Integer.parseInt("") != 0) {
                            step = 5;
                            flag = "";
                        } else {
                            builder.append(url);
                            part = "";
                        }
                        if (step != 0) {
                            builder.append(part);
                            part = item.getQueryKey();
                        } else {
                            outerFlag = flag;
                        }
                        if (Integer.parseInt(outerFlag) != 0) {
                            valuePart = part;
                        } else {
                            builder.append(part);
                        }
                        // The value is appended exactly as stored. In staging and other non-stub
                        // environments it is empty, so the URL ends with the query key.
                        url = builder.append(valuePart).append(item.getQueryValue()).toString();
                    }
                }

                // Returns as soon as the matching entry is handled. Later entries are not
                // examined.
                return url;
            }
        }

        // Any screen id outside 3, 4, 5, 6, 14, 22 and 23 gives null, so callers have to handle a
        // null result.
        return null;

    }
}
