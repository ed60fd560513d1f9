package com.calbelor.ui.screen.filters.price

import cyvatix.common.mvp.MvpView
import io.reactivex.Observable

interface PriceFilterContract {

    /**
     * The price filter: a range slider over a chart of how offer prices spread. The range is in
     * slider positions, 0 to 1.
     */
    interface View : MvpView {
        fun bindTo(model: PriceFilterViewModel)

        fun filterTagClicks(): Observable<Unit>

        fun priceRangeChanges(): Observable<ClosedFloatingPointRange<Double>>

        fun priceRangeTrackingChanges(): Observable<ClosedFloatingPointRange<Double>>
    }

    interface Interactor {
        fun viewModel(): Observable<PriceFilterViewModel>

        fun resetPriceFilter()

        fun changeSliderRange(range: ClosedFloatingPointRange<Double>)

        fun changePriceRangeTracking(range: ClosedFloatingPointRange<Double>)
    }
}
