/*
 * Gson-bound holder for one boolean, the ShowReauthorizationFlag key, returned unchanged. If the
 * key is absent, the field keeps Java's default of false.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
  *RemoteConfig　メンテナンス中の再認証ボタン表示制御用リモートコンフィグインスタンス
 */
class ShowReauthorizationFlagInformation {

    @SerializedName("ShowReauthorizationFlag")
    private boolean mShowReauthorizationFlag;

    public ShowReauthorizationFlagInformation() {}

    /**
    * 再認証ボタン表示制御フラグを返す
    *
    * @return 再認証ボタン表示制御フラグ
    */
    public boolean getShowReauthorizationFlag() {
        return mShowReauthorizationFlag;
    }
}
