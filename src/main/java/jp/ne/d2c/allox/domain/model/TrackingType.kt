/*
 * Tracking kinds with fixed integer codes that do not follow declaration order.
 */
package jp.ne.d2c.allox.domain.model

enum class TrackingType(val code: Int) {
    Impression(1),
    Click(501),
    ViewableImpression(2)
}
