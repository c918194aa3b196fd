/*
 * Video payload carrying an adm string, NEvent list and optional NExt.
 */
package jp.ne.d2c.internal.common.delivery.component

data class Video(
    val adm: String,
    val event: List<NEvent>,
    val ext: NExt?,
)
