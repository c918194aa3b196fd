package com.ixvano.android.mascot.startup.network;

/**
 *   UDSログインリクエスト/レスポンス通信情報例外クラス。
 */
public class UdsLoginInformationException extends RuntimeException {
}
