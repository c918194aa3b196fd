/*
 * Holds the recommended-app reply. Gson fills the error code and service_info_c_list, and callers
 * set the display type afterwards through its setter. The list is stored and returned by
 * reference.
 */
package com.ixvano.android.mascot.home.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.top.ui.card.CardConst;

import java.util.ArrayList;

/**
 * <P>
 * おすすめ アプリ 取得リクエストレスポンスを保持するクラスです。
 * </P>
 * <P>
 *     RecommendAppDataListのデータを提供します。
 * </P>
 */
public class RecommendAppDataInfo{
    /**
     * レスポンスエラーコード。
     */
    @SerializedName("responseErrorCode")
    private String mResponseErrorCode;
    /**
     * サービス info リスト。
     */
    @SerializedName("service_info_c_list")
    private ArrayList<RecommendAppData> mServiceInfoCList;
    /**
     * おすすめアプリ表示タイプ。
     */
    private CardConst.RecommendAppDisplayType mRecommendAppDisplayType;

    /**
     * レスポンスエラーコード。
     */
    public String getResponseErrorCode() {
        return mResponseErrorCode;
    }

    /**
     * サービス info リスト。
     */
    public ArrayList<RecommendAppData> getServiceInfoCList() {
        // Returns the stored list itself, so sorting it (for example with
        // RecommendAppData.compareTo on recommend_sort) changes the order this object holds.
        return mServiceInfoCList;
    }
    /**
     * おすすめ アプリデータリスト。
     */
    public void setServiceInfoCList(final ArrayList<RecommendAppData> recommendAppDataList) {
        try{
            mServiceInfoCList = recommendAppDataList;
        }catch (RecommendAppDataInfoException e){
        }
    }

    /**
     * おすすめアプリ表示タイプ。
     */
    public CardConst.RecommendAppDisplayType getRecommendAppDisplayType() {
        // This field has no @SerializedName; callers supply it through setRecommendAppDisplayType.
        return mRecommendAppDisplayType;
    }
    /**
     * おすすめアプリ表示タイプ Set。
     */
    public void setRecommendAppDisplayType(final CardConst.RecommendAppDisplayType recommendAppDisplayType) {
        try{
            mRecommendAppDisplayType = recommendAppDisplayType;
        }catch (RecommendAppDataInfoException e){
        }
    }
}
