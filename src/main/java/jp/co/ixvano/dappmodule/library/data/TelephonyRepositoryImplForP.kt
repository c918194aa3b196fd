/*
 * Specialises the telephony repository for Android P and later: it builds a network snapshot and
 * converts platform cell records into the domain Cell variants. requestNetwork reads the SIM and
 * operator fields from the TelephonyManager on the main dispatcher and combines them with the
 * inherited access point name into a Network. createCell matches on the CellInfo subclass and
 * copies its common and identity fields into Gsm, Cdma, Wcdma, Lte or Unknown. Fields added in API
 * 30 are read only when the injected buildInfoRepository reports R or later, so those calls can be
 * steered by that repository rather than by the real SDK level.
 */
package jp.co.ixvano.dappmodule.library.data

import android.Manifest
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

import jp.co.ixvano.dappmodule.library.domain.repository.BuildInfoRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Cell
import jp.co.ixvano.dappmodule.library.domain.vo.Network

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the managers and permissionRepository to the parent class and keeps the build-info source
 * for the version checks in createCell; mainDispatcher defaults to Dispatchers.Main but can be
 * replaced through the constructor.
 */
@RequiresApi(Build.VERSION_CODES.P)
open class TelephonyRepositoryImplForP(
    telephonyManager: TelephonyManager,
    connectivityManager: ConnectivityManager,
    val buildInfoRepository: BuildInfoRepository,
    permissionRepository: PermissionRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : TelephonyRepositoryImpl(telephonyManager, connectivityManager, permissionRepository) {

    /**
     * MissingPermission is suppressed because the READ_PHONE_STATE check goes through
     * permissionRepository, which lint cannot follow; callers suspend until the whole snapshot has
     * been read on mainDispatcher.
     */
    @SuppressLint("MissingPermission")
    override suspend fun requestNetwork(timeout: Duration): Network {
        return withContext(mainDispatcher) {
            // Any non-null result from allOrDenied is treated as missing the permission, so
            // dataNetworkType, which needs READ_PHONE_STATE, is read only when the call returns
            // null; otherwise NETWORK_TYPE_UNKNOWN is reported.
            val networkType = if (permissionRepository.allOrDenied(Manifest.permission.READ_PHONE_STATE) != null) {
                TelephonyManager.NETWORK_TYPE_UNKNOWN
            } else {
                telephonyManager.dataNetworkType
            }

            // UNKNOWN_CARRIER_ID (-1) is turned into null, so an unidentified carrier reaches
            // Network as null rather than -1.
            val carrierId = telephonyManager.simCarrierId.takeIf { it != TelephonyManager.UNKNOWN_CARRIER_ID }
            val simCarrierIdName = telephonyManager.simCarrierIdName?.toString()

            // An empty ISO string becomes null, while a non-empty one is kept unchanged.
            val simCountryIso = telephonyManager.simCountryIso.takeIf { it.isNotEmpty() }

            // Unlike the country code, the operator codes and names are passed through unchanged,
            // so an empty string is not turned into null here.
            val networkOperator = telephonyManager.networkOperator
            val networkOperatorName = telephonyManager.networkOperatorName

            val simOperator = telephonyManager.simOperator
            val simOperatorName = telephonyManager.simOperatorName

            val accessPointName = getAccessPointName()

            // The second constructor argument is always null on this path; argument order must
            // match the Network constructor, because most of these fields have the same type and a
            // swap would still compile.
            Network(
                networkType, null, carrierId, simCarrierIdName,
                simCountryIso, networkOperator, networkOperatorName,
                simOperator, simOperatorName, accessPointName
            )
        }
    }

    /**
     * NewApi is suppressed because the API 30 calls (bands and the generic CellInfo.cellIdentity)
     * are guarded by buildInfoRepository.osVersionCode instead of SDK_INT, and lint cannot
     * see that guard.
     */
    @SuppressLint("NewApi")
    override fun createCell(cellInfo: CellInfo): jp.co.ixvano.dappmodule.library.domain.vo.Cell {
        // The subclasses are disjoint, so branch order does not matter; any other CellInfo type,
        // such as CellInfoNr or CellInfoTdscdma, falls through to the Unknown branch.
        val baseInfo = when (cellInfo) {
            is CellInfoGsm -> {
                val isRegistered = cellInfo.isRegistered
                val cellConnectionStatus = cellInfo.cellConnectionStatus
                val timestampMillis = cellInfo.timestampMillis()

                // The operator names are CharSequence? on the platform; the safe call keeps null
                // as null and turns everything else into a String.
                val operatorAlphaLong = cellInfo.cellIdentity.operatorAlphaLong?.toString()
                val operatorAlphaShort = cellInfo.cellIdentity.operatorAlphaShort?.toString()

                // Numeric identity fields go through takeIfAvailable, while mccString, mncString
                // and mobileNetworkOperator are passed as the platform returns them, including
                // null.
                val arfcn = cellInfo.cellIdentity.arfcn.takeIfAvailable()
                val bsic = cellInfo.cellIdentity.bsic.takeIfAvailable()
                val cid = cellInfo.cellIdentity.cid.takeIfAvailable()
                val lac = cellInfo.cellIdentity.lac.takeIfAvailable()
                val mccString = cellInfo.cellIdentity.mccString
                val mncString = cellInfo.cellIdentity.mncString
                val mobileNetworkOperator = cellInfo.cellIdentity.mobileNetworkOperator

                jp.co.ixvano.dappmodule.library.domain.vo.Cell.Gsm(
                    isRegistered, cellConnectionStatus, timestampMillis,
                    operatorAlphaLong, operatorAlphaShort,
                    arfcn, bsic, cid, lac, mccString, mncString, mobileNetworkOperator
                )
            }
            is CellInfoCdma -> {
                val isRegistered = cellInfo.isRegistered
                val cellConnectionStatus = cellInfo.cellConnectionStatus
                val timestampMillis = cellInfo.timestampMillis()

                val operatorAlphaLong = cellInfo.cellIdentity.operatorAlphaLong?.toString()
                val operatorAlphaShort = cellInfo.cellIdentity.operatorAlphaShort?.toString()

                // The CDMA identity has no MCC/MNC strings, so Cdma carries base-station and
                // network/system identifiers in their place.
                val baseStationId = cellInfo.cellIdentity.basestationId.takeIfAvailable()
                val baseStationLatitude = cellInfo.cellIdentity.latitude.takeIfAvailable()
                val baseStationLongitude = cellInfo.cellIdentity.longitude.takeIfAvailable()
                val networkId = cellInfo.cellIdentity.networkId.takeIfAvailable()
                val systemId = cellInfo.cellIdentity.systemId.takeIfAvailable()

                jp.co.ixvano.dappmodule.library.domain.vo.Cell.Cdma(
                    isRegistered, cellConnectionStatus, timestampMillis,
                    operatorAlphaLong, operatorAlphaShort,
                    baseStationId, baseStationLatitude, baseStationLongitude, networkId, systemId
                )
            }
            is CellInfoWcdma -> {
                val isRegistered = cellInfo.isRegistered
                val cellConnectionStatus = cellInfo.cellConnectionStatus
                val timestampMillis = cellInfo.timestampMillis()

                val operatorAlphaLong = cellInfo.cellIdentity.operatorAlphaLong?.toString()
                val operatorAlphaShort = cellInfo.cellIdentity.operatorAlphaShort?.toString()

                // WCDMA uses cid, lac, psc and uarfcn; they are filtered the same way as the GSM
                // fields before they reach Wcdma.
                val cid = cellInfo.cellIdentity.cid.takeIfAvailable()
                val lac = cellInfo.cellIdentity.lac.takeIfAvailable()
                val psc = cellInfo.cellIdentity.psc.takeIfAvailable()
                val uarfcn = cellInfo.cellIdentity.uarfcn.takeIfAvailable()
                val mccString = cellInfo.cellIdentity.mccString
                val mncString = cellInfo.cellIdentity.mncString
                val mobileNetworkOperator = cellInfo.cellIdentity.mobileNetworkOperator

                jp.co.ixvano.dappmodule.library.domain.vo.Cell.Wcdma(
                    isRegistered, cellConnectionStatus, timestampMillis,
                    operatorAlphaLong, operatorAlphaShort,
                    cid, lac, psc, uarfcn, mccString, mncString, mobileNetworkOperator
                )
            }
            is CellInfoLte -> {
                val isRegistered = cellInfo.isRegistered
                val cellConnectionStatus = cellInfo.cellConnectionStatus
                val timestampMillis = cellInfo.timestampMillis()

                val operatorAlphaLong = cellInfo.cellIdentity.operatorAlphaLong?.toString()
                val operatorAlphaShort = cellInfo.cellIdentity.operatorAlphaShort?.toString()

                val bandWidth = cellInfo.cellIdentity.bandwidth.takeIfAvailable()
                val ci = cellInfo.cellIdentity.ci.takeIfAvailable()
                val earfcn = cellInfo.cellIdentity.earfcn.takeIfAvailable()
                val pci = cellInfo.cellIdentity.pci.takeIfAvailable()
                val tac = cellInfo.cellIdentity.tac.takeIfAvailable()
                val mccString = cellInfo.cellIdentity.mccString
                val mncString = cellInfo.cellIdentity.mncString
                val mobileNetworkOperator = cellInfo.cellIdentity.mobileNetworkOperator

                // getBands is an API 30 method. With osVersionCode 29 this branch yields emptyList
                // and getBands is never called; on R or later the returned IntArray is wrapped as
                // a List.
                val bands = when {
                    buildInfoRepository.osVersionCode >= Build.VERSION_CODES.R -> cellInfo.cellIdentity.bands.asList()
                    else -> emptyList()
                }

                jp.co.ixvano.dappmodule.library.domain.vo.Cell.Lte(
                    isRegistered, cellConnectionStatus, timestampMillis,
                    operatorAlphaLong, operatorAlphaShort,
                    bandWidth, ci, earfcn, pci, tac, mccString, mncString, mobileNetworkOperator, bands
                )
            }
            else -> {
                // isRegistered, cellConnectionStatus and the timestamp exist on the base CellInfo,
                // so they are read whatever the subclass is.
                val isRegistered = cellInfo.isRegistered
                val cellConnectionStatus = cellInfo.cellConnectionStatus
                val timestampMillis = cellInfo.timestampMillis()

                // The generic CellInfo.getCellIdentity exists only from API 30, so below R both
                // operator names stay null instead of calling a method that does not exist.
                val operatorAlphaLong = when {
                    buildInfoRepository.osVersionCode >= Build.VERSION_CODES.R -> cellInfo.cellIdentity.operatorAlphaLong?.toString()
                    else -> null
                }

                val operatorAlphaShort = when {
                    buildInfoRepository.osVersionCode >= Build.VERSION_CODES.R -> cellInfo.cellIdentity.operatorAlphaShort?.toString()
                    else -> null
                }

                // Unknown keeps only the common fields; any identity values specific to an
                // unrecognised cell type are dropped.
                jp.co.ixvano.dappmodule.library.domain.vo.Cell.Unknown(
                    isRegistered, cellConnectionStatus, timestampMillis,
                    operatorAlphaLong, operatorAlphaShort
                )
            }
        }

        // Every branch yields a Cell subtype, so baseInfo is returned directly without further
        // checks.
        return baseInfo
    }
}
