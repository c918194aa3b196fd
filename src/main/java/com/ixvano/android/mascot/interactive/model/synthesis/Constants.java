package com.ixvano.android.mascot.interactive.model.synthesis;

/**
 * Log helpers of the speech synthesis classes.
 */
final class Constants {
    private Constants() {
    }

    /** "Class.method:line" of the caller, for log messages. */
    static String getMethodInfo() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 2) {
            return "";
        }
        StackTraceElement caller = trace[1];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName() + ":" + caller.getLineNumber();
    }
}
