/*
 * Groups device and app identity values into one immutable data class that compares by value.
 */
package jp.ne.d2c.allox.domain.model

data class Device(
    val userAgent: String,
    val model: String,
    val osVersion: String,
    val osName: String,
    val adId: String,
    val networkType: Int,
    val carrierCode: String,
    val appVersion: String,
    val appID: String
)
