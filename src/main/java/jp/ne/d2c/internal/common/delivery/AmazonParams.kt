/*
 * Groups three required string parameters as a value, without extending AdResource.
 */
package jp.ne.d2c.internal.common.delivery

data class AmazonParams(
    val amzn_b: String,
    val amzn_h: String,
    val amznslots: String
)
