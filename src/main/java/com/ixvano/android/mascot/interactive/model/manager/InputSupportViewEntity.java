package com.ixvano.android.mascot.interactive.model.manager;

/** 入力支援候補エンティティクラス */
public final class InputSupportViewEntity {
    /** キャプション */
    private String mCaption;
    /** ドメイン */
    private String mUrlScheme;

    /**
     * キャプションの取得
     * @return String キャプション
     */
    public String getCaption() {
        // Both fields start null. Each getter returns null until its matching setter has run.
        return mCaption;
    }

    /**
     * ドメインの取得
     * @return String ドメイン
     */
    public String getUrlScheme() {
        return mUrlScheme;
    }

    /**
     * キャプションの設定
     * @param caption キャプション
     */
    public void setCaption(String caption) {
        try {
            mCaption = caption;
        } catch (InputSupportViewEntityException e) { }
    }

    /**
     * ドメインの設定
     * @param domain ドメイン
     */
    public void setUrlScheme(String domain) {
        try {
            // The domain parameter is stored as the URL scheme without any check or conversion.
            mUrlScheme = domain;
        } catch (InputSupportViewEntityException e) { }
    }
}
