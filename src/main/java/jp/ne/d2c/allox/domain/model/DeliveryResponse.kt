/*
 * Models the outcome of an ad delivery request as a closed set of immutable results, so a `when`
 * over DeliveryResponse can cover every case without an else branch. Every result carries the same
 * transaction, request, status and error fields. Success cases add a delivery set id, optional
 * traces and one ad payload whose type depends on the case, while Failure has only the shared
 * fields. Several cases hold the same payload type, so callers must match on the concrete subclass
 * to know how to handle the ad.
 */
package jp.ne.d2c.allox.domain.model

import jp.ne.d2c.internal.common.delivery.component.NBannerDisplayAd
import jp.ne.d2c.internal.common.delivery.component.NNativeDisplayAd
import jp.ne.d2c.internal.common.delivery.component.NPlacementInfo
import jp.ne.d2c.internal.common.delivery.component.NPreBidsAd
import jp.ne.d2c.internal.common.delivery.component.NSdkAd
import jp.ne.d2c.internal.common.delivery.component.VideoAd

/**
 * Sealed, so subclasses can only be declared in this package and module, which is what lets the
 * compiler check that a match covers every case.
 */
sealed class DeliveryResponse {
    abstract val transactionId: String
    abstract val requestId: String
    abstract val status: Int
    /**
     * Nullable in every case, successes included, so whether error is null does not tell success
     * from failure; match on the subclass instead.
     */
    abstract val error: String?

    sealed class Success : DeliveryResponse() {
        abstract val deliverySetId: Int
        // Nullable, so consumers must treat null separately from an empty list.
        abstract val traces: List<String>?

        data class AlloxNative(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val placement_info: NPlacementInfo?,
            val ad: NNativeDisplayAd
        ) : Success()

        // Holds the same NBannerDisplayAd payload type as AmazonBanner, so only the subclass tells
        // the two apart.
        data class AlloxBanner(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val placement_info: NPlacementInfo?,
            val ad: NBannerDisplayAd
        ) : Success()

        // Unlike the other banner cases, its ad is an NPreBidsAd and it has no placement_info.
        data class AmazonBannerFirst(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val ad: NPreBidsAd
        ) : Success()

        data class AmazonBanner(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val ad: NBannerDisplayAd
        ) : Success()

        // GAMNative and GAMBanner both wrap NSdkAd, so the native or banner distinction exists
        // only in the subclass.
        data class GAMNative(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val ad: NSdkAd
        ) : Success()

        data class GAMBanner(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val ad: NSdkAd
        ) : Success()

        data class AlloxBannerVideo(
            override val transactionId: String,
            override val requestId: String,
            override val status: Int,
            override val deliverySetId: Int,
            override val traces: List<String>?,
            override val error: String?,
            val placement_info: NPlacementInfo?,
            val ad: VideoAd
        ) : Success()
    }

    /**
     * Has no deliverySetId, traces or ad, so code that reads those must first narrow the response
     * to Success.
     */
    data class Failure(
        override val transactionId: String,
        override val requestId: String,
        override val status: Int,
        override val error: String?
    ) : DeliveryResponse()
}
