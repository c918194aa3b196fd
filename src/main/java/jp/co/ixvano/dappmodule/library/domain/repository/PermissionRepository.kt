package jp.co.ixvano.dappmodule.library.domain.repository

/**
 * パーミッションチェックインターフェース
 */
interface PermissionRepository {
    /**
     * リストのパーミッションが1つでも許可されている場合..
     *
     * @return null: 全てのパーミッションが許可されている, String: パーミッションが許可されていない
     */
    fun anyGranted(vararg permissions: String): String?
    /**
     * リストのパーミッションが全て許可されている場合..
     *
     * @return null: 全てのパーミッションが許可されている, String: パーミッションが許可されていない
     */
    fun allOrDenied(vararg permissions: String): String?
}
