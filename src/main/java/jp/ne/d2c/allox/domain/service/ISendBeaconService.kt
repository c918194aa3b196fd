package jp.ne.d2c.allox.domain.service

/**
 * テレメトリーの発行を行う際には幾つかの加工やAPIリクエストが必要になりますが、この Service はその責務を担います
 */
interface ISendBeaconService {

    /**
     * 指定したテレメトリーURLにリクエストを送信します
     * @param beacons 送信対象の複数のテレメトリーURL
     */
    fun send(beacons: List<String>)
}
