/*
 * Immutable settings pair: a required base URL and an optional key string.
 */
package jp.ne.d2c.internal.common

 data class PlatformConfig(
    val baseUrl:String,
    val amazonAppUnlockKey:String=""
 )
