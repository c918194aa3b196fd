package jp.co.ixvano.dappmodule.library

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * Creates a [FusedLocationProviderClient] for the registered [Context].
 *
 * @property dependencies the container being initialized
 */
class FusedLocationProviderClientProvider(private val dependencies: Dependencies) :
    () -> FusedLocationProviderClient {

    override fun invoke(): FusedLocationProviderClient {
        // The Context is fetched from the Dependencies companion on every call, and each call asks
        // LocationServices for a client.
        return LocationServices.getFusedLocationProviderClient(Dependencies.get<Context>())
    }
}
