package com.ixvano.okhttp3;

import com.ixvano.okhttp3.internal.connection.RealConnection;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PinnerCheckTask implements Function0 {
	/**
	 * kind picks the call made by invoke: 0 calls CertificatePinner.a, any other value calls
	 * RealConnection.b.
	 */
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
				return CertificatePinner.a(instance,
					(List) arg1, (String)arg2);
			}
			// arg1 must be a Handshake and arg2 an Address, or the casts throw.
			default:
			{
				return RealConnection.b(instance, (Handshake) arg1, (Address)arg2);
			}
		}
	}

	public final int $kind;
	public final CertificatePinner instance;
	public final Object arg1;
	public final Object arg2;
}
