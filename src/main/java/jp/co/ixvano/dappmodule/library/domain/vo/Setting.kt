/*
 * Holds module settings; a null RTT setting means no RTT configuration is supplied.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

data class Setting(
    val rttMeasurementSetting: RttMeasurementSetting?
)
