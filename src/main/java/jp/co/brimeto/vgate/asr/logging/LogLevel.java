package jp.co.brimeto.vgate.asr.logging;

/** Kind of a middleware log line (function entry/exit, comment, verbose, warning, error). */
public enum LogLevel {
    FUNC_IN,
    FUNC_OUT,
    COMMENT,
    VERBOSE,
    WARNING,
    ERROR
}
