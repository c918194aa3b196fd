/*
 * Resource ids for an ad layout: the layout to inflate, plus optional ids of its child views.
 */
package jp.ne.d2c.internal.common

/**
 * 広告をレンダリングするリソースIDを含めたレイアウトのインターフェース
 * */
interface IAdLayout{
    val layoutId: Int
    val privacyInformationId: Int?
    val starRatingViewId: Int?
    val advertiserTextId: Int?
    val adIconId: Int?
    val callToActionTextId: Int?
    val mainTextId: Int?
    val titleTextId: Int?
    val mainMediaId: Int?
}
