/*
 * Request-stage error codes that all return REQUEST's code; each subtype wraps an
 * ALXSDKErrorParameter whose description fills the message.
 */
package jp.ne.d2c.internal.common.exception

internal sealed class ALXSDKRequestError : ALXExceptionCode {
    override val errorCode: Int
        get() = ALXSDKErrorCode.REQUEST.code

    class InvalidParameter(val param: ALXSDKErrorParameter) : ALXSDKRequestError() {
        override val errorMessage: String
            get() = "${param.description} is invalid"
    }

    /**
     * For example, FailToEncode(UUID) reads "fail to encode UUID at request."
     */
    class FailToEncode(val param: ALXSDKErrorParameter) : ALXSDKRequestError() {
        override val errorMessage: String
            get() = "fail to encode ${param.description} at request."
    }
}
