/*
 * Shows a message on the price filter card whenever the interactor has corrected a range that held
 * no prices. It also marks range changes made on the card as applied from the results list for
 * analytics. Both subscriptions start in attachView after the inherited setup and go through
 * subscribeUntilDetach.
 */
package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchPreferences
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardContract.Interactor
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardContract.View
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardInteractor.Adjustment
import com.ixdelia.utils.rx.RxSchedulers

class PriceFilterCardPresenter(
    searchPreferences: SearchPreferences,
    private val priceFormatter: PriceFormatter,
    interactor: Interactor,
    private val analyticsInteractor: FiltersAnalyticsInteractor,
    rxSchedulers: RxSchedulers
) : PriceFilterPresenter<View>(
    interactor = interactor,
    rxSchedulers = rxSchedulers
) {

    /**
     * Read once at construction, so a later currency change in the search params does not reach
     * the formatted prices.
     */
    private val currency: String = searchPreferences.searchParams.get().additionalData.currency

    /**
     * Keeps the interactor under the card contract type so observeAdjustments can be called on it.
     */
    private val cardInteractor: Interactor = interactor

    override fun attachView(view: View) {
        super.attachView(view)

        subscribeUntilDetach(
            cardInteractor.observeAdjustments()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
        ) { adjustment ->
            when {
                // A START change whose applied range reaches the highest price gets the expensive
                // message with the applied start. For example, applied range 280.0..300.0 against
                // prices 50.0..300.0.
                adjustment.changedSegment == Adjustment.Segment.START &&
                adjustment.adjustedRange.endInclusive >= adjustment.priceRange.endInclusive -> {
                    view.showFilterAdjustmentNoHotelsExpensiveToast(
                        priceFormatter.format(
                            price = adjustment.adjustedRange.start,
                            currencyCode = currency
                        )
                    )
                }
                // The mirror END case: an applied start at or below the lowest price gives the
                // cheaper message with the applied end.
                adjustment.changedSegment == Adjustment.Segment.END &&
                adjustment.adjustedRange.start <= adjustment.priceRange.start -> {
                    view.showFilterAdjustmentNoHotelsCheaperToast(
                        priceFormatter.format(
                            price = adjustment.adjustedRange.endInclusive,
                            currencyCode = currency
                        )
                    )
                }
                else -> {
                    // BOTH, NONE, and start or end changes that do not reach the price limits get
                    // the generic message.
                    view.showFilterAdjustmentNoHotelsToast()
                }
            }
        }

        subscribeUntilDetach(
            source = view.priceRangeChanges()
                .observeOn(rxSchedulers.io())
        ) {
            // Runs on the io scheduler for each range change emitted by the view.
            analyticsInteractor.fillWithFiltersApplySource(FiltersAnalytics.FilterApplySource.RESULTS)
        }
    }
}
