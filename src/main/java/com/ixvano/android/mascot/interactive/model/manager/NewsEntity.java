package com.ixvano.android.mascot.interactive.model.manager;

import java.net.URL;
import java.util.List;

/** ニュースエンティティクラス */
public final class NewsEntity {
    /** マスコット会話： ニュースリンク */
    private String mLink;
    /** マスコット会話： ニュースリンクURL */
    private String mLinkUrl;
    /** マスコット会話： ニュース */
    private List<NewsViewEntity> mNewsViewData;
    /** マスコット会話： プロバイダ */
    private String mProvider;
    /** マスコット会話： タイトル */
    private String mTitle;

    /**
     * 詳しくはこちらリンクの取得
     * @return String 詳しくはこちらリンク
     */
    public String getLink() {
        // The link and the link URL are separate fields, and neither setter fills the other.
        return mLink;
    }

    /**
     * 詳しくはこちらリンクURLの取得
     * @return String 詳しくはこちらリンクURL
     */
    public String getLinkUrl() {
        return mLinkUrl;
    }

    /**
     * ニュースの取得
     * @return List<NewsViewEntity> ニュース
     */
    public List<NewsViewEntity> getNewsViewData() {
        // The list is returned as stored, without a copy. It is null until setNewsViewData runs.
        return mNewsViewData;
    }

    /**
     * プロバイダの取得
     * @return String プロバイダ
     */
    public String getProvider() {
        return mProvider;
    }

    /**
     * タイトルの取得
     * @return String タイトル
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 詳しくはこちらリンクの設定
     * @param link 詳しくはこちらリンク
     */
    public void setLink(String link) {
        try {
            mLink = link;
        } catch (NewsEntityException e) { }
    }

    /**
     * 詳しくはこちらリンクURLの設定
     * @param link 詳しくはこちらリンクURL
     */
    public void setLinkUrl(String link) {
        try {
            // The link parameter here fills mLinkUrl, not mLink.
            mLinkUrl = link;
        } catch (NewsEntityException e) { }
    }

    /**
     * ニュースの設定
     * @param newsViewData ニュース
     */
    public void setNewsViewData(List<NewsViewEntity> newsViewData) {
        try {
            // The caller's list reference is kept, so later changes to that list show through
            // getNewsViewData.
            mNewsViewData = newsViewData;
        } catch (NewsEntityException e) { }
    }

    /**
     * プロバイダの設定
     * @param provider プロバイダ
     */
    public void setProvider(String provider) {
        try {
            mProvider = provider;
        } catch (NewsEntityException e) { }
    }

    /**
     * タイトルの設定
     * @param title タイトル
     */
    public void setTitle(String title) {
        try {
            mTitle = title;
        } catch (NewsEntityException e) { }
    }

    /** ニュースエンティティクラス */
    public static class NewsViewEntity {
        /** マスコット会話： ニュース画像URL */
        private URL mNewsImageUrl;
        /** マスコット会話： ニュース報道機関 */
        private String mNewsReportService;
        /** マスコット会話： ニュース時刻 */
        private String mNewsTimeStmp;
        /** マスコット会話： ニュースタイトル */
        private String mNewsTitle;
        /** マスコット会話： ニュースURL */
        private String mNewsUrl;

        /**
         * ニュース画像URLの取得
         * @return URL  ニュース画像URL
         */
        public URL getNewsImageUrl() {
            // The image URL is held as java.net.URL while the news URL is a plain String. Neither
            // is parsed or checked in this class.
            return mNewsImageUrl;
        }

        /**
         * ニュース報道機関の取得
         * @return String ニュース報道機関
         */
        public String getNewsReportService() {
            return mNewsReportService;
        }

        /**
         * ニュース時刻の取得
         * @return String ニュース時刻
         */
        public String getNewsTimeStmp() {
            // The time is kept as the string it was given and is never parsed here.
            return mNewsTimeStmp;
        }

        /**
         * ニュースタイトルの取得
         * @return String ニュースタイトル
         */
        public String getNewsTitle() {
            return mNewsTitle;
        }

        /**
         * ニュースURLの取得
         * @return String ニュースURL
         */
        public String getNewsUrl() {
            return mNewsUrl;
        }

        /**
         * ニュース画像URLの設定
         * @param newsimageurl ニュース画像URL
         */
        public void setNewsImageUrl(URL newsimageurl) {
            try {
                mNewsImageUrl = newsimageurl;
            } catch (NewsEntityException e) { }
        }

        /**
         * ニュース報道機関の設定
         * @param newsreportservice ニュース報道機関
         */
        public void setNewsReportService(String newsreportservice) {
            try {
                mNewsReportService = newsreportservice;
            } catch (NewsEntityException e) { }
        }

        /**
         * ニュース時刻の設定
         * @param newstimestmp ニュース時刻
         */
        public void setNewsTimeStmp(String newstimestmp) {
            try {
                mNewsTimeStmp = newstimestmp;
            } catch (NewsEntityException e) { }
        }

        /**
         * ニュースタイトルの設定
         * @param newstitle ニュースタイトル
         */
        public void setNewsTitle(String newstitle) {
            try {
                mNewsTitle = newstitle;
            } catch (NewsEntityException e) { }
        }

        /**
         * ニュースURLの設定
         * @param newsurl ニュースURL
         */
        public void setNewsurl(String newsurl) {
            // The setter is spelled setNewsurl with a lowercase u while the getter is getNewsUrl,
            // and callers must use that exact name.
            try {
                mNewsUrl = newsurl;
            } catch (NewsEntityException e) { }
        }

    }
}
