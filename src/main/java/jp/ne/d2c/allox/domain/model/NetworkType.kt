/*
 * Plain Int constants for connection kinds, usable in compile-time constant contexts.
 */
package jp.ne.d2c.allox.domain.model

object NetworkType {
    const val UNKNOWN = 0
    const val ETHERNET = 1
    const val WIFI = 2
    const val CELLULAR_UNKNOWN = 3
}
