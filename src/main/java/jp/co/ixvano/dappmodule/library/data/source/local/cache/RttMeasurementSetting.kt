/*
 * Cache-side copy of the RTT measurement settings, held as flat primitive fields. `from` unwraps
 * the domain model's port and address through `.value`, so the cache stores a plain Int and
 * String.
 */
package jp.co.ixvano.dappmodule.library.data.source.local.cache

/**
 * 計測設定のキャッシュデータです。
 */
data class RttMeasurementSetting(
  /**
   * 1回の送信で送信するパケットのバイトサイズです。
   */
  val packetByteSize: Int,
  /**
   * 送信パケット数です。
   */
  val packetSendCount: Int,
  /**
   * パケット送受信の間隔です。
   */
  val packetWaitTimeMillis: Long,
  /**
   * 通信にしようするポートです。
   */
  val port: Int,
  /**
   * 通信に使用するアドレスです。
   */
  val address: String,
) {
  /**
   * ドメインロジックから [RttMeasurementSetting] を生成します。
   *
   * @param domainModel ドメインロジックのデータモデル。
   *
   * @return [RttMeasurementSetting] のインスタンス。
   */
  companion object {
    /**
     * Arguments go by position, and packetByteSize, packetSendCount and port are all Int, so a
     * swapped order still compiles.
     */
    fun from(domainModel: jp.co.ixvano.dappmodule.library.domain.vo.RttMeasurementSetting): RttMeasurementSetting =
      RttMeasurementSetting(
        domainModel.packetByteSize,
        domainModel.packetSendCount,
        domainModel.packetWaitTimeMillis,
        domainModel.port.value,
        domainModel.address.value,
      )
  }
}
