/*
 * Declares a single no-argument callback, remove, that implementers supply.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

/**
 * 一度REMOVEし、クリアになった時点を通知するListener
 */
interface VideoViewRemoveListener {
    fun remove()
}
