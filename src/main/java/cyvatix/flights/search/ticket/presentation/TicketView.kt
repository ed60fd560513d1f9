/*
 * Mosby MVP view contract for the ticket screen: the presenter renders full state through bind and
 * triggers one-off messages, errors and the price animation separately.
 */
package cyvatix.flights.search.ticket.presentation

import com.hannesdorfmann.mosby.mvp.MvpView

interface TicketView : MvpView {

    fun bind(state: TicketViewState)

    fun showTicketDatePassedMessage()

    fun showSubscriptionNotAvailableForBusinessClassToast()

    fun showNoInternetErrorMessage()

    fun showDefaultError()

    fun showShareError()

    fun animatePrice()
}
