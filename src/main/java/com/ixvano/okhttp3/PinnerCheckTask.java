/*
 * Function0 that runs one of two chain-cleaning steps against a CertificatePinner, selected by
 * $kind. Kind 0 reads arg1 as the peer certificate list and arg2 as the hostname. It cleans the
 * list only when the pinner has a cleaner and returns it as X509 certificates. Any other kind
 * reads arg1 as a Handshake and arg2 as an Address, and cleans that handshake's certificates for
 * the address host. An SSLPeerUnverifiedException from cleaning leaves invoke as is, through
 * sneakyThrow.
 */
package com.ixvano.okhttp3;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLPeerUnverifiedException;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PinnerCheckTask implements Function0 {
	public PinnerCheckTask(CertificatePinner instance, Object arg1, Object arg2, int kind) {
		$kind = kind;
		this.instance = instance;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public Object invoke() {
		switch ($kind) {
			case 0:
			{
				return checkedCertificates(instance,
					(List) arg1, (String)arg2);
			}
			default:
			{
				return cleanedCertificates(instance, (Handshake) arg1, (Address)arg2);
			}
		}
	}

	public final int $kind;
	public final CertificatePinner instance;
	public final Object arg1;
	public final Object arg2;

	/** okhttp CertificatePinner.check: the chain cleaned by the pinner's cleaner (if any), as X509 certificates. */
	private static List<X509Certificate> checkedCertificates(CertificatePinner pinner, List peerCertificates,
			String hostname) {
		CertificateChainCleaner cleaner = pinner.getCertificateChainCleaner$okhttp();
		List chain = peerCertificates;
		// With no cleaner, the peer list is kept in its original order and only cast. For example,
		// a three-certificate chain comes back as the same three X509 certificates.
		if (cleaner != null) {
			try {
				chain = cleaner.clean(peerCertificates, hostname);
			} catch (SSLPeerUnverifiedException e) {
				// The throw keeps the compiler's flow analysis satisfied, because sneakyThrow
				// never returns normally.
				throw sneakyThrow(e);
			}
		}
		List<X509Certificate> result = new ArrayList<>();
		for (Object certificate : chain) {
			// A non-X509 entry in the chain throws ClassCastException here.
			result.add((X509Certificate) certificate);
		}
		return result;
	}

	/** okhttp RealConnection.connectTls: the unverified handshake's chain cleaned for the address's host. */
	private static List<Certificate> cleanedCertificates(CertificatePinner pinner, Handshake handshake,
			Address address) {
		try {
			return pinner.getCertificateChainCleaner$okhttp().clean(handshake.peerCertificates(),
					address.url().host());
		} catch (SSLPeerUnverifiedException e) {
			throw sneakyThrow(e);
		}
	}

	/** Rethrows the cleaner's SSLPeerUnverifiedException unchanged, which invoke can't declare. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
