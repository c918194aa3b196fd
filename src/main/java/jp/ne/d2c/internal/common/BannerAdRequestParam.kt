package jp.ne.d2c.internal.common

/**
 * バナー広告のパラメーター設定クラス
 * */
sealed class BannerAdRequestParam(val bannerSize: String) : AdRequestParam() {
    /**
     * BANNER_SIZEのバナーを指定
     */
    object Banner: BannerAdRequestParam(bannerSize = BANNER_SIZE)

    /**
     * MEDIUM_SIZEのバナーを指定
     */
    object Medium: BannerAdRequestParam(bannerSize = MEDIUM_SIZE)

    /**
     * RECT_SIZEのバナーを指定
     */
    object Rect: BannerAdRequestParam(bannerSize = RECT_SIZE)
}
