package com.brimeto.fsrAOV.log;

/**
 * ロガークラスのインターフェース
 * <p>
 * ログ出力を行うインターフェースを定義します。
 * </p>
 *
 */
public interface LoggerIf {

	/**
	 * デフォルトのTAG（NoName）
	 */
	public static final String TAG_DEFAULT = "NoName";

	/**
	 * ログの出力レベル：なし（0）
	 */
	public static final int LV_NONE = 0;
	/**
	 * ログの出力レベル：通常（1）
	 */
	public static final int LV_NORMAL = 1;
	/**
	 * ログの出力レベル：デバッグ（2）
	 */
	public static final int LV_DEBUG = 2;

	/**
	 * Debugログを出します。
	 * <br>
	 * 
	 * 
	 * @param msg
	 */
	void d(String msg);

	/**
	 * Errorログを出します。
	 * <br>
	 * 
	 * 
	 * @param msg
	 */
	void e(String msg);

	/**
	 * 指定したログ出力レベルを返します。
	 * <br>
	 * 
	 * 
	 * @return
	 */
	int getLogLevel();

	/**
	 * 指定した識別タグを返します。
	 * <br>
	 * 
	 * 
	 * @return
	 */
	String getTag();

	/**
	 * Informationログを出します。
	 * <br>
	 * 
	 * 
	 * @param msg
	 */
	void i(String msg);

	/**
	 * ログ出力レベルを設定します。
	 * <br>
	 * 
	 * 
	 * @param logLevel
	 */
	void setLogLevel(int logLevel);

	/**
	 * 識別タグを設定します。
	 * <br>
	 * 
	 * 
	 * @param parseStr
	 */
	void setTag(String parseStr);

	/**
	 * Warningログを出します。
	 * <br>
	 * 
	 * 
	 * @param msg
	 */
	void w(String msg);

}
