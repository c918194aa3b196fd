/*
 * Lists the kinds of module a ModuleInfo or StructureInfo can report.
 */
package jp.co.brimeto.vgate.asr;

public enum ModuleType {
	/**
	 * 録音モジュールです。
	 */
	AUDIO_RECORDER,
	/**
	 * 分離モジュールです。
	 */
	VOICE_EXTRACTOR,
	/**
	 * 認識モジュールです。
	 */
	RECOGNIZER,
	/**
	 * コントローラモジュールです。
	 */
	CONTROLLER
}
