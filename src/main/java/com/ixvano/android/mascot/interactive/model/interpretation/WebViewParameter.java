package com.ixvano.android.mascot.interactive.model.interpretation;

import java.net.URL;

/**
 * WEBビューパラメータクラス.<br>
 * 
 */
public final class WebViewParameter extends ViewParameter {

    /**
     * コンテンツ識別子.<br>
     */
    private int contentID;

    /**
     * リンク先URL.<br>
     */
    private String linkUrl;

    /**
     * タスク開始ボタン操作に必要な識別子.(数値)<br>
     **/
    private int taskId;

    /**
     * タスク開始ボタン操作に必要な識別子.(文字列)<br>
     **/
    private String mStringTaskId;

    /**
     * URL.<br>
     */
    private URL url;

    /**
     * コンストラクタ.<br>
     */
    private WebViewParameter() {
        // Every public instance passes through this constructor via this(), so ViewParameter is
        // always built with 20.
        super(20);
    }

    /**
     * コンテンツ識別子取得関数.<br>
     * 
     * @return コンテンツ識別子
     */
    public int getContentID() {
        return this.contentID;
    }

    /**
     * リンク先URL取得関数.<br>
     * 
     * @return リンク先URL
     */
    public String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * タスク開始ボタン操作に必要な識別子取得関数.(文字列)<br>
     *
     * @return 識別子
     */
    public String getStringTaskId() {
        return this.mStringTaskId;
    }

    /**
     * タスク開始ボタン操作に必要な識別子取得関数.(数値)<br>
     *
     * @return 識別子
     */
    public int getTaskId() {
        return this.taskId;
    }

    /**
     * URL取得関数.<br>
     * 
     * @return URL
     */
    public URL getUrl() {
        return this.url;
    }

    /**
     * コンストラクタ.<br>
     * 
     * @param url
     * 		URL
     * @param linkUrl
     * 		リンク先URL
     * @param contentID
     * 		コンテンツ識別子
     * @param taskId
     *      タスク開始ボタン操作に必要な識別子(数値)<br>
     * @param mStringTaskId
     *      タスク開始ボタン操作に必要な識別子(文字列)<br>
     */
    public WebViewParameter(URL url, String linkUrl, int contentID, int taskId, String mStringTaskId) {
        // Must run first so the superclass is set up with 20 before any field is assigned.
        // Arguments are stored as given, with no null or range check.
        this();
        this.url = url;
        this.linkUrl = linkUrl;
        this.contentID = contentID;
        this.taskId = taskId;
        this.mStringTaskId = mStringTaskId;
    }
}
