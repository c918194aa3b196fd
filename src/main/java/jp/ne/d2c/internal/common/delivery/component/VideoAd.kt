/*
 * An NAd subtype whose only added field is one Video.
 */
package jp.ne.d2c.internal.common.delivery.component

data class VideoAd(
    val video: Video,
) : NAd()
