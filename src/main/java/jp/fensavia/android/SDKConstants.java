package jp.fensavia.android;

/**
 * Holds shared configuration values: asset names, the plist keys DSSettingData reads, the sync
 * endpoint, and the SDK version and kind used in DSUserAgentLocator's info string. It also holds
 * the network codes that getNetworkType returns. The fields are static but not final, so any code
 * can reassign them at runtime.
 */
public class SDKConstants {
    //====================パス関連===================
    public static String DAISY_AD_REPEAT_NAME = "dsrepeat.png";
    public static String DAISY_AD_FULL_SCREEN_NAME = "dsfull.png";

    //====================設定情報ファイル===================
    public static String DAISY_AD_PLIST_FILE = "daisysdk.plist";

    //====================plist関連===================
    public static String DAISY_PLIST_SERVER_URL = "SERVER_URL";
    public static String DAISY_PLIST_APP_ID = "APP_ID";
    public static String DAISY_PLIST_SYS_ID = "SYS_ID";
    public static String DAISY_PLIST_SYNC_FLG = "SYNC_FLG";

    //====================通信関連===================
    public static String DAISY_SYNCAPI_URL = "https://apptarget.adsdk.example/appsync";
    public static String SDK_VERSION = "3.1.0";
    public static String SDK_KUBUN = "2";
    /**
     * Network codes that DSUserAgentLocator.getNetworkType returns as strings. Precedence comes
     * from the order of checks there, not from these values.
     */
    public static int RETURN_UNKNOWN = 0;
    public static int RETURN_ETHERNET = 1;
    public static int RETURN_WIFI = 2;
    public static int RETURN_CELLULAR_NETWORK_UNKNOWN = 3;
    public static int RETURN_CELLULAR_NETWORK_2G = 4;
    public static int RETURN_CELLULAR_NETWORK_3G = 5;
    public static int RETURN_CELLULAR_NETWORK_4G = 6;

    //====================ライブラリ内部デバッグコンスタント===================
    public static boolean DEBUG_MODE = false;
}
