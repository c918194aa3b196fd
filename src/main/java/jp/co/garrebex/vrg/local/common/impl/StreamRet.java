/*
 * Holds the native stream return value -1, meaning end of stream.
 */
package jp.co.garrebex.vrg.local.common.impl;

public final class StreamRet {

	private StreamRet() {
	}

	/** 利用するネイティブでの返り値 */
	/** EOF */
	public static final int EOF = -1;
}
