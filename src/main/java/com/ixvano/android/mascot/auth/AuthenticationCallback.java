package com.ixvano.android.mascot.auth;

import java.util.ArrayList;

public interface AuthenticationCallback {
	/**
	 * Called when getting the authentication completes.
	 * @param responseCode http response status code
	 * @param resultBody http response body
	 * @param isAuthentication true:success; false:failure
	 */
	void onCompleteGetAuthentication(final int responseCode, final ArrayList<String> resultBody, final boolean isAuthentication);
}
