package jp.ne.d2c.internal.common.delivery.component

/**
 * Holds the pre-bids in the order given; the list may be empty.
 */
data class NPreBidsAd(
    val pre_bids: List<NPreBid>
) : NAd()
