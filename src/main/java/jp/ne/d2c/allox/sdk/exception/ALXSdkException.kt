/*
 * Defines an SDK runtime exception whose text form adds the placement and transaction IDs to its
 * message, and uses a fixed marker when the message is null or empty.
 */
package jp.ne.d2c.allox.sdk.exception

private val COMMON_EXCEPTION_MESSAGE: (String?, String?) -> String = { placementId: String?, transactionId: String? ->
    "(placementId:$placementId, transactionId:$transactionId)"
}

private const val EMPTY_MESSAGE = "<empty message>"

/**
 * ALLOXSDK内で発生したエラーを表す例外クラスです。
 *
 * @property placementID プレイスメントIDを指定します。
 * @param transactionId トランザクションIDを指定します。
 * @param message エラーメッセージ
 * @param cause [cause] 例外の原因
 */
class ALXSdkException(
    private val placementID: String,
    private val transactionId: String?,
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause) {
    override fun toString(): String {
        // For example, a null message with placement "p1" and a null transaction gives "<empty
        // message>(placementId:p1, transactionId:null)".
        return "${message?.takeIf { it.isNotEmpty() } ?: EMPTY_MESSAGE}${COMMON_EXCEPTION_MESSAGE(placementID, transactionId)}"
    }
}
