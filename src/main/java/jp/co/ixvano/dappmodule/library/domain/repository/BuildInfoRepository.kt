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
    val osVersionName: String
    /**
     * OSバージョンコードを取得
     *
     * @return OSバージョンコード
     */
    val osVersionCode: Int

    /**
     * モデルネーム
     *
     * @return モデルネーム
     */
    val modelName: String?

    /**
     * DappModuleのバージョン名を取得
     *
     * @return DappModuleのバージョン名
     */
    val moduleVersionName: String
    /**
     * DappModuleのバージョンコードを取得
     *
     * @return DappModuleのバージョンコード
     */
    val moduleVersionCode: Int
}
