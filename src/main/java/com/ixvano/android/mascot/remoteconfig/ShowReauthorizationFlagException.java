package com.ixvano.android.mascot.remoteconfig;

/**
 *RemoteConfig メンテナンス中の再認証ボタン表示制御用取得時の例外
 */
public class ShowReauthorizationFlagException extends RuntimeException {
    /**
     *コンストラクタ。
     */
    public ShowReauthorizationFlagException() {
    }
}
