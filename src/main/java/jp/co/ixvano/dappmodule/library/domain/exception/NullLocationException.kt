package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * 緯度、経度が取得できないとき
 *
 * @constructor
 */
class NullLocationException: Exception()
