/*
 * Declares what a results screen view must offer its presenter, as a Mosby MvpView: setting and
 * scrolling the result list, toggling the filters, clear-filters, update-scripts, toolbar and
 * price calendar controls, showing the subscribe button state, the tickets count and the route
 * title, and reporting subscription, hotels search, connection and lookup failures as messages,
 * toasts or a no-connection view.
 */
package ru.cyvatix.screen.results.contract

import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.results.viewmodel.ClearFiltersViewModel
import ru.cyvatix.screen.results.viewmodel.ClearSortViewModel

interface ResultsView : MvpView {

    // Results list
    fun setResultItems(resultItems: List<ResultItem>, isSimilarTickets: Boolean)
    fun scrollToTop(smoothScroll: Boolean)
    fun scrollToPosition(position: Int, smoothScroll: Boolean)

    fun disableFiltersButton()

    fun enableFiltersButton()
    fun setTicketsCount(count: Int)

    /**
     * Both subscription error calls pass the failure itself together with whether the view may
     * offer a retry for it.
     */
    fun showTicketSubscriptionUpdateErrorMessage(errorCanBeRetried: Boolean, error: Throwable)
    fun showDirectionSubscriptionUpdateErrorMessage(errorCanBeRetried: Boolean, error: Throwable)
    fun showTicketNotFoundToast()
    fun showSubscriptionNotAvailableForBusinessClassToast()
    fun setSubscribeButtonState(subscribeButtonState: SubscribeButtonState, isTrackedDirection: Boolean)
    fun setToolbarVisibility(visible: Boolean)
    fun hidePriceCalendarButton()
    fun setUpdateScriptsButtonVisibility(visible: Boolean)
    fun setClearFiltersButtonEnabled(visible: Boolean)

    // No connection view
    fun showNoInternetAvailableView(hasData: Boolean, canBeRetried: Boolean)

    /**
     * The route and its dates in yyyy-MM-dd; [returnDate] is null for one-way trips.
     */
    fun setTitleData(
        origin: String?,
        destination: String,
        isComplex: Boolean,
        departureDate: String?,
        returnDate: String?
    )

    fun showHotelsSearchStartError()

    fun showClearFilterView(clearFiltersViewModel: ClearFiltersViewModel)
    fun hideClearFilterView()

    fun showClearSortView(clearSortViewModel: ClearSortViewModel)
}
