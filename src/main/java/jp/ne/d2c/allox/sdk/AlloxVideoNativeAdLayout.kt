/*
 * Holds the view resource IDs for a video native ad layout, feeding its image and privacy-icon IDs
 * into the parent's generic slots.
 */
package jp.ne.d2c.allox.sdk

data class AlloxVideoNativeAdLayout(
    override val layoutId: Int,
    override val titleTextId: Int?,
    override val advertiserTextId: Int?,
    val mainImageId: Int?,
    override val callToActionTextId: Int?,
    val privacyInformationImageIconId: Int?
) : ALXNativeAdLayout() {
    /**
     * The main image ID doubles as the media slot.
     */
    override val mainMediaId: Int?
        get() = mainImageId

    override val privacyInformationId: Int?
        get() = privacyInformationImageIconId

    // Video native ads have no icon view
    override val adIconId: Int?
        get() = null
}
