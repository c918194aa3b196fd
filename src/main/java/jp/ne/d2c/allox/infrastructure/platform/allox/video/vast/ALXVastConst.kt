/*
 * Holds the XML element and attribute names used to read VAST documents as compile-time string
 * constants. They live in the companion object of a class that cannot be instantiated, so they are
 * referenced as ALXVastConst.NAME.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast

/**
 * Maintains the constants associated with VAST XML.
 */
class ALXVastConst
/**
 * private constructor
 */
private constructor() {

    companion object {
        /**
         * Values are matched exactly as written, because XML names are case-sensitive.
         */
        const val VAST_XML_AD = "Ad"
        const val VAST_XML_VAST_AD_TAG_URI = "VASTAdTagURI"
        const val VAST_XML_DURATION = "Duration"

        const val VAST_XML_VIDEO_CLICKS = "VideoClicks"
        const val VAST_XML_VIEWABLE = "Viewable"
        const val VAST_XML_CLICK_THROUGH = "ClickThrough"
        const val VAST_XML_CLICK_TRACKING = "ClickTracking"

        const val VAST_XML_VAST = "VAST"
        const val VAST_XML_IMPRESSION = "Impression"

        const val VAST_XML_TRACKING = "Tracking"
        const val VAST_XML_MEDIA_FILE = "MediaFile"
        /**
         * The lowercase values from here to offset are attribute names, not element names: in
         * VAST, width and height belong to MediaFile, and event and offset belong to Tracking.
         */
        const val VAST_XML_WIDTH = "width"
        const val VAST_XML_HEIGHT = "height"
        const val VAST_XML_EVENT = "event"
        const val VAST_XML_OFFSET = "offset"

        const val VAST_XML_COMPANION_ADS = "CompanionAds"
        const val VAST_XML_COMPANION = "Companion"
        const val VAST_XML_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        const val VAST_XML_COMPANION_CLICK_TRACKING = "CompanionClickTracking"

        const val VAST_XML_NON_LINEAR_ADS = "NonLinearAds"

        const val VAST_XML_ICONS = "Icons"
        const val VAST_XML_ICON = "Icon"
        const val VAST_XML_ICON_CLICK_THROUGH = "IconClickThrough"
        const val VAST_XML_ICON_VIEW_TRACKING = "IconViewTracking"
        const val VAST_VML_ICON_CLICK_TRACKING = "IconClickTracking"
        /**
         * xPosition and yPosition are attributes of the Icon element.
         */
        const val VAST_XML_ICON_X_POSITION = "xPosition"
        const val VAST_XML_ICON_Y_POSITION = "yPosition"

        const val VAST_XML_ERROR = "Error"
        /**
         * creativeType and type are attribute names, of StaticResource and MediaFile respectively
         * in VAST.
         */
        const val VAST_XML_CREATIVE_TYPE = "creativeType"
        const val VAST_XML_STATIC_RESOURCE = "StaticResource"
        const val VAST_XML_TYPE = "type"

        const val VAST_XML_REQUIRED = "required"

    }

}
