package jp.co.garrebex.vrg.local.logger;

/**
 * ログインターフェース.
 * 各種ログのインターフェース定義.
 */
public interface Logger {

    /**
     * ログレベル定義(無効).
     */
    short NONE = 0;
    /**
     * ログレベル定義(FATAL).
     */
    short FATAL = 1;
    /**
     * ログレベル定義(ERROR).
     */
    short ERROR = 2;
    /**
     * ログレベル定義(WARNING).
     */
    short WARN = 3;
    /**
     * ログレベル定義(INFORMATION).
     */
    short INFO = 4;
    /**
     * ログレベル定義(DEBUG).
     */
    short DEBUG = 5;
    /**
     * ログレベル定義(VERBOSE).
     */
    short VERBOSE = 6;

    /**
     * トレース.
     * @param level ログレベル
     * @param message ログメッセージ
     */
    void trace(short level, String message);
}
