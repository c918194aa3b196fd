/*
 * Function0 whose invoke runs one of two certificate lookups, chosen by $kind. Kind 0 calls a
 * wrapped Function0 and returns an empty list if it throws SSLPeerUnverifiedException. Any other
 * kind reads a RealConnection's handshake and casts each peer certificate to X509Certificate. The
 * constructor's Object must match the kind, or the cast in invoke throws ClassCastException.
 */
package com.ixvano.okhttp3;

import okhttp3.internal.connection.RealConnection;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;

public final class HandshakeTask implements Function0 {
	public HandshakeTask(Object instance, int kind) {
		$kind = kind;
		this.instance = instance;
	}

	public Object invoke() {
		switch ($kind) {
			case 0:
			{
				return peerCertificates((Function0)instance);
			}
			default:
			{
				return x509PeerCertificates((RealConnection)instance);
			}
		}
	}

	public final int $kind;
	public final Object instance;

	/** okhttp Handshake.peerCertificates: the certificates, or none when the peer is unverified. */
	private static Object peerCertificates(Function0 certificatesFn) {
		try {
			return certificatesFn.invoke();
		} catch (Exception e) {
			if (e instanceof SSLPeerUnverifiedException) {
				return Collections.emptyList();
			}
			// Exceptions other than SSLPeerUnverifiedException propagate unchanged to the caller
			// of invoke.
			throw e;
		}
	}

	/** okhttp RealConnection.connectTls: the handshake's peer certificates as X509 certificates. */
	private static List<X509Certificate> x509PeerCertificates(RealConnection connection) {
		List<X509Certificate> result = new ArrayList<>();
		for (Object certificate : connection.handshake().peerCertificates()) {
			// A certificate that is not an X509Certificate throws ClassCastException here and
			// aborts the whole list.
			result.add((X509Certificate) certificate);
		}
		return result;
	}
}
