/*
 * Bridges one-time password completion to a DAgentWebView by writing its fields and calling its
 * methods. The authentication listener, if set, hears every result code first. A nonzero code
 * stops loading. Zero stores the CSRF token and then offers the waiting URL to handleUrl, loading
 * it with the API result code only when handleUrl does not consume it.
 */
package com.ixvano.android.mascot.frameworks.view;

import com.ixvano.android.mascot.auth.TokenCallback;

class DAgentWebViewTokenCallback extends TokenCallback {

	private final DAgentWebView webView;

	/**
	 * コンストラクタ.
	 *
	 * @param webView DAgentWebViewオブジェクト
	 */
	DAgentWebViewTokenCallback(final DAgentWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public void onCompleteGetOneTimePassword(
			final int serviceId,
			final int resultCode,
			final String oneTimeToken,
			final String dlApiResultCode,
			final String csrf) {

		// 認証イベントを通知
		if (webView.mWebViewAuthenticationListener != null) {
			webView.mWebViewAuthenticationListener.onCompleteAuthentication(resultCode);
		}

		if (resultCode != 0) {
			// 認証失敗：読み込みを中止
			webView.stopLoading();
		} else {
			// 認証成功：CSRFトークンを保持
			webView.mCsrf = csrf;

			// The CSRF token is stored before this step, so the URL is handled or loaded only
			// after it is set.
			if (webView.handleUrl(webView.mAuthenticationWaitingUrl, null) == DAgentWebView.HandleUrlResultValue.NOT_CONSUMED) {
				// URLが消費されなければ認証待ちURLを読み込む
				webView.loadWebPage(webView.mAuthenticationWaitingUrl, dlApiResultCode);
			}
		}
	}

}
