/*
 * Maps cache data back to domain models, reversing the `from` factories. A null RTT setting stays
 * null, and port and address are wrapped in Hidden again.
 */
@file:JvmName("SettingKt")

package jp.co.ixvano.dappmodule.library.data.source.local.cache

import jp.co.ixvano.dappmodule.library.domain.vo.Hidden

fun Setting.toDomainModel(): jp.co.ixvano.dappmodule.library.domain.vo.Setting =
  jp.co.ixvano.dappmodule
    .library.domain.vo.Setting(
      rttMeasurementSetting?.toDomainModel(),
    )

/**
 * packetByteSize and packetSendCount are both Int, so a swap still compiles.
 */
fun RttMeasurementSetting.toDomainModel():
  jp.co.ixvano.dappmodule
    .library.domain.vo.RttMeasurementSetting =
  jp.co.ixvano.dappmodule
    .library.domain.vo.RttMeasurementSetting(
      packetByteSize,
      packetSendCount,
      packetWaitTimeMillis,
      Hidden(port),
      Hidden(address),
    )
