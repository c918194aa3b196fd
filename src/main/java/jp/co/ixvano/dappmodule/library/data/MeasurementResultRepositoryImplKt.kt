/*
 * Supplies the row values for the measurement CSV exports and converts between result files and
 * their exported ids. Each getColumnValues list is positional, so its order is the column order
 * written for that entity. An exported id is simply the file's URI string, which toFile parses
 * back into a File inside a Result.
 */
package jp.co.ixvano.dappmodule.library.data

import java.io.File
import java.net.URI
import jp.co.ixvano.dappmodule.library.domain.entity.AppData
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementDetail
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult
import jp.co.ixvano.dappmodule.library.domain.entity.RttMeasurementResult.NetworkType
import jp.co.ixvano.dappmodule.library.domain.vo.ExportedResultId

private const val TAG = "MeasurementResultRepositoryImpl"
private const val APP_DATA_FILE_NAME = "AppInfo.csv"
private const val RTT_MEASUREMENT_DETAIL_FILE_NAME = "UdpRtt.csv"
private const val RTT_MEASUREMENT_RESULT_FILE_NAME = "UdpRttResult.csv"
private const val TEMP_DIR_NAME = "temp"

internal fun RttMeasurementResult.getColumnValues(): List<Any?> = listOf(
  measurementId,
  operatorName,
  simOperatorName,
  accessPointName,
  measureDate,
  executeResult,
  foregroundApp,
  sendPacketNum,
  receivePacketNum,
  sendPacketDataSize,
  rttAvgMillis,
  locationProvider,
  locationLat,
  locationLon,
  locationAltitude,
  locationAccuracy,
  locationSpeed,
  locationBearing,
  when (networkType) {
    // The when has no else branch, so as an expression it must cover every NetworkType, and adding
    // a value fails compilation until it gets a code here. Several types share a code: CELL_2G and
    // CELL_3G both write 1.
    NetworkType.UNKNOWN -> 0
    NetworkType.CELL_2G -> 1
    NetworkType.CELL_3G -> 1
    NetworkType.CELL_LTE -> 2
    NetworkType.CELL_LTE_ADVANCED -> 2
    NetworkType.WIFI -> 3
    NetworkType.CELL_5G_SA -> 6
    NetworkType.CELL_5G_NSA -> 5
  },
  networkDetail,
  ssid,
  lac,
  cid,
  psc,
  cdmaNetworkId,
  cdmaSystemId,
  tac,
  arfcn,
  rsrp,
  rsrq,
  rssi,
  rssnr,
  cqi,
  timingAdvance,
  moduleVersion,
  apkPackageName,
  apkVersion,
  osVersion,
  model,
)

/**
 * For example, a file at /data/x/UdpRtt.csv becomes the id file:/data/x/UdpRtt.csv.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun File.toExportedResultId(): ExportedResultId =
  ExportedResultId.from(this.toURI().toString())

// Note: this function does not check that the file exists or is a regular file.
@Suppress("NOTHING_TO_INLINE")
internal inline fun ExportedResultId.toFile() = runCatching { File(URI(this.toString())) }

internal fun RttMeasurementDetail.getColumnValues(): List<Any?> = listOf(
  measurementId,
  rowId,
  rtt,
)

internal fun AppData.getColumnValues(): List<Any?> = listOf(
  measurementId,
  appData,
)
