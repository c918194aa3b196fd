package com.ixvano.android.mascot.home.data;

import com.google.gson.annotations.SerializedName;

/**
 * <P>
 * おすすめアプリ取得リクエストレスポンス【service_infoC】のデータを保持するクラスです。
 * </P>
 * <P>
 *     RecommendAppDataInfoのデータを提供します。
 * </P>
 */
public class RecommendAppData implements Comparable {
    /**
     * [App Name]アプリネーム。
     */
    @SerializedName("app_name")
    private String mAppName;
    /**
     *  機能、コンセプト、売り文句。
     */
    @SerializedName("introduction")
    private String mIntroduction;
    /**
     * Imgタイプ Flg。画像ダウンロードタイプフラグ
     */
    @SerializedName("img_type_flg")
    private String mImageTypeFlg;
    /**
     * [Img Download URL]画像ダウンロード URL。
     */
    @SerializedName("img_download_url")
    private String mImgDownloadUrl;
    /**
     * アプリ タイプ。
     */
    @SerializedName("app_type")
    private String mAppType;
    /**
     * ジャンル。
     */
    @SerializedName("genre")
    private String mGenre;
    /**
     * [App Download URL]アプリダウンロード URL。
     */
    @SerializedName("app_download_url")
    private String mAppDownloadUrl;
    /**
     * アプリ パッケージ 名前。
     */
    @SerializedName("app_package_name")
    private String mAppPackageName;
    /**
     * アプリ バージョン コード。
     */
    @SerializedName("app_version_code")
    private String mAppVersionCode;

    /**
     * おすすめ 順。
     */
    @SerializedName("recommend_sort")
    private String mRecommendSort;

    /**
     * 新しい バッジアイコン Flg。New Badge Flag
     */
    @SerializedName("new_badge_icon_flg")
    private String mNewBadgeIconFlg;

    /**
     * サービス 提供 タイプ。
     */
    @SerializedName("service_offer_type")
    private String mServiceOfferType;

    /**
     * 延長1。
     */
    @SerializedName("expansion_1")
    private String mExpansion1;

    /**
     * 延長2。
     */
    @SerializedName("expansion_2")
    private String mExpansion2;

    /**
     * 延長3。
     */
    @SerializedName("expansion_3")
    private String mExpansion3;

    /**
     * 延長4。
     */
    @SerializedName("expansion_4")
    private String mExpansion4;

    /**
     * 延長5。
     */
    @SerializedName("expansion_5")
    private String mExpansion5;
    /**
     * [App Name]アプリネーム。
     */
    public String getAppName() {
        return mAppName;
    }
    /**
     * 機能、コンセプト、売り文句。
     */
    public String getIntroduction() {
        return mIntroduction;
    }

    /**
     * Imgタイプ Flg。
     */
    public String getImageTypeFlg() {
        return mImageTypeFlg;
    }

    /**
     * [Img Download URL]画像ダウンロード URL。
     */
    public String getImgDownloadUrl() {
        return mImgDownloadUrl;
    }

    /**
     * [App Type]アプリ タイプ。
     */
    public String getAppType() {
        return mAppType;
    }

    /**
     * ジャンル。
     */
    public String getGenre() {
        return mGenre;
    }

    /**
     * [App Download URL]アプリダウンロード URL。
     */
    public String getAppDownloadUrl() {
        return mAppDownloadUrl;
    }

    /**
     * アプリ パッケージ 名前。
     */
    public String getAppPackageName() {
        return mAppPackageName;
    }

    /**
     * アプリ バージョン コード。
     */
    public String getAppVersionCode() {
        return mAppVersionCode;
    }

    /**
     * おすすめsort。
     */
    public String getRecommendSort() {
        return mRecommendSort;
    }

    /**
     * 新しい バッジアイコン Flg。
     */
    public String getNewBadgeIconFlg() {
        return mNewBadgeIconFlg;
    }

    /**
     * サービス 提供 タイプ。
     */
    public String getServiceOfferType() {
        return mServiceOfferType;
    }

    /**
     * 延長1。
     */
    public String getExpansion1() {
        return mExpansion1;
    }
    /**
     * 延長2。
     */
    public String getExpansion2() {
        return mExpansion2;
    }

    /**
     * 延長3。
     */
    public String getExpansion3() {
        return mExpansion3;
    }

    /**
     * 延長4。
     */
    public String getExpansion4() {
        return mExpansion4;
    }

    /**
     * 延長5。
     */
    public String getExpansion5() {
        return mExpansion5;
    }

    /**
     * おすすめ順を整数として比較します。
     *
     * @param rda 別のお勧めAppDataオブジェクト
     * @return このオブジェクトが指定されたオブジェクトより小さい場合は負の整数、等しい場合はゼロ、大きい場合は正の整数
     */
    @Override
    public int compareTo(final Object rda) {
        int compareRecommendSort;
        int preCompareRecommendSort;

        compareRecommendSort = Integer.parseInt(((RecommendAppData)rda).getRecommendSort());

        preCompareRecommendSort = Integer.parseInt(this.mRecommendSort);

        return Integer.compare(preCompareRecommendSort, compareRecommendSort);
    }

}
