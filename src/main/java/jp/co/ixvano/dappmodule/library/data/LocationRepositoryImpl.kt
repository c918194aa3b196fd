/*
 * Gets one current location from the fused location provider as a suspending call, but only when
 * coarse or fine location permission is held. The Play Services task is bridged into a cancellable
 * coroutine. Each task listener resumes the coroutine at most once, and cancelling the coroutine
 * cancels the task through a shared token. A fix is mapped to the domain Location. A missing
 * permission, a null fix, a task failure and a task cancellation each end the call in a different
 * way.
 */
package jp.co.ixvano.dappmodule.library.data

import android.Manifest
import android.annotation.SuppressLint
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import jp.co.ixvano.dappmodule.library.DAppModuleLogger
import jp.co.ixvano.dappmodule.library.domain.exception.NullLocationException
import jp.co.ixvano.dappmodule.library.domain.exception.PermissionDeniedException
import jp.co.ixvano.dappmodule.library.domain.repository.LocationRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository
import jp.co.ixvano.dappmodule.library.domain.vo.Location
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "LocationRepositoryImpl"

internal class LocationRepositoryImpl(
  private val fusedLocationProviderClient: FusedLocationProviderClient,
  private val permissionRepository: PermissionRepository,
) :
  LocationRepository {
  /**
   * Lint is silenced because the permission check runs inside the coroutine body before the client
   * is called.
   */
  @SuppressLint("MissingPermission")
  override suspend fun getCurrentLocation(timeoutMillis: Long, maxUpdateAgeMillis: Long): Location =
    suspendCancellableCoroutine { cont ->
      DAppModuleLogger.d(
        TAG, "getCurrentLocation: timeoutMillis = $timeoutMillis, maxUpdateAgeMillis = $maxUpdateAgeMillis")
      // anyGranted returns the first granted permission or null, so a non-null result means at
      // least one of coarse or fine is held.
      val isPermissionAccepted =
        permissionRepository.anyGranted(
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) !=
          null
      val getCurrentLocation =
        if (isPermissionAccepted) {
          val cancellationTokenSource = CancellationTokenSource()
          // When the coroutine is cancelled, for example because the caller's scope ends, the
          // token is cancelled so the fused provider drops the pending request.
          cont.invokeOnCancellation { th ->
            DAppModuleLogger.d(TAG, "getCurrentLocation.invokeOnCancellation: th = $th")
            cancellationTokenSource.cancel()
          }
          fusedLocationProviderClient.getCurrentLocation(
            CurrentLocationRequest.Builder()
              .setDurationMillis(timeoutMillis)
              .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
              .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
              .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
              .build(),
            cancellationTokenSource.token)
        } else {
          null
        }
      getCurrentLocation
        ?.addOnSuccessListener { location ->
          DAppModuleLogger.d(TAG, "getCurrentLocation.onSuccess: location = $location")
          // Every listener checks isActive because the coroutine may already be cancelled or
          // resumed, and resuming it a second time throws.
          if (cont.isActive) {
            if (location != null) {
              cont.resumeWith(Result.success(location.toLocation()))
            } else {
              // A null location from the task becomes NullLocationException instead of a null
              // result.
              cont.resumeWith(Result.failure(NullLocationException()))
            }
          }
        }
        ?.addOnFailureListener { ex ->
          DAppModuleLogger.d(TAG, "getCurrentLocation.onFailure: ex = $ex")
          if (cont.isActive) {
            cont.resumeWith(Result.failure(ex))
          }
        }
        ?.addOnCanceledListener {
          DAppModuleLogger.d(TAG, "getCurrentLocation.onCanceled")
          if (cont.isActive) {
            // A cancelled task cancels the coroutine, so the caller sees a CancellationException
            // rather than a failure result.
            cont.cancel()
          }
        }
      // Without permission no task exists, so the call fails at once with
      // PermissionDeniedException, which names the coarse permission even when both are missing.
      if (getCurrentLocation == null && cont.isActive) {
        cont.resumeWith(
          Result.failure(PermissionDeniedException(Manifest.permission.ACCESS_COARSE_LOCATION)))
      }
    }
}
