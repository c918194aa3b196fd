/*
 * Closed root type for delivery resources; subclasses must share this package.
 */
package jp.ne.d2c.internal.common.delivery

sealed class AdResource
