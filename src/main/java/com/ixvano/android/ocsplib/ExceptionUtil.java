package com.ixvano.android.ocsplib;

/**
 * Helpers for looking into exception cause chains.
 */
final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * Whether the throwable or any of its causes is an instance of the given type.
     */
    static boolean containsCause(Throwable throwable, Class<? extends Throwable> type) {
        Throwable current = throwable;
        int depth = 0;
        while (current != null && depth < 32) {
            if (type.isInstance(current)) {
                return true;
            }
            if (current.getCause() == current) {
                break;
            }
            current = current.getCause();
            depth++;
        }
        return false;
    }
}
