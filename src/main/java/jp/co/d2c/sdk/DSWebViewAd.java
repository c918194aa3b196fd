/*
 * Builds a WebView ad from the ad's JSON. parse keeps the HTML as a Base64 string and collects
 * link beacons, getHtml hands back that encoded HTML, and impAd only defers to DSAd.
 * getWebViewClient returns a client that turns each URL load offered for override into beacon
 * sends plus an external ACTION_VIEW launch, and keeps the WebView from loading that URL itself.
 */
package jp.co.d2c.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
 * WebView広告クラス
 * WebView広告オブジェクトを管理するクラスです。
 * </pre>
 */
public class DSWebViewAd extends DSAd {
    /**
     * タグ
     */
    private static String TAG = "DSWebViewAd";
    /**
     * HTML文字列
     */
    private String htmlString;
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
    public DSWebViewAd(Context context, JSONObject json_ad)
            throws JSONException {
        super(context, json_ad);
    }

    /**
     * 各広告独自のキーに対するバリューの動作をオーバーライドするメソッド
     * @param key 広告独自のキー
     * @param value 各バリュー
     */
    @Override
    protected void parse(String key, Object value) throws JSONException {
        // Created on the first parse call and only appended to afterwards, so repeated LINK_BCN
        // values accumulate in order.
        if (this.linkBeacons == null) {
            this.linkBeacons = new ArrayList<Map<String, String>>();
        }
        switch (key) {
            case "HTML":
                // The HTML is encoded from its default-charset bytes, and Base64.DEFAULT also
                // wraps the output with line breaks, so "<p>" becomes "PHA+" followed by a
                // newline; getHtml returns this encoded form rather than raw markup.
                this.htmlString = Base64.encodeToString(((String) value).getBytes(),
                        Base64.DEFAULT);
                break;
            case "LINK_BCN":
                JSONArray bcnArray = (JSONArray) value;
                Map<String, String> bcnMap;
                // Each element must be a JSON object, and its pairs become one string map added
                // per element.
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
            default:
                break;
        }
    }

    /**
     * HTML文字列を取得する<br>
     * （※WebView広告のみで利用可）
     * @return HTML文字列
     */
    public String getHtml() {
        return this.htmlString;
    }

    /**
     * 有効インプレッションの取得<br>
     * （※WebView広告のみで利用可）<br>
     * 広告を表示する直前に呼び出してください。
     * @param context アプリケーションコンテキスト
     */
    @Override
    public void impAd(Context context) {
        super.impAd(context);
    }

    /**
     * WebViewのクライアントにリダイレクトしたい時のメソッド<br>
     * （※リダイレクトしない場合は必須ではない）<br>
     * @param context アプリケーションコンテキスト
     * @return Web画面のクライアントを返却する
     */
    public WebViewClient getWebViewClient(final Context context) {
        // The anonymous client captures the given context, which is used both for beacon sends and
        // for starting the viewer activity.
        return new WebViewClient() {
            /**
             * APIレベル24以上対応
             */
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, WebResourceRequest request) {
                try {
                    // On API 24 and above the WebView calls this overload; beacons go out before
                    // the viewer launch, and any exception from either step is only logged.
                    for (int i = 0; i < DSWebViewAd.this.linkBeacons.size(); i++) {
                        send(context, DSWebViewAd.this.linkBeacons.get(i));
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.Logcatd(TAG, "shouldOverrideUrlLoading(): Click Ad Error");
                }
                // Returning true tells the WebView not to load the URL itself, even when the
                // launch failed.
                return true;
            }

            // Overload used by WebViews below API 24; it repeats the same steps, with the URL
            // string parsed into a Uri.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    for (int i = 0; i < DSWebViewAd.this.linkBeacons.size(); i++) {
                        send(context, DSWebViewAd.this.linkBeacons.get(i));
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtil.Logcatd(TAG, "shouldOverrideUrlLoading(): Click Ad Error");
                }
                return true;
            }
        };
    }
}
