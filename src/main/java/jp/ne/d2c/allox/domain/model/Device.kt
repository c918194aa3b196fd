package jp.ne.d2c.allox.domain.model

/**
 * NetworkType is a plain Int that is not checked against the NetworkType constants.
 */
data class Device(
    val UserAgent: String,
    val Model: String,
    val OsVersion: String,
    val OsName: String,
    val AdId: String,
    val NetworkType: Int,
    val CarrierCode: String,
    val AppVersion: String,
    val AppID: String
)
