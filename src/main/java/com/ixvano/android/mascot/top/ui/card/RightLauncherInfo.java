package com.ixvano.android.mascot.top.ui.card;

import android.text.TextUtils;

/**
 * 右ランチャーの表示情報（テキスト、補助テキスト、画像、URL）を保持するクラス (静的ファクトリーメソッドパターン)
 */
public class RightLauncherInfo {

    private static final boolean DEBUG = false;

    /** Log Tag */
    private static final String CLASS = "";

    private String mText;           // 表示テキスト
    private String mSubText;        // 補助欄テキスト
    private String mImage;          // 表示画像パス
    private String mUrl;            // 対象URL



    /**
     * 静的ファクトリーメソッドパターン
     *
     * RightLauncherInfo の必須パラメータは mText, mImage, mUrl (mSubtext のみ任意とする)
     *
     * @param text 表示テキスト
     * @param subText 補助テキスト欄
     * @param image 表示画像パス
     * @param url 対象URL
     * @return 静的ファクトリーメソッドパターンによる生成したRightLauncherInfo (表示条件不成立の場合は null)
     */
    public static RightLauncherInfo createRightLauncherInfo (String text, String subText, String image, String url) {
        RightLauncherInfo rightLauncherInfo = null;

        // 必須パラメータの空チェック
        if (TextUtils.isEmpty(text) ||
                TextUtils.isEmpty(image) ||
                TextUtils.isEmpty(url)) {
            // 1つでも必須のものがnullまたは空の場合は無効
            return rightLauncherInfo;
        }

        rightLauncherInfo = new RightLauncherInfo();
        rightLauncherInfo.mText = text;
        rightLauncherInfo.mSubText = subText;
        rightLauncherInfo.mImage = image;
        rightLauncherInfo.mUrl = url;

        return rightLauncherInfo;
    }

    public String getText() {
        return mText;
    }

    public String getSubText() {
        return mSubText;
    }

    public String getImage() {
        return mImage;
    }

    public String getUrl() {
        return mUrl;
    }

}
