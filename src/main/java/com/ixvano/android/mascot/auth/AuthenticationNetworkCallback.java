package com.ixvano.android.mascot.auth;

import android.content.Context;

import java.util.ArrayList;

public interface AuthenticationNetworkCallback {
	/**
	 * HTTP access network response complete processing.
	 * @param context Context
	 * @param responseCode http response status code
	 * @param resultBody http response body
	 * @param isAuthentication true:success; false:failure
	 * @param authCallback Authentication callback
	 */
	void onCompleteGetAuthenticationNetwork(final Context context, final int responseCode, final ArrayList<String> resultBody, final boolean isAuthentication, final AuthenticationCallback authCallback);
}
