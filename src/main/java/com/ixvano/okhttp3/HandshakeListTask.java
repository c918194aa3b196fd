/*
 * Function0 that returns the same list reference it was built with, whatever $kind holds, because
 * both switch branches return instance unchanged and uncopied.
 */
package com.ixvano.okhttp3;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HandshakeListTask implements Function0 {
	public HandshakeListTask(List instance, int kind) {
		$kind = kind;
		this.instance = instance;
	}

	public Object invoke() {
		switch ($kind) {
			case 0:
			{
				return (List)instance; // okhttp Handshake.Companion: { peerCertificatesCopy }
			}
			default:
			{
				return (List)instance; // okhttp Handshake.Companion: { peerCertificatesCopy }
			}
		}
	}

	public final int $kind;
	public final List instance;
}
