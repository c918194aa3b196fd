/*
 * Native ad request parameters: one required layout and three optional alternate layouts.
 */
package jp.ne.d2c.internal.common

/**
 * ネイティブ広告のパラメーター設定クラス
 * */
class NativeAdRequestParam(
    val alloxLayout: IAdLayout,
    val gamAppInstallLayout: IAdLayout? = null,
    val gamContentLayout: IAdLayout? = null,
    val alloxVideoLayout: IAdLayout? = null,
) : AdRequestParam() {

    /**
     * Null layouts print as "null", giving for example "NativeAdRequestParam(a, null, null,
     * null)".
     */
    override fun toString(): String {
        return listOf(
            alloxLayout,
            gamAppInstallLayout,
            gamContentLayout,
            alloxVideoLayout
        ).joinToString(", ", "NativeAdRequestParam(", ")")
    }
}
