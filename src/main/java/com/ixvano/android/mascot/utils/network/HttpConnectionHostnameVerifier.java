/*
 * Checks an SSL server's hostname by passing the hostname and session to
 * HttpConnectionFactory.verifyHostname and returning its answer.
 */
package com.ixvano.android.mascot.utils.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HttpConnectionHostnameVerifier implements HostnameVerifier {

	@Override
	public final boolean verify(final String serverHostname, final SSLSession sslSession) {
		return HttpConnectionFactory.verifyHostname(serverHostname, sslSession);
	}
}
