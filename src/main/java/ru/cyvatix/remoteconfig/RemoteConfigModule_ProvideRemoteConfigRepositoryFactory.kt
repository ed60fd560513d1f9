/*
 * Builds a new object from two providers on each get() call, with classId choosing the type: 0
 * gives AsRemoteConfigRepository and any other value gives CancelThreeDSecureVerificationUseCase.
 */
package ru.cyvatix.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository
import cyvatix.flights.booking.assisted.statistics.CancelThreeDSecureVerificationResponseTracker
import cyvatix.flights.booking.assisted.usecase.CancelThreeDSecureVerificationUseCase
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.remoteconfig.RemoteConfigLogger

class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(
  private val remoteConfigProvider: Provider<*>,
  private val loggerProvider: Provider<*>,
  // Selects which of the factories sharing this class the instance serves.
  private val classId: Int
) : Factory<Any> {
  /**
   * Both providers are typed Provider<*>, so each result is cast; a mismatched type fails with
   * ClassCastException at get() time.
   */
  override fun get(): Any = when (classId) {
    0 -> AsRemoteConfigRepository(
      remoteConfigProvider.get() as RemoteConfig,
      loggerProvider.get() as RemoteConfigLogger
    )
    else -> CancelThreeDSecureVerificationUseCase(
      remoteConfigProvider.get() as AssistedBookingRepository,
      loggerProvider.get() as CancelThreeDSecureVerificationResponseTracker
    )
  }
}
