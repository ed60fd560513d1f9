/*
 * Acts as a single dependency factory whose get() builds one of five object kinds, chosen by the
 * classId fixed at construction. The three-argument constructor takes two providers and an id. The
 * two-argument constructor fixes the id at 4 and stores a NetworkModule in the second slot instead
 * of a provider. In get(), each branch casts the first slot's value, and the second slot (as a
 * provider or as the module itself), to the types that branch's constructor or call needs.
 */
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

class ExploreStatistics_Factory : Factory<Any> {
  // Selects which of the merged factories get() serves.
  val classId: Int
  val statisticsTrackerProvider: Provider<*>
  /**
   * Typed Any because it holds either a Provider or a NetworkModule, and the branch get() takes
   * must match what the constructor stored.
   */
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
   * Always yields classId 4, so get() goes to the else branch, the only one that reads the second
   * slot as a NetworkModule rather than a Provider.
   */
  constructor(
    remoteConfigRepositoryProvider: NetworkModule,
    statisticsTrackerProvider: Provider<*>
  ) {
    this.classId = 4
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider
    this.statisticsTrackerProvider = statisticsTrackerProvider
  }

  /**
   * Each call asks the providers again and builds a new result object, and a slot holding an
   * unexpected type fails at a cast.
   */
  override fun get(): Any {
    when (classId) {
      0 -> {
        val statisticsTracker: StatisticsTracker = statisticsTrackerProvider.get() as StatisticsTracker
        val remoteConfigRepository: AsRemoteConfigRepository =
          (remoteConfigRepositoryProvider as Provider<AsRemoteConfigRepository>).get()
        return ExploreStatistics(
          statisticsTracker,
          remoteConfigRepository
        )
      }
      1 -> {
        val externalDataSource: TicketDataSource = statisticsTrackerProvider.get() as TicketDataSource
        val localDataSource: CurrentTicketDataSource =
          (remoteConfigRepositoryProvider as Provider<CurrentTicketDataSource>).get()
        return TicketDataRepository(
          externalDataSource,
          localDataSource
        )
      }
      2 -> {
        val appRouter: AppRouter = statisticsTrackerProvider.get() as AppRouter
        val openSource: DistanceTargetPickerOpenSource =
          (remoteConfigRepositoryProvider as Provider<DistanceTargetPickerOpenSource>).get()
        return DistanceTargetPickerRouter(
          appRouter,
          openSource
        )
      }
      3 -> {
        val searchDashboard: SearchDashboard = statisticsTrackerProvider.get() as SearchDashboard
        val getTicketInteractor: GetTicketInteractor =
          (remoteConfigRepositoryProvider as Provider<GetTicketInteractor>).get()
        return GetSelectedTicketInteractor(
          searchDashboard,
          getTicketInteractor
        )
      }
      else -> {
        // Reached by id 4 and by any id outside 0 to 3 given to the three-argument constructor; a
        // Provider stored there fails this cast.
        val networkModule: NetworkModule = remoteConfigRepositoryProvider as NetworkModule
        val okHttpClient: OkHttpClient = statisticsTrackerProvider.get() as OkHttpClient
        // The module is only checked here, throwing NullPointerException if null, and is not
        // otherwise used.
        Objects.requireNonNull(networkModule)
        // A null service from getService throws NullPointerException with this message instead of
        // being returned.
        return Objects.requireNonNull(
              VsepokaApi.getService(okHttpClient),
              "Cannot return null from a non-@Nullable @Provides method"
            ) as
            VsepokaService
      }
    }
  }
}
