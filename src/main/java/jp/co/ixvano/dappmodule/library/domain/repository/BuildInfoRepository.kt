package jp.co.ixvano.dappmodule.library.domain.repository

/**
 * OSやビルドに関する情報の取得用interface
 */
interface BuildInfoRepository {
    /**
     * OSバージョン名を取得
     *
     * @return OSバージョン名
     */
    fun getOsVersionName(): String
    /**
     * OSバージョンコードを取得
     *
     * @return OSバージョンコード
     */
    fun getOsVersionCode(): Int

    /**
     * モデルネーム
     *
     * @return モデルネーム
     */
    fun getModelName(): String?

    /**
     * DappModuleのバージョン名を取得
     *
     * @return DappModuleのバージョン名
     */
    fun getModuleVersionName(): String
    /**
     * DappModuleのバージョンコードを取得
     *
     * @return DappModuleのバージョンコード
     */
    fun getModuleVersionCode(): Int
}
