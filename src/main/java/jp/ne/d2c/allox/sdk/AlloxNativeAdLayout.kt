/*
 * Native layout for Allox ads, given as resource ids. mainImageId and
 * privacyInformationImageIconId are exposed as the base type's mainMediaId and
 * privacyInformationId. This layout has no ad icon, so adIconId is always null.
 */
package jp.ne.d2c.allox.sdk

data class AlloxNativeAdLayout(override val layoutId: Int,
                               override val titleTextId: Int?,
                               override val advertiserTextId: Int?,
                               val mainImageId: Int?,
                               override val callToActionTextId: Int?,
                               val privacyInformationImageIconId: Int?): ALXNativeAdLayout() {
    override val adIconId: Int?
        get() {
            return null
        }

    override val privacyInformationId: Int?
        get() {
            return privacyInformationImageIconId
        }

    override val mainMediaId: Int?
        get() {
            return mainImageId
        }
}
