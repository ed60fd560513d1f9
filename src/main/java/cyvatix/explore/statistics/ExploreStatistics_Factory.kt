package cyvatix.explore.statistics

import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerRouter
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.explore.vsepoka.VsepokaApi
import ru.cyvatix.api.explore.vsepoka.VsepokaService
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.di.NetworkModule
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.search.SearchDashboard

/**
 * One factory class serves five unrelated bindings. The two fields hold whatever the chosen branch
 * needs, so their names only fit branch 0.
 */
class ExploreStatistics_Factory : Factory<Any> {
  // Selects which of the merged factories get() serves.
  val classId: Int
  val statisticsTrackerProvider: Provider<*>
  val remoteConfigRepositoryProvider: Any

  constructor(
    statisticsTrackerProvider: Provider<*>,
    remoteConfigRepositoryProvider: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.statisticsTrackerProvider = statisticsTrackerProvider
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider
  }

  /**
   * Fixes classId to 4, so get() takes the else branch. Here the second field holds a
   * NetworkModule, not a Provider.
   */
  constructor(
    remoteConfigRepositoryProvider: NetworkModule,
    statisticsTrackerProvider: Provider<*>
  ) {
    this.classId = 4
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider
    this.statisticsTrackerProvider = statisticsTrackerProvider
  }

  override fun get(): Any {
    // Each branch casts both fields to its own types. A classId paired with the wrong providers
    // fails with ClassCastException at get(), not at construction.
    when (classId) {
      0 -> {
        val x: StatisticsTracker = statisticsTrackerProvider.get() as StatisticsTracker
        val y: AsRemoteConfigRepository =
          (remoteConfigRepositoryProvider as Provider<AsRemoteConfigRepository>).get()
        return ExploreStatistics(
          x,
          y
        )
      }
      1 -> {
        val x: TicketDataSource = statisticsTrackerProvider.get() as TicketDataSource
        val y: CurrentTicketDataSource =
          (remoteConfigRepositoryProvider as Provider<CurrentTicketDataSource>).get()
        return TicketDataRepository(
          x,
          y
        )
      }
      2 -> {
        val x: AppRouter = statisticsTrackerProvider.get() as AppRouter
        val y: DistanceTargetPickerOpenSource =
          (remoteConfigRepositoryProvider as Provider<DistanceTargetPickerOpenSource>).get()
        return DistanceTargetPickerRouter(
          x,
          y
        )
      }
      3 -> {
        val x: SearchDashboard = statisticsTrackerProvider.get() as SearchDashboard
        val y: GetTicketInteractor =
          (remoteConfigRepositoryProvider as Provider<GetTicketInteractor>).get()
        return GetSelectedTicketInteractor(
          x,
          y
        )
      }
      else -> {
        // Only this branch uses remoteConfigRepositoryProvider as a module instance rather than
        // calling get() on it.
        val x: NetworkModule = remoteConfigRepositoryProvider as NetworkModule
        val y: OkHttpClient = statisticsTrackerProvider.get() as OkHttpClient
        Objects.requireNonNull(x)
        // A null service from getService throws NullPointerException with this message instead of
        // being returned.
        return Objects.requireNonNull(
              VsepokaApi.getService(y),
              "Cannot return null from a non-@Nullable @Provides method"
            ) as
            VsepokaService
      }
    }
  }
}
