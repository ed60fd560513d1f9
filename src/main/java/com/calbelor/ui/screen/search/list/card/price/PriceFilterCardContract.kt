package com.calbelor.ui.screen.search.list.card.price

import com.calbelor.ui.screen.filters.price.PriceFilterContract
import io.reactivex.Observable

/**
 * The price filter card of the results list: the price filter plus notices when the chosen range
 * was moved to reach hotels.
 */
interface PriceFilterCardContract {

    interface View : PriceFilterContract.View {
        fun showFilterAdjustmentNoHotelsCheaperToast(price: String)

        fun showFilterAdjustmentNoHotelsExpensiveToast(price: String)

        fun showFilterAdjustmentNoHotelsToast()
    }

    interface Interactor : PriceFilterContract.Interactor {
        fun observeAdjustments(): Observable<PriceFilterCardInteractor.Adjustment>
    }
}
