package jp.co.ixvano.dappmodule.library.domain.vo

/**
 * 位置情報を表すデータ型
 *
 * @property timeMillis UTC時刻（ミリ秒）
 * @property latitude 緯度（度）
 * @property longitude 経度（度）
 * @property altitude 海抜（メートル）
 * @property accuracy 経度及び緯度の精度（メートル）
 * @property speed 速度（[m/s]）
 * @property bearing 北を0とした進行方向（度）
 * @property providerName 位置情報を供給したLocationManagerに設定された`name`
 */
data class Location(
    val timeMillis: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val accuracy: Double?,
    val speed: Double?,
    val bearing: Double?,
    val providerName: String?
)
