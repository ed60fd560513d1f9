/*
 * Gathers the navigation actions of the search-results flow into one object, whose public
 * dependencies are also read by helpers such as the offers navigator. It opens the search form and
 * replaces the search tab's content with a searching screen chosen by build type and engine flags.
 * It shows warning error dialogs through the current activity's dialog delegate. It opens a ticket
 * as a screen on phones or as an overlay on other devices.
 */
package ru.cyvatix.screen.results

import cyvatix.flights.search.engine.isSearchV2Enabled

import androidx.annotation.StringRes

import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.ticket.params.TicketOpenSource

import com.google.android.gms.internal.ads.SearchUtils
import com.google.android.gms.internal.ads.zzelz
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider

import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.navigation.searchTab
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor
import ru.cyvatix.screen.searchform.SearchFormFragment
import ru.cyvatix.screen.searching.SearchingFragment
import ru.cyvatix.screen.searching.SimpleSearchingFragment
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.error.ErrorDialog
import ru.cyvatix.utils.PassengerPriceHintFormatter

class ResultsRouter(
    val appRouter: AppRouter,
    val alternativeFlightInteractor: AlternativeFlightInteractor,
    val hotelsSearchInteractor: HotelsSearchInteractor,
    val blockingPlacesRepository: BlockingPlacesRepository,
    val priceCalculator: PassengerPriceCalculator,
    val priceHintFormatter: PassengerPriceHintFormatter,
    val searchParamsRepository: SearchParamsRepository,
    val deviceDataProvider: DeviceDataProvider,
    val stringProvider: StringProvider,
    val globalFiltersRouter: GlobalFiltersRouter,
    val ticketFragmentFactory: TicketFragmentFactory,
) {

    /**
     * Opens the form only when the router currently holds an activity; otherwise the call does
     * nothing.
     */
    fun openSearchForm(isSearchReset: Boolean) {
        val activity = appRouter.activity as BaseActivity?

        if (activity != null) {
            appRouter.openSearchForm(SearchFormFragment.newInstance(true), isSearchReset)
        }
    }

    fun openSearchingScreen() {
        // Closes the bottom sheet and all overlays and clears the search tab's back stack first,
        // so the searching screen becomes the only screen in that tab.
        appRouter.closeModalBottomSheet()
        appRouter.closeAllOverlays()
        appRouter.clearTabBackStack(searchTab)
        // Branch order matters: SDK builds always get the simple screen, even with the new engine
        // on. Otherwise, enabling the new engine throws before the realtime or default screens are
        // considered.
        val searchingFragment = when {
            AppComponent.appComponent.appBuildInfo().appType == BuildInfo.AppType.SDK -> SimpleSearchingFragment()
            isSearchV2Enabled() -> throw IllegalStateException("Implement this screen for new search engine")
            SearchUtils.isRealtimeSearchEnabled() -> zzelz.createResultsFragment()
            else -> SearchingFragment()
        }

        appRouter.openScreen(searchingFragment, searchTab, false)
    }

    fun showErrorDialog(@StringRes stringResId: Int) {
        val activity = appRouter.activity as BaseActivity?

        if (activity != null) {
            val dialogDelegate = activity.dialogDelegate
            // The dialog is shown only when both the activity and its dialog delegate exist;
            // otherwise the error is skipped without notice.
            if (dialogDelegate != null) {
                val dialog = ErrorDialog.Factory.create(stringResId, titleRes = R.string.dialog_title_warning)
                dialogDelegate.createDialog(dialog)
            }
        }
    }

    /** Opens the ticket with [ticketToken] (its sign) of the search [searchSign]. */
    fun showTicket(ticketToken: String, searchSign: SearchSign, source: TicketOpenSource) {
        val ticketParams = TicketInitialParams(TicketSign(ticketToken), searchSign, source = source)
        val ticketFragment = ticketFragmentFactory.create(ticketParams)

        // Phones push the ticket as a regular screen; other devices show it as an overlay above
        // the current content.
        if (deviceDataProvider.isPhone) {
            appRouter.openScreen(ticketFragment)
        } else {
            appRouter.openOverlay(ticketFragment)
        }
    }
}
