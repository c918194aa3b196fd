package com.ixvano.okhttp3;

import com.ixvano.okhttp3.internal.connection.RealConnection;

import kotlin.jvm.functions.Function0;

public final class HandshakeTask implements Function0 {
	/**
	 * With kind 0, instance must be a Function0; with any other kind, a RealConnection.
	 */
	public HandshakeTask(Object instance, int kind) {
		$kind = kind;
		this.instance = instance;
	}

	public Object invoke() {
		switch ($kind) {
			case 0:
			{
				return Handshake.a((Function0)instance);
			}
			default:
			{
				return RealConnection.a((RealConnection)instance);
			}
		}
	}

	public final int $kind;
	public final Object instance;
}
