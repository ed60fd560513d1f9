/*
 * Mosby view contract; the presenter calls bindData with each loaded SapsanViewModel.
 */
package cyvatix.flights.search.ticket.sapsanticket

import cyvatix.flights.search.ticket.sapsanticket.model.SapsanViewModel
import com.hannesdorfmann.mosby.mvp.MvpView

interface SapsanView : MvpView {

    fun bindData(model:SapsanViewModel)

    fun showNoInternetErrorMessage()
}
