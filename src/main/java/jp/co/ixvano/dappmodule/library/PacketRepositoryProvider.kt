/*
 * Acts as a function that builds a PacketRepository from the DateTimeRepository held in
 * Dependencies.
 */
package jp.co.ixvano.dappmodule.library

import jp.co.ixvano.dappmodule.library.data.PacketRepositoryImpl
import jp.co.ixvano.dappmodule.library.domain.repository.DateTimeRepository
import jp.co.ixvano.dappmodule.library.domain.repository.PacketRepository

internal class PacketRepositoryProvider(
  private val dependencies: Dependencies
) : () -> PacketRepository {
  /**
   * Each call creates a fresh PacketRepositoryImpl, and nothing is cached here.
   */
  override fun invoke(): PacketRepository = PacketRepositoryImpl(
    dependencies<DateTimeRepository>()
  )
}
