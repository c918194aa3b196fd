package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * MCCが許可対象外のとき
 *
 * @param mcc MCC
 * @constructor
 */
class MccNotAllowedException(val mcc: String): Exception()
