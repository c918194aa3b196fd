package com.ixvano.android.mascot.startup.receiver;

/**
 * 認証サーバーレスポンスからの取得ハンドラーエクセプション
 *
 */
public class AuthenticationListenerException extends RuntimeException {
}
