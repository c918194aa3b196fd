package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * 認証ドメインリスト情報を読み込み、格納するクラス。
 *
 */
public class AuthorizationDomainListInformation {
    /**
     * ドメインリストの取得間隔を示す属性。<br>
     */
    @SerializedName("DomainListInterval")
    private int mDomainListInterval;

    /**
     * ドメインリストの取得間隔を取得。<br>
     *
     * @return ドメインリストの取得間隔
     */
    public int getDomainListInterval(){return mDomainListInterval;}
}
