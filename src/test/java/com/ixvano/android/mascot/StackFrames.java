package com.ixvano.android.mascot;

/** Tests' check that a stop (an exception) was reached through a given method. */
public final class StackFrames {

    private StackFrames() {
    }

    /** Whether the exception's stack holds a frame of the class's method (any method when method is null). */
    public static boolean hasFrame(Throwable t, String className, String method) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().equals(className) && (method == null || e.getMethodName().equals(method))) {
                return true;
            }
        }
        return false;
    }
}
