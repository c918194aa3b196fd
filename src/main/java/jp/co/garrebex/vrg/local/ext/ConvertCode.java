package jp.co.garrebex.vrg.local.ext;

import jp.co.garrebex.vrg.local.common.VADResultStream;

/**
 * Convert code between java and native layer.
 *
 */
public final class ConvertCode {
    /**
     * Native result code. Succeeded asynchronously.
     */
    public static final int ERET_OKASYNC = 1;

    /**
     * Native result code. Not enough memory area to buffering data.
     */
    public static final int ERET_ERROR_OUT_OF_MEMORY = 3;

    /**
     * Native result code. The parameter invalid.
     */
    public static final int ERET_ERROR_INVALID_PARAMETER = 4;

    /**
     * Native result code. Invalid state to operation.
     */
    public static final int ERET_ERROR_INVALID_STATE = 5;

    /**
     * Native result code. Resource is not enough such as connection.
     */
    public static final int ERET_ERROR_NO_RESOURCE = 6;

    /**
     * Native result code. Handle is invalid.
     */
    public static final int ERET_ERROR_INVALID_HANDLE = 8;

    /**
     * Native result code. No data.
     */
    public static final int ERET_ERROR_NODATA = 9;

    /**
     * Native result code. Invalid data.
     */
    public static final int ERET_ERROR_INVALID_DATA = 11;

    /**
     * Native result code. Unexpected error.
     */
    public static final int ERET_ERROR_ABNORMAL = 12;

    /**
     * Native result code. Authentication failed.
     */
    public static final int ERET_ERROR_AUTHENTICATION = 13;

    /**
     * Native result code. Permission denied.
     */
    public static final int ERET_ERROR_PERMISSIONDENIED = 14;

    /**
     * Native result code. Network related error.
     */
    public static final int ERET_ERROR_NETWORK = 15;

    /**
     * Filed in native layer. The value is Can recognize utterance voice start mark.
     */
    public static final int EDETECTTYPE_START_OF_UTTERNACE = 0;

    /**
     * Filed in native layer. The value is Can recognize utterance voice data.
     */
    public static final int EDETECTTYPE_UTTERNACE_DATA = 1;

    /**
     * Filed in native layer. The value is Can recognize utterance voice end mark.
     */
    public static final int EDETECTTYPE_END_OF_UTTERNACE = 2;

    /**
     * Filed in native layer. The value is Can not recognize utterance voice(not start and end).
     */
    public static final int EDETECTTYPE_NON_UTTERANCE_DATA = 3;

    /**
     * Filed in native layer. The value is Data none.
     */
    public static final int EDETECTTYPE_NULL_DATA = 4;

    /**
     * Native result code. OK.
     */
    public static final int ERET_OK = 0;

    /**
     * Native result code. Canceled.
     */
    public static final int ERET_CANCEL = 2;

    /**
     * Native result code. Timeout.
     */
    public static final int ERET_ERROR_TIMEOUT = 7;

    /**
     * Native filed. Buffer overflow.
     */
    public static final int ERET_ERROR_BUFFER_OVERFLOW = 10;

    /**
     * Stream status. End of stream.
     */
    public static final int ESTREAM_EOF = -1;

    /**
     * Stream status. Unexpected error.
     */
    public static final int ESTREAM_ERROR = -2;

    /**
     * Direct use of the Constructor is prohibited.
     */
    private ConvertCode() {
    }

    /**
     * Convert native detect type to java layer.
     *
     * @param nativeResultCode Detect type in native
     * @return Detect type in java
     */
    public static VADResultStream.DetectType toJavaDetectType(final int nativeResultCode) {
        /*
         * Variable to hold in java layer enumeration.
         */
        VADResultStream.DetectType detectType = VADResultStream.DetectType.START_OF_UTTERANCE;

        // Only codes 1 to 4 are matched. EDETECTTYPE_START_OF_UTTERNACE (0) and any unknown value
        // keep the START_OF_UTTERANCE default, so 0 and 99 both give START_OF_UTTERANCE.
        switch (nativeResultCode) {
        case EDETECTTYPE_UTTERNACE_DATA:
            detectType = VADResultStream.DetectType.UTTERANCE_DATA;
            break;
        case EDETECTTYPE_END_OF_UTTERNACE:
            detectType = VADResultStream.DetectType.END_OF_UTTERANCE;
            break;
        case EDETECTTYPE_NON_UTTERANCE_DATA:
            detectType = VADResultStream.DetectType.NON_UTTERANCE_DATA;
            break;
        case EDETECTTYPE_NULL_DATA:
            detectType = VADResultStream.DetectType.NULL_DATA;
            break;
        default:
            // Do nothing.
            break;
        }
        return detectType;
    }

