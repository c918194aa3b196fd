package jp.fensavia.android;

/**
 * Server addresses of the DS SDK, taken from the SDK's settings file (assets/daisysdk.plist).
 */
public class DSServerUtil {
    private DSServerUtil() {
    }

    /**
     * The ad server's base URL as the settings file names it; a missing entry gives an empty URL,
     * which makes no request.
     */
    public static String getServerURL(String configured) {
        return configured == null ? "" : configured.trim();
    }
}
