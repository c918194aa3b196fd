package jp.co.ixvano.dappmodule.library.domain.mapper

/**
 * JSONの変換処理用インターフェース
 */
interface JsonMapper {
    /**
     * JSONをオブジェクトに変換する
     *
     * @param T 変換後の型
     * @param jsonString JSON文字列
     * @param cls 変換クラス
     * @return 変換後のオブジェクト
     */
    fun <T> readValue(jsonString: String, cls: Class<T>): T?

    /**
     * オブジェクトをJSON文字列に変換する
     *
     * @param value オブジェクト
     * @return JSON文字列
     */
    fun writeValue(value: Any): String
}
