/*
 * Pairs an ad unit id with native request parameters, without data-class equals or copy.
 */
package jp.ne.d2c.internal.common.delivery

import jp.ne.d2c.internal.common.NativeAdRequestParam

class GAMNativeAdResource(
    val adUnitId: String,
    val nativeAdRequestParam: NativeAdRequestParam
) : AdResource()
