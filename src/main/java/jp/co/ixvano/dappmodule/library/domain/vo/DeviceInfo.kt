package jp.co.ixvano.dappmodule.library.domain.vo

/**
 * 端末情報
 *
 * @property apkPackageName アプリパッケージ名
 * @property apkVersionCode アプリバージョン
 * @property apkVersionCodeMajor アプリメジャーバージョン
 * @property apkVersionName アプリバージョン文字列
 * @property modelName モデル名
 * @property moduleVersionCode モジュールバージョン
 * @property moduleVersionName モジュールバージョン文字列
 * @property osVersionCode OSバージョン
 * @property osVersionName OSバージョン文字列
 */
data class DeviceInfo(
    val apkPackageName: String,
    val apkVersionCode: Int,
    val apkVersionCodeMajor: Int,
    val apkVersionName: String?,
    val modelName: String?,
    val moduleVersionCode: Int,
    val moduleVersionName: String,
    val osVersionCode: Int,
    val osVersionName: String,
)
