package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * 機能停止中などで操作が拒否されたとき
 *
 * @constructor
 */
class OperationRejectedException: Exception()
