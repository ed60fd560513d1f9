/*
 * Mosby MVP view contract for the agencies screen: it receives grouped-by-gate offer data and
 * shows toasts, an outdated-ticket dialog or a buy error.
 */
package ru.cyvatix.screen.agencies.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel

interface AgenciesView : MvpView {
    fun setUpGroupedByGateData(offerViewModel: GroupedByGateOfferViewModel)
    fun showNoInternetToast()
    fun showTicketDatePassedToast()
    fun showTicketOutdatedDialog()
    fun showUnknownBuyError(throwable: Throwable?)
}
