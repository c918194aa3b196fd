package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;

public class Util {

    // Each message is decoded from a key; the second argument only differs on an impossible branch.
    public static String getErrorMessage(int rawErrorCode) {
        try {
        String errorMessage;
        int seed = 1;
        switch (rawErrorCode) {
            case 0:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 6;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor != 0 ? StringDecoder.toString("", 13) : "");
                    break;
                }
            case -100:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 475;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor != 0 ? StringSlicer.substring(82, "") : "");
                    break;
                }
            case -101:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringSlicer.substring(1, ""));
                    break;
                }
            case -102:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor != 0 ? StringSlicer.substring(25, "") : "");
                    break;
                }
            case -103:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = -38;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor == 0 ? "" : StringSlicer.substring(58, ""));
                    break;
                }
            case -104:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringDecoder.toString("", 44));
                    break;
                }
            case -105:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 32;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor == 0 ? "" : StringDecoder.toString("", 20));
                    break;
                }
            case -106:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 4;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 63));
                    break;
                }
            case -201:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 1003;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 2 % divisor != 0 ? StringDecoder.toString("", 25) : "");
                    break;
                }
            case -202:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 3;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor != 0 ? StringSlicer.substring(50, "") : "");
                    break;
                }
            case -203:
                {
                    int key;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 817;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % seed == 0 ? "" : StringSlicer.substring(53, ""));
                    break;
                }
            case -204:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 5;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringSlicer.substring(3, ""));
                    break;
                }
            case -205:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 3477;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 78));
                    break;
                }
            case -206:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 3;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 4 % divisor != 0 ? StringDecoder.toString("", 56) : "");
                    break;
                }
            case -207:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        key = 15;
                        divisor = seed;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor != 0 ? StringSlicer.substring(88, "") : "");
                    break;
                }
            default:
                {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.substring();
                        divisor = seed;
                        key = 6;
                    }
                    errorMessage = StringSlicer.substring(key,
                            seed * 3 % divisor == 0 ? "" : StringSlicer.substring(118, ""));
                    break;
                }
        }

        return errorMessage;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }

    public static ErrorInfoEntity createErrorInfo(
            String tag, Ret result, String errorMessage) {
        try {
        ErrorInfoEntity errorInfo = null;
        ErrorType errorType;
        int seed;

        switch (result) {
            case OK_ASYNC:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-57,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringDecoder.toString("", 62)));
                break;
            case CANCEL:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(149,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringSlicer.substring(26, "")));
                break;
            case ERROR_ABNORMAL:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(39,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringDecoder.toString("", 86)));
                break;
            case ERROR_AUTHENTICATION:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(5,
                        (seed = StringSlicer.substring()) * 2 % seed == 0
                        ? "" : StringSlicer.substring(74, "")));
                break;
            case ERROR_BUFFER_OVERFLOW:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(329,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringDecoder.toString("", 112) : ""));
                break;
            case ERROR_INVALID_DATA:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-40,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringSlicer.substring(73, "rgb") : ""));
                break;
            case ERROR_INVALID_HANDLE:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(35,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringSlicer.substring(15, "")));
                break;
            case ERROR_INVALID_PARAMETER:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(5,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringDecoder.toString("", 10) : ""));
                break;
            case ERROR_INVALID_STATE:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(6,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringDecoder.toString("", 26) : ""));
                break;
            case ERROR_NETWORK:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(85,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringSlicer.substring(12, "") : ""));
                break;
            case ERROR_NO_DATA:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(-75,
                        (seed = StringSlicer.substring()) * 3 % seed != 0
                        ? StringSlicer.substring(74, "") : ""));
                break;
            case ERROR_NO_RESOURCE:
                errorType = ErrorType.MICROPHONE_RESOURCE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, null);
                break;
            case ERROR_OUT_OF_MEMORY:
                errorType = ErrorType.MEMORY_FAULT;
                errorInfo = new ErrorInfoEntity(errorType, null);
                break;
            case ERROR_PERMISSION_DENIED:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(6,
                        (seed = StringSlicer.substring()) * 3 % seed == 0
                        ? "" : StringDecoder.toString("", 102)));
                break;
            case ERROR_TIMEOUT:
                errorType = ErrorType.RECOGNITION_ENGINE_ABNORMALITY;
                errorInfo = new ErrorInfoEntity(errorType, StringSlicer.substring(125,
                        (seed = StringSlicer.substring()) * 5 % seed != 0
                        ? StringDecoder.toString("", 118) : ""));
                break;
            default:
                break;
        }
        return errorInfo;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }

    }

    public static ErrorInfoEntity createErrorInfoWithType(
            String tag, Ret result, ErrorType errorType, String errorMessage) {
        try {
        ErrorInfoEntity errorInfo = null;
        switch (result) {
            case OK:
            case OK_ASYNC:
                break;
            case ERROR_NETWORK:
                errorInfo = (errorType == null)
                        ? new ErrorInfoEntity(ErrorType.COMMUNICATION_ABNORMALITY, errorMessage)
                        : new ErrorInfoEntity(errorType, errorMessage);

                break;
            default:
                errorInfo = Util.createErrorInfo(tag, result, errorMessage);
        }
        return errorInfo;
        } catch (ArrayOutOfBoundsException ignored) {
            return null;
        }
    }
}
