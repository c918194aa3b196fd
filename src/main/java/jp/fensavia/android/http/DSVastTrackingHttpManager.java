/*
 * Sends a VAST tracking request after filling macros in its URL from the options map, and ignores
 * the response and any failure. Both startRequest and direct calls reach the overriding
 * getNetInputStream, so every request goes through the substitution before the base class fetches
 * it.
 */
package jp.fensavia.android.http;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import jp.fensavia.android.LogUtil;

public class DSVastTrackingHttpManager extends DSBaseHttpManager {

    private static final String    TAG               = "HTTPVastTracking";

    // オプション情報用のキー(URL内の置換マクロ名)
    public static final String ERROR_CODE = "ERRORCODE";
    public static final String CONTENT_PLAY_HEAD = "CONTENTPLAYHEAD";
    public static final String CACHE_BUSTING = "CACHEBUSTING";
    public static final String ASSET_URI = "ASSETURI";
    
    /**
     * Must not be null, since each macro looks it up. A key that is absent or maps to null
     * replaces its macro with an empty string.
     */
    private Map<String,String> options;
    
    public DSVastTrackingHttpManager(Context context,Map<String, String> opt) {
        super(context);
        options = opt;
    }

    @Override
    public void getNetInputStream(final String url) {
        
        // Every occurrence of each macro is replaced, and tokens must match exactly, brackets and
        // capitals included. Values other than the asset URI go in as given.
        String trackingUrl = url;

        // Replaces the bracketed macro with its value (the asset URI is percent-encoded), e.g. "e=[ERRORCODE]" with 405 becomes
        // "e=405".
        trackingUrl = trackingUrl.replace("[" + ERROR_CODE + "]", options.get(ERROR_CODE) == null ? "" : options.get(ERROR_CODE));
        trackingUrl = trackingUrl.replace("[" + CONTENT_PLAY_HEAD + "]", options.get(CONTENT_PLAY_HEAD) == null ? "" : options.get(CONTENT_PLAY_HEAD));
        trackingUrl = trackingUrl.replace("[" + CACHE_BUSTING + "]", options.get(CACHE_BUSTING) == null ? "" : options.get(CACHE_BUSTING));
        trackingUrl = trackingUrl.replace("[" + ASSET_URI + "]", options.get(ASSET_URI) == null ? "" : Uri.encode(options.get(ASSET_URI)));
        
        // Logs the URL before substitution, not the URL that is actually requested.
        LogUtil.Logcatd(TAG, "VAST TRACKING: " + url);
        super.getNetInputStream(trackingUrl);
    }
    
    /**
     * Both hooks are empty, so the caller learns nothing about the outcome.
     */
    @Override
    void getResponse(String property) {
    }

    @Override
    protected void onError(Exception e) {
    }
}
