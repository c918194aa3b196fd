/*
 * Integer platform identifier constants; the values skip 0x2, 0x3 and 0x6.
 */
package jp.ne.d2c.internal.common.enums

object Platform {
    const val ALLOX_NATIVE = 0x1
    const val ALLOX_BANNER = 0x4
    const val VIDEO_BANNER = 0x5
    const val AMAZON_BANNER = 0x7
    const val GAM_BANNER = 0x8
    const val GAM_NATIVE = 0x9
}
