/*
 * Converts a stored RttMeasurementResult row into the domain RttMeasurementResult by copying each
 * property one to one. No values are computed, filtered or defaulted here.
 */
@file:JvmName("RttMeasurementResultKt")

package jp.co.ixvano.dappmodule.library.data.source.local.database.entity

import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult as DomainRttMeasurementResult

internal fun RttMeasurementResult.toDomainModel(): DomainRttMeasurementResult {
    // Most names match on both sides, but three are renamed: rttAvg becomes rttAvgMillis,
    // earfcnUarfcn becomes arfcn, and tadv becomes timingAdvance. A maintainer adding a column
    // must add it both to the stored type and to this argument list, or the domain object will not
    // carry it.
    return DomainRttMeasurementResult(
        measurementId = this.mid,
        operatorName = this.operatorName,
        simOperatorName = this.simOperatorName,
        accessPointName = this.accessPointName,
        measureDate = this.measureDate,
        executeResult = this.executeResult,
        foregroundApp = this.foregroundApp,
        sendPacketNum = this.sendPacketNum,
        receivePacketNum = this.receivePacketNum,
        sendPacketDataSize = this.sendPacketDataSize,
        rttAvgMillis = this.rttAvg,
        locationProvider = this.locationProvider,
        locationLat = this.locationLat,
        locationLon = this.locationLon,
        locationAltitude = this.locationAltitude,
        locationAccuracy = this.locationAccuracy,
        locationSpeed = this.locationSpeed,
        locationBearing = this.locationBearing,
        networkType = this.networkType,
        networkDetail = this.networkDetail,
        wifiRssi = this.wifiRssi,
        ssid = this.ssid,
        lac = this.lac,
        cid = this.cid,
        psc = this.psc,
        cdmaNetworkId = this.cdmaNetworkId,
        cdmaSystemId = this.cdmaSystemId,
        tac = this.tac,
        arfcn = this.earfcnUarfcn,
        rsrp = this.rsrp,
        rsrq = this.rsrq,
        rssi = this.rssi,
        rssnr = this.rssnr,
        cqi = this.cqi,
        timingAdvance = this.tadv,
        moduleVersion = this.moduleVersion,
        apkPackageName = this.apkPackageName,
        apkVersion = this.apkVersion,
        osVersion = this.osVersion,
        model = this.model,
    )
}
