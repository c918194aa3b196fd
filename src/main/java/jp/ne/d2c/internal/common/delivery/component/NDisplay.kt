/*
 * Sealed base for displays, where adm is nullable and the event list is required.
 */
package jp.ne.d2c.internal.common.delivery.component

sealed class NDisplay {
    abstract val adm: String?
    abstract val w: Int
    abstract val h: Int
    abstract val event: List<NEvent>
}
