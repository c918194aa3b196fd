package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig　標準会話背景画像取得時の例外
 */
public class NormalVoiceBackgroundException extends RuntimeException {

}
