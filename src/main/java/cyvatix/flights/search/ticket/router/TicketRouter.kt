/*
 * Turns ticket-screen navigation requests into platform actions: opening a browser, pushing an
 * agencies overlay, showing modal bottom sheets and creating dialogs. Overlays and bottom sheets
 * go to appRouter. Calls that need an activity go through activity() and do nothing when it
 * returns null. Each fragment is created and configured inside apply before it is handed on, so
 * its fields are set before any router receives it.
 */
package cyvatix.flights.search.ticket.router

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.common.navigation.AppRouter
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.ticket.presentation.info.InfoBottomSheetFragment
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteFragment
import cyvatix.flights.search.travelrestrictions.restrictedroute.RestrictedRouteInitialParams
import cyvatix.profile.auth.api.AuthRouter

import com.google.android.gms.internal.ads.BaseRouter

import ru.cyvatix.core.R
import ru.cyvatix.screen.agencies.fragment.AgenciesFragment
import ru.cyvatix.screen.agencies.params.ResultsAgenciesInitialParams
import ru.cyvatix.screen.agencies.params.SubscriptionAgenciesInitialParams
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider
import ru.cyvatix.ui.dialogs.tickets.NoBaggageInfoDialog
import ru.cyvatix.ui.dialogs.tickets.OutdatedTicketsDialog

class TicketRouter(
    val appRouter: AppRouter,
    baseActivityProvider: BaseActivityProvider,
    val authRouter: AuthRouter,
    val ticketFragmentFactory: TicketFragmentFactory,
) : BaseRouter(baseActivityProvider) {

  fun openBrowser(deeplink: String, tag: String?) {
    // If no activity is available, no browser is launched and the call returns quietly.
    activity()?.let {
      BrowserActivity.createDefaultBrowser(it, deeplink, tag)
    }
  }

  fun showAgenciesScreen(
    searchSign: SearchSign,
    ticketSign: String,
    subscriptionMode: Boolean,
    isBaggageFilterEnabled: Boolean,
  ) {
    // Subscription mode needs only the ticket sign and the baggage flag, while results mode also
    // carries the search sign; for example, subscriptionMode = true builds
    // SubscriptionAgenciesInitialParams.
    val initialParams = if (subscriptionMode) {
      SubscriptionAgenciesInitialParams(ticketSign, isBaggageFilterEnabled)
    } else {
      ResultsAgenciesInitialParams(searchSign, ticketSign, isBaggageFilterEnabled)
    }

    val screen = AgenciesFragment().apply {
      this.initialParams = initialParams
      // This follows the same flag as the params, so subscription mode pairs
      // SubscriptionAgenciesInitialParams with "favourites" and results mode pairs
      // ResultsAgenciesInitialParams with "search_results".
      referringScreen = if (subscriptionMode) "favourites" else "search_results"
    }

    appRouter.openOverlay(screen, true, true)
  }

  fun openForbiddenItineraryDetails(params: RestrictedRouteInitialParams, onBuy: () -> Unit) {
    appRouter.openModalBottomSheet(
        fragment = RestrictedRouteFragment().apply {
          initialParams = params
          // The caller's onBuy is wrapped in the fragment's listener, so the sheet triggers the
          // purchase callback itself.
          listener = RestrictedRouteFragment.Listener(onBuy)
        }
    )
  }

  fun createOutdatedTicketDialog(onBuyTicketWarning: () -> Unit) {
    // When there is no activity or no dialogDelegate, the dialog is never created and
    // onBuyTicketWarning cannot fire.
    activity()?.dialogDelegate?.createDialog(
        OutdatedTicketsDialog.create(onBuyTicketWarning)
    )
  }

  fun openNoBaggageInfoDialog() {
    activity()?.dialogDelegate?.createDialog(NoBaggageInfoDialog())
  }

  fun showCharterBottomSheet() {
    appRouter.openModalBottomSheet(
        fragment = InfoBottomSheetFragment().apply {
          textId = R.string.charter_description
        },
        title = activity()?.getString(R.string.charter)
    )
  }
}
