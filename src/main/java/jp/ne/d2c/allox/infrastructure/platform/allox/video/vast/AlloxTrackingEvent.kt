/*
 * Lists the tracking events as enum constants, each carrying the string name that is sent or
 * logged for it. The VAST group mirrors VAST element names. The allox group supplies the value
 * that sendTracking puts into the event parameter of the allox tracking URL.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast

/**
 * Maintains the event constants associated with the Alloxd tracking server.
 *
 * @property sEventName = event name
 */
enum class AlloxTrackingEvent(
        val sEventName: String
) {
    /* VAST */

    IMPRESSION("Impression"),
    /**
     * The names in this group match the element constants in ALXVastConst exactly.
     */
    ICON_VIEW_TRACKING("IconViewTracking"),
    ICON_CLICK_TRACKING("IconClickTracking"),
    VIEWABLE_IMPRESSION("Viewable"),
    COMPANION_CLICK_TRACKING("CompanionClickTracking"),
    CLICK_TRACKING("ClickTracking"),

    /* allox Event Tracking */

    IMP("imp"),
    VIMP("vimp"),

    START("start"),

    // 1/4
    FIRST_QUARTILE("firstQuartile"),

    // 2/4
    MIDPOINT("midpoint"),

    // 3/4
    THIRD_QUARTILE("thirdQuartile"),

    // 4/4
    COMPLETE("complete"),

    PROGRESS("progress"),

    MUTE("mute"),
    UN_MUTE("unmute"),

    PAUSE("pause"),

    REWIND("rewind"),
    RESUME("resume"),

    FULLSCREEN("fullscreen"),
    EXIT_FULLSCREEN("exitFullscreen"),
    EXPAND("expand"),

    COLLAPSE("collapse"),
    PLAYER_EXPAND("playerExpand"),

    PLAYER_COLLAPSE("playerCollapse"),
    END_CLICK("endClick"),
    CTA_CLICK("ctaClick");
}
