package jp.co.brimeto.vgate.asr.logger;

/**
 * Levels rise from NONE (0) to VERBOSE (6) in order of increasing detail; keep the numbers stable.
 */
public interface Logger {
    short NONE		= 0;	/**< ログ出力なし */
    short FATAL		= 1;	/**< 異常発生時かつ復旧不可能なエラーを出力 */
    short ERROR		= 2;	/**< 異常発生時かつ復旧可能なエラーを出力 */
    short WARN		= 3;	/**< 異常発生時かつ復旧に一度以上の処理が必要な状態を出力 */
    short INFO		= 4;	/**< 致命的でない状態および一行完結なメッセージを出力 */
    short DEBUG		= 5;	/**< 処理経路やファンクションの引数/戻り値等のデバッグ情報を出力 */
    short VERBOSE	= 6;	/**< 内部変数や処理結果等のデバッグ情報を出力 */

    /**
     * ログ出力
     *
     * @param [in] level - ログレベル(FATAL/ERROR/WARN/INFO/DEBUG/VERBOSE)
     * @param [in] message - ログメッセージ
     */
    void trace(short level, String message);
}
