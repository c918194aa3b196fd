package jp.co.ixvano.dappmodule.library.data.source.local.cache

/**
 * 計測設定のキャッシュデータです。
 */
data class Setting(
  /**
   * RTT計測設定のキャッシュデータです。
   */
  val rttMeasurementSetting: RttMeasurementSetting?,
) {
  /**
   * ドメインロジックから [Setting] を生成します。
   *
   * @param domainModel ドメインロジックのデータモデル。
   *
   * @return [Setting] のインスタンス。
   */
  companion object {
    /**
     * A missing RTT setting stays null in the cache rather than failing or being defaulted.
     */
    fun from(domainModel: jp.co.ixvano.dappmodule.library.domain.vo.Setting): Setting =
      Setting(
        domainModel.rttMeasurementSetting
          ?.let { rtt -> RttMeasurementSetting.from(rtt) },
      )
  }
}
