/*
 * Checks runtime permissions against the given context in two opposite ways, each returning the
 * first permission that matches its test.
 */
package jp.co.ixvano.dappmodule.library.data

import android.content.Context
import android.content.pm.PackageManager
import jp.co.ixvano.dappmodule.library.domain.repository.PermissionRepository

internal class PermissionRepositoryImpl(private val context: Context) : PermissionRepository {
  /**
   * Returns the first permission that is not granted, so null means every permission is granted,
   * including when none are passed.
   */
  override fun allOrDenied(vararg permissions: String): String? {
    return permissions.firstOrNull { permission ->
      context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
    }
  }

  /**
   * Returns the first permission that is granted, so null means none is granted, including when
   * none are passed.
   */
  override fun anyGranted(vararg permissions: String): String? {
    return permissions.firstOrNull { permission ->
      context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }
  }
}