    /**
     * Convert to java just format.
     *
     * @param javaRetCode Result code in native
     * @return Result code in java
     */
    public static Ret toJavaRetCode(final int javaRetCode) {
        /*
         * Variable to hold in java layer Enumeration.
         */
        Ret retCode = Ret.ERROR_ABNORMAL;
        // Each native result code from 0 to 15 maps to its own Ret value. Stream statuses such as
        // ESTREAM_EOF (-1) or ESTREAM_ERROR (-2) are not result codes and end up as
        // ERROR_ABNORMAL.
        switch (javaRetCode) {
        case ERET_OK:
            retCode = Ret.OK;
            break;
        case ERET_OKASYNC:
            retCode = Ret.OK_ASYNC;
            break;
        case ERET_CANCEL:
            retCode = Ret.CANCEL;
            break;
        case ERET_ERROR_OUT_OF_MEMORY:
            retCode = Ret.ERROR_OUT_OF_MEMORY;
            break;
        case ERET_ERROR_INVALID_PARAMETER:
            retCode = Ret.ERROR_INVALID_PARAMETER;
            break;
        case ERET_ERROR_INVALID_STATE:
            retCode = Ret.ERROR_INVALID_STATE;
            break;
        case ERET_ERROR_NO_RESOURCE:
            retCode = Ret.ERROR_NO_RESOURCE;
            break;
        case ERET_ERROR_TIMEOUT:
            retCode = Ret.ERROR_TIMEOUT;
            break;
        case ERET_ERROR_INVALID_HANDLE:
            retCode = Ret.ERROR_INVALID_HANDLE;
            break;
        case ERET_ERROR_NODATA:
            retCode = Ret.ERROR_NO_DATA;
            break;
        case ERET_ERROR_BUFFER_OVERFLOW:
            retCode = Ret.ERROR_BUFFER_OVERFLOW;
            break;
        case ERET_ERROR_INVALID_DATA:
            retCode = Ret.ERROR_INVALID_DATA;
            break;
        case ERET_ERROR_AUTHENTICATION:
            retCode = Ret.ERROR_AUTHENTICATION;
            break;
        case ERET_ERROR_PERMISSIONDENIED:
            retCode = Ret.ERROR_PERMISSION_DENIED;
            break;
        case ERET_ERROR_NETWORK:
            retCode = Ret.ERROR_NETWORK;
            break;
        // Falls through on purpose: ERET_ERROR_ABNORMAL (12) and any unlisted value, for example
        // 16, both give ERROR_ABNORMAL.
        case ERET_ERROR_ABNORMAL:
            // Do nothing.
        default:
            retCode = Ret.ERROR_ABNORMAL;
            break;
        }
        return retCode;
    }

    /**
     * Convert from java layer code to native layer.
     *
     * @param javaRetCode Result code in java
     * @return Result code in native
     */
    public static int toNativeRetCode(final Ret javaRetCode) {
        /*
         * Variable to hold in native enumeration.
         */
        int retCode = ERET_ERROR_ABNORMAL;

        // An if chain with == is used, so a null argument matches nothing and yields
        // ERET_ERROR_ABNORMAL (12). A switch on the enum would throw NullPointerException for null
        // instead.
        if (Ret.OK == javaRetCode) {
            retCode = ERET_OK;
        } else if (Ret.OK_ASYNC == javaRetCode) {
            retCode = ERET_OKASYNC;
        } else if (Ret.CANCEL == javaRetCode) {
            retCode = ERET_CANCEL;
        } else if (Ret.ERROR_OUT_OF_MEMORY == javaRetCode) {
            retCode = ERET_ERROR_OUT_OF_MEMORY;
        } else if (Ret.ERROR_INVALID_PARAMETER == javaRetCode) {
            retCode = ERET_ERROR_INVALID_PARAMETER;
        } else if (Ret.ERROR_INVALID_STATE == javaRetCode) {
            retCode = ERET_ERROR_INVALID_STATE;
        } else if (Ret.ERROR_NO_RESOURCE == javaRetCode) {
            retCode = ERET_ERROR_NO_RESOURCE;
        } else if (Ret.ERROR_TIMEOUT == javaRetCode) {
            retCode = ERET_ERROR_TIMEOUT;
        } else if (Ret.ERROR_INVALID_HANDLE == javaRetCode) {
            retCode = ERET_ERROR_INVALID_HANDLE;
        } else if (Ret.ERROR_NO_DATA == javaRetCode) {
            retCode = ERET_ERROR_NODATA;
        } else if (Ret.ERROR_BUFFER_OVERFLOW == javaRetCode) {
            retCode = ERET_ERROR_BUFFER_OVERFLOW;
        } else if (Ret.ERROR_INVALID_DATA == javaRetCode) {
            retCode = ERET_ERROR_INVALID_DATA;
        } else if (Ret.ERROR_AUTHENTICATION == javaRetCode) {
            retCode = ERET_ERROR_AUTHENTICATION;
        } else if (Ret.ERROR_PERMISSION_DENIED == javaRetCode) {
            retCode = ERET_ERROR_PERMISSIONDENIED;
        } else if (Ret.ERROR_NETWORK == javaRetCode) {
            retCode = ERET_ERROR_NETWORK;
        }

        // ERROR_ABNORMAL itself has no branch and relies on the default of 12. A Ret value added
        // without a branch here would also map to 12. With toJavaRetCode this forms a one-to-one
        // round trip for all sixteen values, for example ERROR_TIMEOUT to 7 and back to
        // ERROR_TIMEOUT.
        return retCode;
    }
}
