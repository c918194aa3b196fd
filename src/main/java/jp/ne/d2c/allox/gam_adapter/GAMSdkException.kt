/*
 * Defines an exception that carries a placement ID and a transaction ID and appends both to its
 * text in toString.
 */
package jp.ne.d2c.allox.gam_adapter

/**
 * Used by toString when the message is null or empty.
 */
private const val EMPTY_MESSAGE = "<empty message>"

/**
 * A null ID prints as the text null, e.g. (placementId:p1, transactionId:null).
 */
internal val COMMON_EXCEPTION_MESSAGE = { placementId: String?, transactionId: String? ->
    "(placementId:$placementId, transactionId:$transactionId)"
}

/**
 * ALXSDKの広告リクエストに関するエラーの共通エラークラスです.
 */
class GAMSdkException(
        private val placementID: String,
        private val transactionId: String?,
        message: String? = null,
        cause: Throwable? = null
) : RuntimeException(message, cause) {

    /**
     * エラーの情報を表すメッセージを返します.
     * @return エラーの情況に応じたメッセージ情報
     */
    override fun toString(): String =
            (this.message.takeUnless { it.isNullOrEmpty() } ?: EMPTY_MESSAGE) + COMMON_EXCEPTION_MESSAGE(placementID, transactionId)
}
