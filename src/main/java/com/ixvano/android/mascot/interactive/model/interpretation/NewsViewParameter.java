/*
 * Carries a news display to the view layer: a top title, a link text and URL, a provider string,
 * and a list of news items. The outer object gets all its values at construction, passing the
 * fixed argument 11 to ViewParameter, and has no setters. Each News item starts with every field
 * null and is filled in through its setters one field at a time; the image URL is held as
 * java.net.URL while the other links stay plain strings.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.net.URL;
import java.util.List;

public class NewsViewParameter extends ViewParameter {
    /**
     * ニュースタイトル
     */
    private String mNewsTopTitle;
    /**
     * ニュースリンクテキスト
     */
    private String mNewsLinkText;
    /**
     * ニュースリンクURL
     */
    private String mNewsLinkUrl;
    /**
     * ニュース提供
     */
    private String mNewsProvider;
    /**
     * ニュースリスト
     */
    private List<News> mNewsList;

    /**
     * コンストラクタ.
     *
     * @param mNewsTopTitle
     *            ニュースタイトル
     * @param mNewsLinkText
     *            ニュースリンクテキスト
     * @param mNewsLinkUrl
     *            ニュースリンクURL
     * @param mNewsProvider
     *            ニュース提供
     * @param mNewsList
     *           ニュースリスト
     */
    public NewsViewParameter(String mNewsTopTitle, String mNewsLinkText, String mNewsLinkUrl, String mNewsProvider,
            List<News> mNewsList) {
        super(11);
        // The this. prefix is needed because each parameter shares its field's name; a bare
        // assignment would write the parameter to itself and leave the field null.
        this.mNewsTopTitle = mNewsTopTitle;
        this.mNewsLinkText = mNewsLinkText;
        this.mNewsLinkUrl = mNewsLinkUrl;
        this.mNewsProvider = mNewsProvider;
        this.mNewsList = mNewsList;
    }

    public String getNewsLinkText() {
        return mNewsLinkText;
    }

    public String getNewsLinkUrl() {
        return mNewsLinkUrl;
    }

    /**
     * Returns the list reference passed to the constructor, or null if null was given; changes
     * made through it reach this object.
     */
    public final List<News> getNewsList() {
        return mNewsList;
    }

    public String getNewsProvider() {
        return mNewsProvider;
    }

    public String getNewsTopTitle() {
        return mNewsTopTitle;
    }

    /**
     * Has only the implicit no-argument constructor, so a caller must call each setter it needs;
     * any getter whose setter was never called returns null.
     */
    public static class News {
        /**
         * ニュースイメージURL
         */
        private URL mNewsImageUrl;
        /**
         * ニュースレポートサービス
         */
        private String mNewsReportService;
        /**
         * ニュースタイトル
         */
        private String mNewsTitle;
        /**
         * ニュースURL
         */
        private String mNewsUrl;
        /**
         * タイムスタンプ
         */
        private String mTimeStamp;

        public URL getNewsImageUrl() {
            return mNewsImageUrl;
        }

        public String getNewsReportService() {
            return mNewsReportService;
        }

        public String getNewsTitle() {
            return mNewsTitle;
        }

        public String getNewsUrl() {
            return mNewsUrl;
        }

        public String getTimeStamp() {
            return mTimeStamp;
        }

        public void setNewsImageUrl(URL newsImageUrl) {
            try {
                mNewsImageUrl = newsImageUrl;
            } catch (NewsViewParameterException e) {

            }
        }

        public void setNewsReportService(String reportService) {
            try {
                mNewsReportService = reportService;
            } catch (NewsViewParameterException e) {

            }
        }

        public void setNewsTitle(String newsTitle) {
            try {
                mNewsTitle = newsTitle;
            } catch (NewsViewParameterException e) {

            }
        }

        public void setNewsUrl(String newsUrl) {
            try {
                mNewsUrl = newsUrl;
            } catch (NewsViewParameterException e) {

            }
        }

        public void setTimeStamp(String timeStamp) {
            try {
                mTimeStamp = timeStamp;
            } catch (NewsViewParameterException e) {

            }
        }
    }
}
