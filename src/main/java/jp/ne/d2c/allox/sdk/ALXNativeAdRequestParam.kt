/*
 * Gathers the layouts for a native ad request. The Allox layout is required when the object is
 * built. The GAM app-install, GAM content and Allox video layouts are optional and set through
 * setters. toAdRequestParam bundles all four into the internal parameter and passes null for any
 * setter that was never called.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.internal.common.NativeAdRequestParam

class ALXNativeAdRequestParam(private val alloxLayout: AlloxNativeAdLayout) {
    private var gamAppInstallLayout: GAMNativeAdLayout? = null
    private var gamContentLayout: GAMNativeAdLayout? = null
    private var alloxVideoLayout: AlloxVideoNativeAdLayout? = null

    fun setAlloxNativeVideoAdLayout(nativeVideoLayout: AlloxVideoNativeAdLayout) {
        alloxVideoLayout = nativeVideoLayout
    }

    fun setGAMAppInstallNativeAdLayout(gamAppInstallLayout: GAMNativeAdLayout) {
        this.gamAppInstallLayout = gamAppInstallLayout
    }

    fun setGAMContentNativeAdLayout(gamContentLayout: GAMNativeAdLayout) {
        this.gamContentLayout = gamContentLayout
    }

    /**
     * The current fields are read when this is called, so a setter called afterwards does not
     * change a parameter already built.
     */
    internal fun toAdRequestParam(): NativeAdRequestParam = NativeAdRequestParam(
        alloxLayout, gamAppInstallLayout, gamContentLayout, alloxVideoLayout
    )
}
