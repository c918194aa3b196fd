package jp.co.d2c.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.fensavia.android.LogUtil;
import jp.fensavia.android.http.DSAdImpHttpManager;

/**
 * <pre>
 * 広告の基底クラス
 * The ad JSON (the element of the delivery's array): each key goes to the kind's parse(). The
 * impression beacons (IMP_BCN, an array of beacon objects like the link beacons) are kept here and
 * sent once by impAd. A beacon object names its URL, and optionally its method and body
 * (URL, METHOD, BODY).
 * </pre>
 */
public abstract class DSAd {
    private static final String TAG = "DSAd";
    private static final String IMP_BEACONS = "IMP_BCN";

    private final List<Map<String, String>> impBeacons = new ArrayList<Map<String, String>>();
    private boolean impressed;

    public DSAd(Context context, JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (IMP_BEACONS.equals(key) && value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject element = array.getJSONObject(i);
                    Map<String, String> beacon = new HashMap<String, String>();
                    Iterator<String> it = element.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        beacon.put(k, element.getString(k));
                    }
                    impBeacons.add(beacon);
                }
            } else {
                parse(key, value);
            }
        }
    }

    /**
     * 各広告独自のキーに対するバリューを解析する
     */
    protected abstract void parse(String key, Object value) throws JSONException;

    /**
     * 有効インプレッションの取得: the impression beacons go out once per ad.
     */
    public void impAd(Context context) {
        synchronized (this) {
            if (impressed) {
                return;
            }
            impressed = true;
        }
        for (Map<String, String> beacon : impBeacons) {
            send(context, beacon);
        }
    }

    /**
     * Sends one beacon on the HTTP worker; a beacon without a URL sends nothing.
     */
    protected void send(Context context, Map<String, String> beacon) {
        String url = beacon.get("URL");
        if (url == null || url.isEmpty()) {
            LogUtil.Logcatd(TAG, "send(): beacon without URL");
            return;
        }
        DSAdImpHttpManager manager = new DSAdImpHttpManager(context, beacon.get("BODY"));
        if ("POST".equalsIgnoreCase(beacon.get("METHOD"))) {
            manager.method = "POST";
        }
        manager.startRequest(url);
    }
}
