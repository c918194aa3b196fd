/*
 * Exception for Amazon SDK failures; with no arguments it carries PlatformInternalError labelled
 * "Amazon Sdk", and @JvmOverloads lets Java callers omit trailing arguments.
 */
package jp.ne.d2c.internal.common.exception

class PlatformAmazonException @JvmOverloads constructor(
    code: ALXExceptionCode = ALXSDKOtherError.PlatformInternalError("Amazon Sdk"),
    message: String? = null,
    cause: Throwable? = null
): ALXException(code, message, cause)
