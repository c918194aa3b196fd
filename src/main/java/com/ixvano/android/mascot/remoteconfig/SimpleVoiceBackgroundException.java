package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig　シンプル会話背景画像取得時の例外
 */
public class SimpleVoiceBackgroundException extends RuntimeException {

}
