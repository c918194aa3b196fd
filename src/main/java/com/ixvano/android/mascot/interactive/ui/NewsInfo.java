/*
 * Keeps a static, process-wide map from image URL to Bitmap shared by every caller, plus NewsData,
 * a mutable holder for one news item's provider, link, timestamp, title and image URL.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * ニュース表示部の情報クラス
 */
public class NewsInfo {

    /**
     * Never null once the class is loaded, because clearNewsImageCache swaps in a new empty map
     * rather than leaving it null.
     */
    private static HashMap<String, Bitmap> sNewsImageCache;

    static {
        sNewsImageCache = new HashMap<>();
    }

    /**
     * ニュース画像をキャッシュに保存.
     * @param url イメージURL
     * @param bitmap 画像
     */
    public static void setNewsImageCache(String url, Bitmap bitmap) {
        // A second put for the same URL replaces the earlier bitmap, and HashMap also accepts a
        // null URL or a null bitmap.
        sNewsImageCache.put(url, bitmap);
    }

    /**
     * ニュース画像のキャッシュを参照.
     * @param url イメージURL
     * @return bitmap
     */
    public static Bitmap getNewsImageCache(String url) {
        // An uncached URL and a URL cached with a null bitmap both return null, so callers cannot
        // tell the two apart.
        if (sNewsImageCache.containsKey(url)) {
            //画像キャッシュが存在する場合
            return sNewsImageCache.get(url);
        }
        return null;
    }

    /**
     * ニュース画像クリア.
     */
    public static void clearNewsImageCache() {
        // Replaces the map instead of emptying it, so the old entries are no longer reachable
        // through this class.
        sNewsImageCache = null;
        sNewsImageCache = new HashMap<>();
    }


    /**
     * 各ニュースの情報を保持するクラス
     */
    public static class NewsData {
        /**
         * Every field starts null and stays null until its setter runs; the setters store values
         * without checks.
         */
        private String mNewsReportService;
        private String mNewsUrl;
        private String mTimeStamp;
        private String mNewsTitle;
        private String mNewsImageUrl;

        public void setNewsReportService(String newsReportService) {
            mNewsReportService = newsReportService;
        }

        public void setNewsImageUrl(String newsImageUrl) {
            mNewsImageUrl = newsImageUrl;
        }

        public void setNewsTitle(String newsTitle) {
            mNewsTitle = newsTitle;
        }

        public void setNewsUrl(String newsUrl) {
            mNewsUrl = newsUrl;
        }

        public void setTimeStamp(String timeStamp) {
            mTimeStamp = timeStamp;
        }

        /**
         * ニュースの画像URLを返す.
         * @return 画像URL
         */
        public String getNewsImageUrl() {
            return mNewsImageUrl;
        }

        /**
         * ニューシの提供元を返す.
         * @return 提供元
         */
        public String getNewsReportService() {
            return mNewsReportService;
        }

        /**
         * ニュースのタイトルを返す.
         * @return タイトル
         */
        public String getNewsTitle() {
            return mNewsTitle;
        }

        /**
         * ニュースのURLを返す.
         * @return URL
         */
        public String getNewsUrl() {
            return mNewsUrl;
        }

        /**
         * ニュースのタイムスタンプを返す.
         * @return タイムスタンプ
         */
        public String getTimeStamp() {
            return mTimeStamp;
        }
    }

}
