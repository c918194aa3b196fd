/*
 * Converts an Android platform Location into the domain Location, turning each reading the
 * platform marks as absent into null and widening float readings to Double.
 */
package jp.co.ixvano.dappmodule.library.data

import jp.co.ixvano.dappmodule.library.domain.vo.Location

internal fun android.location.Location.toLocation(): Location =
  Location(
    time,
    latitude,
    longitude,
    if (hasAltitude()) altitude else null,
    if (hasAccuracy()) accuracy.toDouble() else null,
    if (hasSpeed()) speed.toDouble() else null,
    if (hasBearing()) bearing.toDouble() else null,
    provider,
  )
