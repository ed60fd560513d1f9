/*
 * Extends the rating filter presenter for the results card. While a view is attached, it shows a
 * toast for each capped rating from the interactor, and it tags each rating change from the view
 * with the results apply source for analytics.
 */
package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.analytics.filters.FiltersAnalytics
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import com.ixdelia.utils.rx.RxSchedulers

class RatingFilterCardPresenter(
    private val interactor: RatingFilterCardContract.Interactor,
    private val analyticsInteractor: FiltersAnalyticsInteractor,
    private val rxSchedulers: RxSchedulers,
) : RatingFilterPresenter<RatingFilterCardContract.View>(interactor, rxSchedulers) {

    override fun attachView(view: RatingFilterCardContract.View) {
        super.attachView(view)
        // Adjustments are observed on the UI scheduler because the callback shows a toast.
        subscribeUntilDetach(
            interactor.observeAdjustments()
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
        ) {
            view.showFilterAdjustmentNoHotelsWithHigherRatingToast(it.rating)
        }

        subscribeUntilDetach(
            view.minRatingChanges().observeOn(rxSchedulers.io())
        ) {
            analyticsInteractor.fillWithFiltersApplySource(FiltersAnalytics.FilterApplySource.RESULTS)
        }
    }
}
