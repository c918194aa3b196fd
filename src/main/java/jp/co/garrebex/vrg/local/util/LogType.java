/*
 * Entry kinds that UtilLogger.trace maps to a text tag and a level.
 */
package jp.co.garrebex.vrg.local.util;

public enum LogType {
        FUNC_IN,
        FUNC_OUT,
        COMMENT,
        VERBOSE,
        WARNING,
        ERROR;
}
