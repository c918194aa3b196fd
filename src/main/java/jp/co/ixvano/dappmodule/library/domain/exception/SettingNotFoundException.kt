package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * RTT計測設定が取得できなかったとき
 *
 * @constructor
 */
class SettingNotFoundException(cause: Throwable): Exception(cause)
