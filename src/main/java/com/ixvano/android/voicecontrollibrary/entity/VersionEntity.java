package com.ixvano.android.voicecontrollibrary.entity;

public class VersionEntity {
    // バージョン情報取得結果
    private boolean mVersionGetResult;
    // バージョン情報
    private String mVersionInformation;

    /**
     * コンストラクタ
     * @param versionGetResult バージョン情報取得結果
     * @param versionInformation バージョン情報
     */
    public VersionEntity(final boolean versionGetResult, final String versionInformation){
        mVersionGetResult = versionGetResult;
        mVersionInformation = versionInformation;

    }

    /**
     * バージョン情報取得結果を取得
     * @return バージョン情報取得結果
     */
    public boolean getVersionGetResult() {
        return mVersionGetResult;
    }

    /**
     * バージョン情報を取得
     * @return バージョン情報
     */
    public String getVersionInformation() {
        return mVersionInformation;
    }

    /**
     * バージョン情報取得結果を設定
     * @param versionGetResult バージョン情報取得結果
     */
    public void setVersionGetResult(final boolean versionGetResult) {
        mVersionGetResult = versionGetResult;
    }

    /**
     * バージョン情報を設定
     * @param versionInformation バージョン情報
     */
    public void setVersionInformation(final String versionInformation) {
        mVersionInformation = versionInformation;
    }
}
