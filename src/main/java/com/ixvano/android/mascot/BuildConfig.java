package com.ixvano.android.mascot;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixvano.android.mascot";
    public static final String BUILD_TYPE = "unsigned_sha2";
    public static final String FLAVOR = "commOffPrein";
    public static final String FLAVOR_buildtypes = "commOff";
    public static final String FLAVOR_installtypes = "prein";
    public static final int VERSION_CODE = 109374;
    public static final String VERSION_NAME = "";
    public static final boolean ENABLE_BASIC_AUTH = false;
    public static final boolean ENABLE_SENSOR_LOG = false;
    public static final boolean ENABLE_DCMLOG = false;
    public static final int TERMINAL_TYPE = 0;
    public static final int CARRIER_FREE = 0;
    public static final int SIGN_TYPE = 1;
    public static final int DB_VERSION_ORIGIN = 15000;
    public static final boolean ANALYTICS_TRACK_LOG_FLG = false;
    public static final boolean ENABLE_STORAGE_SCENARIO = false;
    public static final int ANALYTICS = 2;
    public static final int SPF_SERVER = 2;
    public static final boolean ENABLE_IMPROVEMENT_REPORT = false;
    public static final boolean ENABLE_CONSECUTIVE_AUTH_NOTIFICATION = false;
    public static final boolean ENABLE_MASCOT_CONTENTS_TEST = false;
    public static final int DHITS_SIGNATURE_CHECK_PATTERN = 2;
    public static final int HINT_SERVER = 2;
    public static final int SYNTHESIS_SERVER = 2;
    public static final int HELP_SERVER = 2;
    public static final int FRONT_SERVER = 2;
}
