/*
 * Turns each user action from the booking view into presenter work: navigation through the
 * presenter's router, statistics events, data reloads and state updates. Everything runs inside
 * presenter.run, so statistics, router, initParams and the called methods all resolve to presenter
 * members. Several screen openings first hide the soft keyboard of whichever view holds focus, so
 * it does not stay over the new screen. Every branch sits in one try block, so a throwing action
 * is logged and not passed on to the caller.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.common.ui.util.hideKeyboard
import cyvatix.flights.booking.assisted.additionalbaggage.AdditionalBaggageFragment
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import cyvatix.flights.booking.assisted.fareselector.FareSelectorFragment
import cyvatix.flights.booking.assisted.statistics.event.AssistedExitSuccessEvent
import cyvatix.flights.booking.assisted.statistics.event.BaggageOpenedEvent
import cyvatix.flights.booking.assisted.statistics.event.BookingPageShownEvent
import cyvatix.flights.booking.assisted.statistics.param.AssistedExitSource
import cyvatix.flights.booking.assisted.statistics.param.PageShownSource
import cyvatix.flights.booking.assisted.ticket.TicketFragment
import cyvatix.profile.auth.api.AuthPrimaryFeature
import ru.cyvatix.core.R
import timber.log.Timber

internal class BookingViewActionHandler(
    private val presenter: BookingPresenter
) : (BookingMvpView.Action) -> Unit {

    override fun invoke(action: BookingMvpView.Action) {
        presenter.run {
            // Catching Throwable covers errors as well as exceptions, and the action's toString
            // goes into the log message to identify it.
            try {
                when (action) {
                    // The screen opening is reported with the INIT source and no second value.
                    BookingMvpView.Action.BookingScreenOpened -> statistics.assistedBookingStatistics.trackEvent(
                        BookingPageShownEvent(PageShownSource.INIT, null)
                    )
                    BookingMvpView.Action.BackButtonClicked -> back()
                    BookingMvpView.Action.ExitConfirmationButtonClicked -> {
                        statistics.assistedBookingStatistics.trackEvent(
                            AssistedExitSuccessEvent(
                                AssistedExitSource.CLOSE,
                                BookingStep.BOOK,
                                true,
                            )
                        )
                        router.finishAssistedBooking()
                    }
                    BookingMvpView.Action.RetryLoadingDataButtonClicked -> {
                        // The retry counter goes up before loadData runs, so the presenter holds
                        // the updated count during the reload.
                        loadingDataRetriesNumber++
                        loadData()
                    }
                    // Giving up after a loading failure is logged as an exit at the INIT step,
                    // while the close confirmation above uses the BOOK step.
                    BookingMvpView.Action.CancelLoadingDataButtonClicked -> {
                        statistics.assistedBookingStatistics.trackEvent(
                            AssistedExitSuccessEvent(
                                AssistedExitSource.ASSISTED_LOADING_ERROR,
                                BookingStep.INIT,
                                true,
                            )
                        )
                        router.finishAssistedBooking()
                    }
                    BookingMvpView.Action.LoginButtonClicked -> {
                        // If there is no activity or no focused view, hiding the keyboard is
                        // skipped and the auth screen still opens.
                        router.appRouter.activity?.currentFocus?.hideKeyboard()
                        router.authRouter.openAuthScreen("assisted booking", AuthPrimaryFeature.AUTOFILL)
                    }
                    // Both the info button and the ticket item open the same ticket sheet with a
                    // localized title.
                    BookingMvpView.Action.TicketInfoButtonClicked,
                    BookingMvpView.Action.TicketItemClicked -> {
                        router.appRouter.activity?.currentFocus?.hideKeyboard()
                        router.appRouter.openModalBottomSheet(
                            TicketFragment(),
                            title = router.strings.getString(R.string.assisted_booking_title_ticket_info)
                        )
                    }
                    BookingMvpView.Action.PassengerAddClicked -> TODO("Not yet implemented")
                    BookingMvpView.Action.AddBaggageButtonClicked -> {
                        router.appRouter.activity?.currentFocus?.hideKeyboard()
                        // The baggage screen opens as an overlay, not a bottom sheet, and the
                        // opened event is tracked after it.
                        router.appRouter.openOverlay(AdditionalBaggageFragment())
                        statistics.assistedBookingStatistics.trackEvent(
                            BaggageOpenedEvent
                        )
                    }
                    BookingMvpView.Action.SelectFareButtonClicked -> {
                        router.appRouter.activity?.currentFocus?.hideKeyboard()
                        router.appRouter.openModalBottomSheet(FareSelectorFragment())
                    }
                    // Leaving for the gate's own purchase page counts as an exit with the
                    // special-requests source at the BOOK step.
                    BookingMvpView.Action.GatePageRedirectLinkClicked -> {
                        router.redirectToGatePurchasePage(initParams.buyInfo)
                        statistics.assistedBookingStatistics.trackEvent(
                            AssistedExitSuccessEvent(
                                AssistedExitSource.HAS_SPECIAL_REQUESTS,
                                BookingStep.BOOK,
                                true,
                            )
                        )
                    }
                    // The last two branches carry data: the tapped passenger's index, and new
                    // contacts that are stored on the presenter with no other work done here.
                    BookingMvpView.Action.BookButtonClicked -> onBookClicked()
                    is BookingMvpView.Action.PassengerItemClicked -> openPassengerScreen(action.passengerIndex)
                    is BookingMvpView.Action.ContactsChanged -> contacts = action.contacts
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to process action $action")
            }
        }
    }
}
