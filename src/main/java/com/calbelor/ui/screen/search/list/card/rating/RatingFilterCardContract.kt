package com.calbelor.ui.screen.search.list.card.rating

import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import io.reactivex.Observable

/**
 * The rating filter card of the results list: the rating filter plus a notice when the chosen
 * minimum was lowered to reach hotels.
 */
interface RatingFilterCardContract {

    interface View : RatingFilterContract.View {
        fun showFilterAdjustmentNoHotelsWithHigherRatingToast(rating: Int)
    }

    interface Interactor : RatingFilterContract.Interactor {
        fun observeAdjustments(): Observable<RatingFilterCardInteractor.Adjustment>
    }
}
