/*
 * Data returned alongside a rendered ad, carrying the ad's display type.
 */
package jp.ne.d2c.allox.sdk

data class ALXResponseData(val displayAdType: String)
