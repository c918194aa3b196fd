/*
 * Sealed root for ad variants, so a when over NAd can be exhaustive.
 */
package jp.ne.d2c.internal.common.delivery.component

sealed class NAd
