/*
 * Stores VAST ad data as plain mutable fields, grouped by small nested holder classes. It has no
 * methods, so callers set and read every value directly. Lists start as empty ArrayLists, flags as
 * false and optional text as null, so the lists of a new instance can be iterated without null
 * checks. Because every property is a var, callers can replace a whole list as well as add to it.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data

class VastXmlData {
    var mVastAdTagUriText: String? = null
    var mVastAdErrors: MutableList<VastError> = ArrayList()
    var mImpressionUrlTexts: MutableList<String> = ArrayList()
    var mImpressionUrlTextsRequest: Boolean = false
    var mViewableUrlText: MutableList<String> = ArrayList()
    /**
     * This list and mMediaAllFiles are independent; nothing here keeps one a subset of the other.
     */
    var mMediaFiles: MutableList<MediaFile> = ArrayList()
    var mMediaAllFiles: MutableList<MediaFile> = ArrayList()
    /**
     * Holds one nullable string, unlike the list fields around it.
     */
    var mVideoClickThroughUrlTexts: String? = null
    var mVideoClickTrackingUrlText: MutableList<String> = ArrayList()
    var mTrackingStart: MutableList<Tracking> = ArrayList()
    var mTrackingFirstQuartile: MutableList<Tracking> = ArrayList()
    var mTrackingMidpoint: MutableList<Tracking> = ArrayList()
    var mTrackingThirdQuartile: MutableList<Tracking> = ArrayList()
    var mTrackingComplete: MutableList<Tracking> = ArrayList()
    var mTrackingProgress: MutableList<Tracking> = ArrayList()
    /**
     * Like every Boolean flag here, this starts false and changes only when a caller assigns it.
     */
    var mTrackingStartRequest: Boolean = false
    var mFirstQuartileRequest: Boolean = false
    var mMidpointRequest: Boolean = false
    var mThirdQuartileRequest: Boolean = false
    var mCompleteRequest: Boolean = false
    var mIcons: Icons? = null
    /**
     * Kept as raw text, so callers must parse it before any arithmetic.
     */
    var mDuration: String? = null
    var mCollapseRequest: Boolean = false
    var mExpandRequest: Boolean = false
    /**
     * This single error is separate from the mVastAdErrors list, and nothing keeps the two
     * consistent.
     */
    var mError: VastError? = null
    var mCompanionAds: CompanionAd? = null

    var mTrackingMute: MutableList<Tracking> = ArrayList()
    var mTrackingUnMute: MutableList<Tracking> = ArrayList()
    var mTrackingRewind: MutableList<Tracking> = ArrayList()
    var mTrackingPause: MutableList<Tracking> = ArrayList()
    var mTrackingResume: MutableList<Tracking> = ArrayList()
    var mTrackingExpand: MutableList<Tracking> = ArrayList()
    var mTrackingPlayerExpand: MutableList<Tracking> = ArrayList()
    var mTrackingFullscreen: MutableList<Tracking> = ArrayList()
    var mTrackingCollapse: MutableList<Tracking> = ArrayList()
    var mTrackingPlayerCollapse: MutableList<Tracking> = ArrayList()
    var mTrackingExitFullscreen: MutableList<Tracking> = ArrayList()
    var mTrackingMuteRequest: Boolean = false
    var mTrackingUnMuteRequest: Boolean = false
    var mTrackingRewindRequest: Boolean = false
    var mTrackingPauseRequest: Boolean = false
    var mTrackingResumeRequest: Boolean = false

    /**
     * Width and height must be given and stay strings; mType and mMediaUrl may be null.
     */
    class MediaFile(val mType: String? = null, val mWidth: String, val mHeight: String, val mMediaUrl: String? = null)

    /**
     * The url is fixed at construction, while event and offset can be changed later; offset may be
     * null.
     */
    class Tracking(var event: String, val url: String, var offset: String?)

    class VastError {
        var urlText: String? = null
    }

    class Icons {
        var icon: Icon? = null
        var mIconsTrackingUrlTexts: MutableList<String> = ArrayList()
        var mIconsViewTrackingUrlText: MutableList<String> = ArrayList()
        var iconVisibility: Boolean = false
        var required: String? = null
        var mIconsThroughUrlText: String? = null
        var mIconsViewTrackingUrlTextRequest: Boolean = false
        var mIconsTrackingUrlTextsRequest: Boolean = false
        var staticResource: StaticResource? = null
    }

    /**
     * All values are set once at construction; only width and height are required.
     */
    class Icon(val xPosition: String? = null, val yPosition: String? = null, val width: String, val height: String, val offset: String? = null)

    /**
     * Used by both Icons and CompanionAd for their resource type and address.
     */
    class StaticResource {
        var creativeType: String? = null
        var url: String? = null
    }

    class CompanionAd {
        var width: String? = null
        var height: String? = null
        var staticResource: StaticResource? = null
        var companionClickThrough: String? = null
        var companionClickTracking: String? = null
    }
}
