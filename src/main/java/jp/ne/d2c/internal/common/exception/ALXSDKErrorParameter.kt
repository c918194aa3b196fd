/*
 * Labels for parameters named in error messages; each description is inserted as written, so
 * InvalidParameter(AD_UNIT_ID) reads "AdUnitId is invalid".
 */
package jp.ne.d2c.internal.common.exception

enum class ALXSDKErrorParameter(val description: String) {
    AD_UNIT_ID("AdUnitId"),
    ALX_AD_CONTENT("ALXAdContent"),
    BANNER_SIZE("Banner size"),
    SDK("sdk"),
    PREBIDS("prebid"),
    UUID("UUID"),
    AD_REQUEST_PARAM("AdRequestParam(it should be BannerAdRequestParam or NativeAdRequestParam)"),
    BANNER_AD_REQUEST_PARAM("BannerAdRequestParam"),
    REQUEST_PARAM("RequestParam"),
    ADM("Adm"),
    NAD("NAd"),
    XML("xml"),
    DC("dc"),
    DELIVERY_RESPONSE("DeliveryResponse")
}
