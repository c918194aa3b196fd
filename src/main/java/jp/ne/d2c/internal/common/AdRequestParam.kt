/*
 * Sealed base for request parameters, covering banner sizes and native layouts.
 */
package jp.ne.d2c.internal.common

sealed class AdRequestParam
