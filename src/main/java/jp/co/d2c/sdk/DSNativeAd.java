/*
 * Builds a native ad from the ad's JSON. The DSAd constructor is handed the object, and parse
 * stores the title, advertiser, image URL, link URL and link beacon list for the keys it knows.
 * The getters expose the display fields, and impAd only defers to DSAd. clickAd fires every stored
 * link beacon through the inherited send before opening the link URL in an external viewer.
 */
package jp.co.d2c.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.fensavia.android.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * ネイティブ広告クラス
 * ネイティブ広告オブジェクトを管理するクラスです。
 * </pre>
 */
public class DSNativeAd extends DSAd {
    /**
     * タグ
     */
    private static String TAG = "DSNativeAd";
    /**
     * 広告主名
     */
    private String advertiser;
    /**
     * タイトル
     */
    private String title;
    /**
     * 画像URL
     */
    private String imageURL;
    /**
     * リンクURL
     */
    private String linkURL;
    /**
     * リンクビーコン
     */
    private ArrayList<Map<String, String>> linkBeacons;

    /**
     * コンストラクタ
     * @param context アプリケーションコンテキスト
     * @param json_ad adタグ配下のJSON
     * @throws JSONException JSONの解析に失敗
     */
    public DSNativeAd(Context context, JSONObject json_ad)
            throws JSONException {
        super(context, json_ad);
    }

    /**
     * 各広告独自のキーに対するバリューの動作をoverrideするメソッド
     * @param key 広告独自のキー
     * @param value 各バリュー
     */
    @Override
    protected void parse(String key, Object value) throws JSONException {
        LogUtil.Logcatd(TAG, "parse(): FUNC START");
        // The beacon list is created on the first parse call and only appended to afterwards, so
        // every LINK_BCN value seen adds to it rather than replacing it.
        if (this.linkBeacons == null) {
            this.linkBeacons = new ArrayList<Map<String, String>>();
        }
        switch (key) {
            case "IMG_URL":
                // These casts assume string values; a value of another JSON type throws
                // ClassCastException out of parse.
                this.imageURL = (String) value;
                break;
            case "LINK_URL":
                this.linkURL = (String) value;
                break;
            case "LINK_BCN":
                // Each array element must be a JSON object, and its key/value pairs are flattened
                // into one string map, so [{"u":"a"},{"u":"b"}] adds two single-entry maps in
                // array order.
                JSONArray bcnArray = (JSONArray) value;
                Map<String, String> bcnMap;
                for (int i = 0; i < bcnArray.length(); i++) {
                    bcnMap = new HashMap<String, String>();
                    JSONObject element = bcnArray.getJSONObject(i);
                    Iterator<String> it = element.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        bcnMap.put(k, element.getString(k));
                    }
                    this.linkBeacons.add(bcnMap);
                }
                break;
            case "TITLE":
                this.title = (String) value;
                break;
            case "ADVERTISER":
                this.advertiser = (String) value;
                break;
            // Keys this class does not handle are ignored here.
            default:
                break;
        }
        LogUtil.Logcatd(TAG, "parse(): FUNC END");
    }

    /**
     * タイトルを取得する<br>
     * （※ネイティブ広告のみで利用可）
     * @return タイトル文字列
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 画像URLを取得する<br>
     * （※ネイティブ広告のみで利用可）
     *
     * @return 画像URL文字列
     */
    public String getImageURL() {
        return this.imageURL;
    }

    /**
     * 広告主名を取得する<br>
     * （※ネイティブ広告のみで利用可）
     * @return 広告主名
     */
    public String getAdvertiser() {
        return this.advertiser;
    }

    /**
     * 有効インプレッションの取得<br>
     * （※ネイティブ広告のみで利用可）<br>
     * 広告を表示する直前に呼び出してください。
     * @param context アプリケーションコンテキスト
     */
    @Override
    public void impAd(Context context) {
        super.impAd(context);
    }

    /**
     * 広告のクリック時にカスタムして使用する場合使用<br>
     * （※ネイティブ広告のみで利用可）<br>
     * クリックされた時に広告リンクを開くために使用します。
     *
     * @param context アプリケーションコンテキスト
     */
    public void clickAd(Context context) {
        LogUtil.Logcatd(TAG, "parse(): FUNC START");
        // With no LINK_URL the click does nothing at all: no beacons are sent and no activity
        // starts.
        if(this.linkURL != null) {
            for (int i = 0; i < this.linkBeacons.size(); i++) {
                send(context, this.linkBeacons.get(i));
            }
            Uri uri = Uri.parse(this.linkURL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the caller may pass an application context, and Android
            // refuses to start an activity from a non-Activity context without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        LogUtil.Logcatd(TAG, "parse(): FUNC END");
    }
}
