/*
 * Carries network type, operator, SIM and access point details as one immutable value; nullable
 * fields may be absent.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

data class Network(
    val networkType: Int,
    val overrideNetworkType: Int?,
    val simCarrierId: Int?,
    val simCarrierIdName: String?,
    val simCountryIso: String?,
    val networkOperator: String,
    val networkOperatorName: String,
    val simOperator: String,
    val simOperatorName: String,
    val accessPointName: String?
)
