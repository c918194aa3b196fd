package com.ixvano.android.mascot.mascot;

import com.ixvano.android.mascot.MascotLog;

public final class MascotPartsLog {

    public static final boolean ENABLE_LOG_DEBUG = false;

    /**
     * 
     * @param msg msg
     */
    public static void trace(
            final String msg) {
        if (ENABLE_LOG_DEBUG && MascotLog.ENABLE_LOG_DEBUG) {
            MascotLog.trace(msg);
        }
    }
    
    /**
     * 
     * @param msg msg
     */
    public static void enter(
            final String msg) {
        if (ENABLE_LOG_DEBUG && MascotLog.ENABLE_LOG_DEBUG) {
            MascotLog.enter(msg);
        }
    }
    
    /**
     * 
     * @param msg msg
     */
    public static void exit(
            final String msg) {
        if (ENABLE_LOG_DEBUG && MascotLog.ENABLE_LOG_DEBUG) {
            MascotLog.exit(msg);
        }
    }
    
    /**
     * 
     * @param debug debug message
     */
    public static void debug(
            final String debug) {
        if (ENABLE_LOG_DEBUG && MascotLog.ENABLE_LOG_DEBUG) {
            MascotLog.debug(debug);
        }
    }
    
    /**
     * 
     * @param expression check expression
     */
    public static void checkIf(
            final String expression) {
        if (ENABLE_LOG_DEBUG && MascotLog.ENABLE_LOG_DEBUG) {
            MascotLog.checkIf(expression);
        }
    }
    
    /**
     * 
     * @param info info message
     */
    public static void info(
            final String info) {
        MascotLog.info(info);
    }
    
    /**
     * 
     * @param warning warning message
     */
    public static void warning(
            final String warning) {
        MascotLog.warning(warning);
    }
    
    /**
     * 
     * @param warning warning message
     * @param cause cause of exception
     */
    public static void warning(
            final String warning, 
            final Throwable cause) {
        MascotLog.warning(warning, cause);
    }
    
    /**
     * 
     * @param error error message
     */
    public static void error(
            final String error) {
        MascotLog.error(error);
    }
    
    /**
     * 
     * @param error error message
     * @param cause cause of exception
     */
    public static void error(
            final String error, 
            final Throwable cause) {
        MascotLog.error(error, cause);
    }

}
