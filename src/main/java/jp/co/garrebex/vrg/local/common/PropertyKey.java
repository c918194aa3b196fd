package jp.co.garrebex.vrg.local.common;

/**
 * The native side maps keys through ConvertCode, so reordering these constants changes no native
 * value.
 */
public enum PropertyKey {

	/**
	 * <p>\~english
	 * Name of engine
	 *
	 * <p>\~japanese
	 * エンジン名
	 */
	NAME,

	/**
	 * <p>\~english
	 * Version of engine
	 *
	 * <p>\~japanese
	 * エンジンバージョン
	 */
	VERSION
}
