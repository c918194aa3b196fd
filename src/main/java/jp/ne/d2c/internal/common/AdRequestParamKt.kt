/*
 * Holds the banner size keys for BannerAdRequestParam, plus private strings that match
 * NativeAdRequestParam's toString format.
 */
@file:JvmName("AdRequestParamKt")

package jp.ne.d2c.internal.common

const val BANNER_SIZE = "ALLOX_BANNER_SIZE"

const val MEDIUM_SIZE = "ALLOX_MEDIUM_SIZE"

private const val POSTFIX = ")"

private const val PREFIX = "NativeAdRequestParam("

const val RECT_SIZE = "ALLOX_RECT_SIZE"

private const val SEPARATOR = ", "
