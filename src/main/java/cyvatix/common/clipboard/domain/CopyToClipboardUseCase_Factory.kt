/*
 * A Dagger Factory shared by several bindings. classId chooses which object get() builds from one
 * provider, and the provider's result is cast to the type that object needs. Each call to get()
 * builds or fetches anew and caches nothing.
 */
package cyvatix.common.clipboard.domain

import cyvatix.common.database.DatabaseApi
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics
import com.calbelor.feature.profile.analytics.ProfileAnalytics
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesDataSource
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository

class CopyToClipboardUseCase_Factory(
  @JvmField val clipboardRepositoryProvider: Provider<*>,
  // Selects which binding this shared factory provides.
  @JvmField val classId: Int,
) : Factory<Any> {

  override fun get(): Any {
    // For example, classId 2 casts the provider's value to StatisticsTracker and returns
    // EmergencyInformerStatistics. Any id outside 0 to 4 falls through to
    // TicketInfoStatesRepository. A provider of the wrong type throws ClassCastException.
    return when (classId) {
      0 -> CopyToClipboardUseCase(clipboardRepositoryProvider.get() as ClipboardRepository)
      1 -> ObserveFilteredSearchResultUseCase(clipboardRepositoryProvider.get() as FilteredSearchResultRepository)
      2 -> EmergencyInformerStatistics(clipboardRepositoryProvider.get() as StatisticsTracker)
      3 -> ProfileAnalytics(clipboardRepositoryProvider.get() as StatisticsTracker)
      4 -> {
        val databaseApi = clipboardRepositoryProvider.get() as DatabaseApi
        // Id 4 returns the DAO itself, not a wrapper, and throws NullPointerException with this
        // message if the DAO is null.
        Objects.requireNonNull(
          databaseApi.sessionEventLogDao(),
          "Cannot return null from a non-@Nullable @Provides method",
        )
      }
      else -> TicketInfoStatesRepository(clipboardRepositoryProvider.get() as TicketInfoStatesDataSource)
    }
  }
}
