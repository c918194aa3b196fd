package jp.co.ixvano.dappmodule.library.domain.exception

/**
 * パーミッション未許可の場合
 *
 * @param deniedPermission パーミッション
 * @constructor
 */
class PermissionDeniedException(val deniedPermission: String): Exception("$deniedPermission is denied.")
