/*
 * Declares the view IDs a Google native ad layout must supply to IAdLayout, giving only the
 * privacy slot a default of null.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.internal.common.IAdLayout

sealed class GoogleNativeAdLayout : IAdLayout {
    /**
     * The root layout ID is the only non-nullable member.
     */
    abstract override val layoutId: Int
    abstract override val titleTextId: Int?
    abstract override val mainTextId: Int?
    abstract override val advertiserTextId: Int?
    abstract override val mainMediaId: Int?
    abstract override val callToActionTextId: Int?
    override val privacyInformationId: Int?
        get() = null
    abstract override val adIconId: Int?
    abstract override val starRatingViewId: Int?
}
