/*
 * Error codes for failures reported by other SDKs; every subtype returns OTHER_SDK's code and
 * builds errorMessage from its constructor values on each read.
 */
package jp.ne.d2c.internal.common.exception

internal sealed class ALXSDKOtherError : ALXExceptionCode {
    override val errorCode: Int
        get() = ALXSDKErrorCode.OTHER_SDK.code

    class PlatformInternalError(private val platformName: String) : ALXSDKOtherError() {
        override val errorMessage: String
            get() = "$platformName internal error"
    }

    class AmazonBidding(
        val width: Int = 0,
        val height: Int = 0,
        private val slotUUID: String = ""
    ) : ALXSDKOtherError() {
        /**
         * Size and slot details are appended only when slotUUID is non-empty; with the defaults
         * the message ends after "params. ".
         */
        override val errorMessage: String
            get() = "Failed to load amazon params. ${if (slotUUID.isNotEmpty()) "" +
                 "width=$width, height=$height, slotUUID=$slotUUID" else ""}"
    }

    /**
     * The message combines the ad unit ID with a caller-supplied message.
     */
    class RequestGoogle(
        private val adUnitId: String,
        private val message: String
    ) : ALXSDKOtherError() {
        override val errorMessage: String
            get() = "Failed to load GAMAd. adUnitID=$adUnitId, $message"
    }

    class GAMLayoutNotFound(private val adType: String) : ALXSDKOtherError() {
        override val errorMessage: String
            get() = "GAM $adType Layout is not found."
    }
}
