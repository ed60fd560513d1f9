/*
 * Mosby MVP view contract for a subscribed ticket: the presenter renders state through bind and
 * raises one-off toasts and errors separately.
 */
package cyvatix.flights.search.ticket.presentation

import com.hannesdorfmann.mosby.mvp.MvpView

interface SubscriptionTicketView : MvpView {
    fun bind(state: TicketViewState)
    fun showNoInternetErrorMessage()
    fun showTicketUpdatingToast()
    fun showTicketDisappearedFromResultsToast()
    fun showDefaultError()
}
