package jp.co.garrebex.vrg.local.ext;

/**
 * Result code for all function.
 *
 */
public enum Ret {
    /**
     * The operation succeeded.
     */
    OK,

    /**
     * The operation succeeded asynchronously.
     */
    OK_ASYNC,

    /**
     * Canceled.
     */
    CANCEL,

    /**
     * Not enough memory area to buffering data.
     */
    ERROR_OUT_OF_MEMORY,

    /**
     * The parameter invalid.
     */
    ERROR_INVALID_PARAMETER,

    /**
     * Invalid state to operation.
     */
    ERROR_INVALID_STATE,

    /**
     * Resource is not enough such as connection.
     */
    ERROR_NO_RESOURCE,

    /**
     * Timeout.
     */
    ERROR_TIMEOUT,

    /**
     * Handle is invalid.
     */
    ERROR_INVALID_HANDLE,

    /**
     * No data.
     */
    ERROR_NO_DATA,

    /**
     * Buffer overflow.
     */
    ERROR_BUFFER_OVERFLOW,

    /**
     * Invalid data.
     */
    ERROR_INVALID_DATA,

    /**
     * Unexpected error.
     */
    ERROR_ABNORMAL,

    /**
     * Authentication failed.
     */
    ERROR_AUTHENTICATION,

    /**
     * Permission denied.
     */
    ERROR_PERMISSION_DENIED,

    /**
     * Network related error.
     */
    ERROR_NETWORK;

    /** The constant of this name, or null (the voice control library reads engine notices by name). */
    public static Ret eventEquals(String name) {
        for (Ret value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
