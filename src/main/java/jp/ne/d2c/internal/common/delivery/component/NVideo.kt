/*
 * Holds a video payload's adm string and an optional NExt.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NVideo(
    val adm: String,
    val ext: NExt?
)
