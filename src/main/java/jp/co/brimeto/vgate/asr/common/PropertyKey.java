/*
 * Selects which property, name or version, a module's getProperty returns.
 */
package jp.co.brimeto.vgate.asr.common;

public enum PropertyKey {

	/**
	 * モジュール名
	 */
    NAME,

    /**
     * バージョン
     */
    VERSION,
}
