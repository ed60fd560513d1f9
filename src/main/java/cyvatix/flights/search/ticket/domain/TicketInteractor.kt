/*
 * Bundles the ticket screen's initial params, use cases and repositories as public properties, and
 * derives one stream from them: the profile's auth status narrowed to the logged-in value. Only
 * observeAuthLogin holds logic here.
 */
package cyvatix.flights.search.ticket.domain

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.params.TicketInitialParams
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.GetSearchInfoUseCase
import io.reactivex.Observable
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.search.SearchDashboard

/**
 * Every constructor argument is a public val, so any holder of the interactor can reach these
 * collaborators directly.
 */
class TicketInteractor(
  val initialParams: TicketInitialParams,
  val getTicket: zzael,
  val getSearchInfo: GetSearchInfoUseCase,
  val profileStorage: ProfileStorage,
  val searchDashboard: SearchDashboard,
  val statsPrefsRepository: StatsPrefsRepository,
  val ticketDataProvider: TicketDataProvider,
  val getDirectTicketsScheduleState: GetDirectTicketsScheduleStateUseCase
) {

  /**
   * Emits whenever the auth status is logged in (0), the current status first.
   */
  fun observeAuthLogin(): Observable<Int> = profileStorage.observeAuthStatus().filter { status -> status == 0 }
}
