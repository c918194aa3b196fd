/*
 * Build-time selectors held as int constants, one group per setting: app type, carrier, signing,
 * and the server or library variant for each backend. The class also holds the log tag and the
 * EasyPhone check, and cannot be instantiated.
 */
package com.ixvano.android.mascot;

/**
 * ビルドコンフィグ関連処理
 */
public final class MascotBuildConfig {

    public static final int TYPE_ASP = 0;
    public static final int TYPE_EASY_PHONE = 1;

    public static final int CARRIER_DOCOMO = 0;
    public static final int CARRIER_FREE = 1;

    public static final int SIGN_SHA1 = 0;
    public static final int SIGN_SHA2 = 1;

    /**
     * Values within a group are not contiguous, and they repeat across groups (2 is commercial in
     * every server group). Compare a value only against constants of its own group.
     */
    public static final int FRONT_SERVER_STUB = 0;
    public static final int FRONT_SERVER_STAGING = 3;
    public static final int FRONT_SERVER_COMMERCIAL = 2;
    public static final int FRONT_SERVER_EMULATOR = 6;
    public static final int FRONT_SERVER_FT = 4;

    public static final int SPF_SERVER_STUB = 0;
    public static final int SPF_SERVER_STAGING = 3;
    public static final int SPF_SERVER_COMMERCIAL = 2;
    public static final int SPF_SERVER_FT = 4;

    public static final int HINT_SERVER_STUB = 0;
    public static final int HINT_SERVER_STAGING = 3;
    public static final int HINT_SERVER_COMMERCIAL = 2;

    public static final int HELP_SERVER_STUB = 0;
    public static final int HELP_SERVER_STAGING = 1;
    public static final int HELP_SERVER_COMMERCIAL = 2;
    public static final int HELP_SERVER_FT = 3;

    public static final int SYNTHESIS_SERVER_STAGING = 3;
    public static final int SYNTHESIS_SERVER_COMMERCIAL = 2;

    public static final int ANALYTICS_STUB = 0;
    public static final int ANALYTICS_STAGING = 1;
    public static final int ANALYTICS_COMMERCIAL = 2;

    public static final int DHITS_SIGNATURE_CHECK_PATTERN_STUB = 0;
    public static final int DHITS_SIGNATURE_CHECK_PATTERN_COMMERCIAL = 2;
    public static final int DHITS_SIGNATURE_CHECK_PATTERN_STAGING = 3;

    public static final int OCSPLIB_OFFICIAL = 0;
    public static final int OCSPLIB_STUB = 1;

    /** Log TAG. */
    public static final String TAG = "mascot";


    private MascotBuildConfig() {

    }

    /**
     * EasyPhone版か否か。
     * @return 常にfalse。
     */
    public static boolean isEasyPhone() {
        // Returns false whatever TYPE_EASY_PHONE holds, so callers guarded by this method take the
        // non-EasyPhone path.
        return false;
    }

}
