/*
 * Defines the closed set of errors raised while handling a response. Each subtype builds its own
 * errorMessage from the value it holds, such as a parameter description, a status code or a
 * returned message. All subtypes share one errorCode taken from ALXSDKErrorCode.RESPONSE, so the
 * code gives the category and the message gives the detail. Because the class is sealed, a when
 * over these cases can be checked for exhaustiveness.
 */
package jp.ne.d2c.internal.common.exception

sealed class ALXSDKResponseError: ALXExceptionCode {
    class NotFound(val param: ALXSDKErrorParameter): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "${param.description} is not found at response."
    }
    class FailToDecode(val param: ALXSDKErrorParameter): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "fail to decode ${param.description} at response."
    }
    class ErrWithMsg(val message: String): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "following message is returned. $message"
    }
    object FailToParse: ALXSDKResponseError() {
        override val errorMessage: String
            get() = "Fail to parse at response."
    }
    class HttpStatusCode(val code: Int): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "Status code is not 200 or 204. status code is $code"
    }
    object UnknownError: ALXSDKResponseError() {
        override val errorMessage: String
            get() = "An unknown error has occurred."
    }
    class NetworkFailure(val message: String): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "A network related error has occurred, following message is returned. $message"
    }
    /**
     * vastErrorCode may be null, in which case the message ends with "code is null".
     */
    class InvalidVastXml(val vastErrorCode: String?): ALXSDKResponseError() {
        override val errorMessage: String
            get() = "VAST Error occurred, code is $vastErrorCode"
    }

    /**
     * No subtype overrides this, so every response error reports the same code.
     */
    override val errorCode: Int
        get() = ALXSDKErrorCode.RESPONSE.code
}
