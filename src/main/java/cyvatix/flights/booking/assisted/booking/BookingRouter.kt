/*
 * Routes the assisted booking flow to its follow-up screens through AppRouter. Error and
 * price-change overlays each get a model built from the caller's data. The gate fallback opens the
 * purchase browser and then closes the host activity. The class keeps no state beyond its three
 * constructor values.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.common.navigation.AppRouter
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorFragment
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel
import cyvatix.flights.booking.assisted.error.unavailable.TicketUnavailableErrorFragment
import cyvatix.flights.booking.assisted.error.unavailable.model.TicketUnavailableErrorModel
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedFragment
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel
import cyvatix.flights.booking.model.BuyInfo
import cyvatix.profile.auth.api.AuthRouter
import com.ixdelia.utils.resources.StringProvider
import ru.cyvatix.screen.browser.BrowserActivity

internal class BookingRouter(
    val appRouter: AppRouter,
    val authRouter: AuthRouter,
    val strings: StringProvider
) {

    /**
     * Finishes whatever activity AppRouter currently holds; when that is null, nothing happens.
     */
    fun finishAssistedBooking() {
        appRouter.activity?.finish()
    }

    /**
     * The failed booking step goes into the fragment's model before the overlay is shown.
     */
    fun openNetworkErrorAlert(bookingStep: BookingStep) {
        appRouter.openOverlay(NetworkErrorFragment().apply {
            model = NetworkErrorModel(bookingStep)
        })
    }

    fun openTicketPriceIncreasedAlert(model: TicketPriceChangeModel) {
        val fragment = TicketPriceIncreasedFragment.create(model)
        appRouter.openOverlay(fragment)
    }

    fun openTicketUnavailableErrorAlert(bookingStep: BookingStep) {
        appRouter.openOverlay(TicketUnavailableErrorFragment().apply {
            model = TicketUnavailableErrorModel(bookingStep)
        })
    }

    /**
     * The browser gets a copy of buyInfo with isAssisted false and assistedFallback true, so the
     * caller's object keeps its own flags. The assisted screen is then finished whether or not an
     * activity was there to launch from.
     */
    fun redirectToGatePurchasePage(buyInfo: BuyInfo) {
        appRouter.activity?.let { activity ->
            BrowserActivity.createPurchaseBrowser(
                activity,
                buyInfo.copy(
                    isAssisted = false,
                    assistedFallback = true
                )
            )
        }
        finishAssistedBooking()
    }

}
