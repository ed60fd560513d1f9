/*
 * Factory that builds AssistedBookingStatistics from a statistics tracker and a common-params
 * provider.
 */
package cyvatix.flights.booking.assisted.di

import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics
import dagger.internal.Factory
import javax.inject.Provider

internal class AssistedBookingModule_ProvideAssistedBookingStatisticsFactory(
  val statisticsTrackerProvider: Provider<StatisticsTracker>,
  val commonParamsProvider: Provider<AssistedBookingStatistics.CommonParamsProvider>
) : Factory<AssistedBookingStatistics> {
  /**
   * Each call resolves both providers and builds a new AssistedBookingStatistics. No instance is
   * cached here, so any reuse depends on whatever scopes the caller applies.
   */
  override fun `get`(): AssistedBookingStatistics =
      AssistedBookingStatistics(
    statisticsTrackerProvider.get(),
    commonParamsProvider.get())
}
