/*
 * Reruns the ticket's search or sends the user back to the form. If the first segment's date falls
 * before the date shift line, it shows a date-passed message and opens a fresh search form at the
 * root of the search tab. Otherwise it restarts the same search with this ticket preselected and
 * opens a searching screen on a cleared search tab.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.date.legacy.DateUtils
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import cyvatix.flights.search.engine.isSearchV2Enabled
import com.ixdelia.utils.BuildInfo
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.getSearchTab
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.search.SearchConfig

internal class UpdateSearchClickedFunction(
    private val presenter: TicketPresenter,
) : () -> Unit {

    override fun invoke() {
        with(presenter.router) {
            // requireNotNull throws if the search info has no params, and first throws if there
            // are no segments.
            val firstSegmentDate = requireNotNull(presenter.ticketBuyParamsComposer.getSearchInfo().params).segments.first().date
            // The date is passed to the check as ISO-8601 year-month-day text.
            if (DateUtils.isDateBeforeDateShiftLine(firstSegmentDate.format(DateTimeFormatter.ISO_DATE))) {
                presenter.view.showTicketDatePassedMessage()
                val searchFormPageType =
                    if (presenter.ticketInteractor.ticketDataProvider.searchParams().type == 1) 2 else 1
                // The tab is switched, reset to its root and stripped of overlays before the form
                // opens; the form is opened only while an activity is attached.
                appRouter.apply {
                    switchTab(getSearchTab())
                    backToRoot()
                    closeAllOverlays()
                    if (activity() != null) {
                        openSearchForm(SearchFormFragment.newInstance(true, searchFormPageType))
                    }
                }
            } else {
                val ticketInteractor = presenter.ticketInteractor
                // The ticket sign becomes the selected ticket hash, and the config is marked as
                // already opened once.
                val searchConfig = SearchConfig.Builder()
                    .apply { selectedTicketHash = ticketInteractor.getTicket().sign }
                    .build()
                searchConfig.selectedTicketOpenedOnce = true
                // The search restarts with the ticket's own search params and the SearchForm
                // source before any navigation happens.
                ticketInteractor.searchDashboard.startSearch(
                    ticketInteractor.ticketDataProvider.searchParams(),
                    SearchSource.SearchForm,
                    null,
                    searchConfig,
                )
                // Overlays and the search tab back stack are cleared, so the searching screen
                // opens on an empty tab.
                appRouter.closeAllOverlays()
                appRouter.clearTabBackStack(getSearchTab())
                // SDK builds use SimpleSearchingFragment; other builds throw IllegalStateException
                // when isSearchV2Enabled is true, and otherwise use zzelz.createResultsFragment()
                // with realtime search enabled, or SearchingFragment without it.
                val searchingFragment: Fragment =
                    if (AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK) {
                        SimpleSearchingFragment()
                    } else {
                        if (isSearchV2Enabled()) {
                            throw IllegalStateException("Implement this screen for new search engine")
                        }
                        if (SearchUtils.isRealtimeSearchEnabled()) zzelz.createResultsFragment() else SearchingFragment()
                    }
                appRouter.openScreen(searchingFragment, false)
            }
        }
    }
}
