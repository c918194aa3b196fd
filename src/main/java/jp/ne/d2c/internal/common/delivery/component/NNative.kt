/*
 * Immutable holder pairing one NLinkAsset with a list of NAsset entries.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NNative(
    val link: NLinkAsset,
    val asset: List<NAsset>
)
