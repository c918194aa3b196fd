/*
 * Holds the view resource IDs for a GAM native ad layout.
 */
package jp.ne.d2c.allox.sdk

data class GAMNativeAdLayout(
    override val layoutId: Int,
    override val titleTextId: Int?,
    override val mainTextId: Int?,
    override val advertiserTextId: Int?,
    val mainImageId: Int?,
    override val callToActionTextId: Int?,
    override val adIconId: Int?,
    override val starRatingViewId: Int?
) : GoogleNativeAdLayout() {
    /**
     * The media slot always resolves to the main image ID.
     */
    override val mainMediaId: Int?
        get() = mainImageId
}
