/*
 * Base type for native ad layouts built from view ids. It fixes mainTextId and starRatingViewId to
 * null and leaves the other ids to each subclass, such as AlloxNativeAdLayout.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.internal.common.IAdLayout

sealed class ALXNativeAdLayout : IAdLayout {
    override abstract val layoutId: Int
    override abstract val titleTextId: Int?
    override abstract val advertiserTextId: Int?
    override val mainTextId: Int? get() = null
    override abstract val callToActionTextId: Int?
    override abstract val adIconId: Int?
    override abstract val privacyInformationId: Int?
    override val starRatingViewId: Int? get() = null
    override abstract val mainMediaId: Int?
}
