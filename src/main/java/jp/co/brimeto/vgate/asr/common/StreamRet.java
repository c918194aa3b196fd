/*
 * Shared stream return codes; EOF marks the end of stream data.
 */
package jp.co.brimeto.vgate.asr.common;

public class StreamRet {

	/**
	 * ストリーム終端を表す戻り値です。
	 */
	public static final int EOF = -1;
}
