/*
 * Wraps a list of NResources, and data-class equality compares the list contents.
 */
package jp.ne.d2c.internal.common.delivery.component

data class NExt(
    val ext: List<NResources>,
)
