/*
 * Unchecked exception carrying an ALXExceptionCode, defaulting to
 * ALXSDKResponseError.UnknownError.
 */
package jp.ne.d2c.internal.common.exception

open class ALXException(
    val code: ALXExceptionCode = ALXSDKResponseError.UnknownError,
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause)
