package jp.ne.d2c.allox.domain.repository

/**
 * Allox の計測テレメトリー取得し、計測を行う際使用される抽象クラスです.
 */
internal interface MeasurementRepository {

    /**
     * ビーコンの発行を行います.
     * @param url で指定されたURLに発射される
     */
    fun request(url: String)
}
