package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * 対象外の事業者の場合
 *
 * @constructor
 */
class OperatorNotAllowedException: Exception()
