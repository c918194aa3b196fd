package com.ixvano.android.voicecontrollibrary.enums;

/**
 * エラー詳細<br><br>
 * エンジンから通知されたエラー情報のエラー詳細を格納します。<br>
 */
public class ErrorDetail {

	/**
	 * 不明なエラー、内部関数エラーかつ分類未定義
	 */
	public static final String ERROR_ENGINE_OTHER = "ERROR_ENGINE_OTHER";

	/**
	 * 電波が悪い等のエラー
	 */
	public static final String ERROR_ENGINE_NETWORK = "ERROR_ENGINE_NETWORK";

	/**
	 * サーバーのエラー
	 */
	public static final String ERROR_ENGINE_ABNORMAL = "ERROR_ENGINE_ABNORMAL";

	/**
	 * 指定したファイルが見つからない場合のエラー
	 */
	public static final String ERROR_ENGINE_NO_DATA = "ERROR_ENGINE_NO_DATA";

	/**
	 * シーケンス等、内容物が無効の場合のエラー
	 */
	public static final String ERROR_ENGINE_INVALID_DATA = "ERROR_ENGINE_INVALID_DATA";

	/**
	 * 引数が無効の場合のエラー
	 */
	public static final String ERROR_ENGINE_INVALID_PARAMETER = "ERROR_ENGINE_INVALID_PARAMETER";

	/**
	 * 認証に失敗した場合のエラー
	 */
	public static final String ERROR_ENGINE_AUTHENTICATION = "ERROR_ENGINE_AUTHENTICATION";

	/**
	 * 時間切れが発生した場合のエラー
	 */
	public static final String ERROR_ENGINE_TIMEOUT = "ERROR_ENGINE_TIMEOUT";

	/**
	 * 実行を許可されていない場合のエラー
	 */
	public static final String ERROR_ENGINE_PERMISSION_DENIED = "ERROR_ENGINE_PERMISSION_DENIED";

	/**
	 * 無効なセッション・ハンドラの場合のエラー
	 */
	public static final String ERROR_ENGINE_INVALID_HANDLE = "ERROR_ENGINE_INVALID_HANDLE";

	/**
	 * 無効な状態の場合のエラー
	 */
	public static final String ERROR_ENGINE_INVALID_STATE = "ERROR_ENGINE_INVALID_STATE";

	/**
	 * メモリ不足の場合のエラー
	 */
	public static final String ERROR_ENGINE_OUT_OF_MEMORY = "ERROR_ENGINE__OUT_OF_MEMORY";

	/**
	 * バッファ・オーバーフローの場合のエラー
	 */
	public static final String ERROR_ENGINE_BUFFER_OVERFLOW = "ERROR_ENGINE_BUFFER_OVERFLOW";

	/**
	 * リソース不足の場合のエラー
	 */
	public static final String ERROR_ENGINE_NO_RESOURCE = "ERROR_ENGINE__NO_RESOURCE";

	/**
	 * キャンセルの場合のエラー
	 */
	public static final String ERROR_ENGINE_CANCEL = "ERROR_ENGINE_CANCEL";

	/**
	 * 処理が非同期で正常に終了した場合のエラー
	 */
	public static final String ERROR_ENGINE_OK_ASYNC = "ERROR_ENGINE_OK_ASYNC";


}
