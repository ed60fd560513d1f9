/*
 * Defines the contract for a booking screen view in Mosby's MVP pattern. The view reports user
 * interactions as a stream of Action values and renders whatever State it is given. One-off
 * effects are invoked as separate methods rather than carried in State: progress, alerts,
 * validation and booking errors, and an exit dialog.
 */
package cyvatix.flights.booking.assisted.booking

import cyvatix.flights.booking.assisted.booking.model.BookingDataModel
import cyvatix.flights.booking.assisted.booking.model.ContactsModel
import cyvatix.flights.booking.assisted.booking.model.TicketModel
import cyvatix.flights.booking.assisted.booking.model.UnavailableAdditionalFeaturesModel
import cyvatix.flights.booking.assisted.booking.validation.BookingParamsValidationError
import com.hannesdorfmann.mosby.mvp.MvpView
import io.reactivex.Observable

internal interface BookingMvpView : MvpView {
  /**
   * Every user interaction the screen reports arrives on this stream as one Action.
   */
  fun observeActions(): Observable<Action>
  /**
   * Renders the whole screen from a single State value.
   */
  fun bind(state: State)
  fun hideBookingProgress()
  fun showAdditionalFeaturesChangedAlert(diff: List<UnavailableAdditionalFeaturesModel>)
  fun showBookingError(bookError: BookError)
  /**
   * Receives the ticket so the progress display can show what is being booked.
   */
  fun showBookingProgress(ticket: TicketModel)
  fun showExitConfirmationDialog()
  fun showValidationErrors(errors: List<BookingParamsValidationError>)

  sealed class Action {
    object BookingScreenOpened : Action()
    object BackButtonClicked : Action()
    object ExitConfirmationButtonClicked : Action()
    object RetryLoadingDataButtonClicked : Action()
    object CancelLoadingDataButtonClicked : Action()
    object LoginButtonClicked : Action()
    object TicketInfoButtonClicked : Action()
    object TicketItemClicked : Action()
    data class ContactsChanged(val contacts: ContactsModel) : Action()
    data class PassengerItemClicked(val passengerIndex: Int) : Action()
    object PassengerAddClicked : Action()
    object AddBaggageButtonClicked : Action()
    object SelectFareButtonClicked : Action()
    object BookButtonClicked : Action()
    object GatePageRedirectLinkClicked : Action()
  }

  /**
   * The screen is in exactly one of these: loading with a ticket, showing loaded data, or an error
   * that carries no payload.
   */
  sealed class State {
    data class Loading(val ticket: TicketModel) : State()
    data class Data(val data: BookingDataModel) : State()
    object Error : State()
  }

  sealed class BookError {
    /**
     * The message is nullable, so the view must handle an absent text.
     */
    data class ValidationError(val message: String?) : BookError()
    object GenericError : BookError()
  }
}
