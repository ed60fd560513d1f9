/*
 * Defines the rating filter's MVP roles: the view renders models and emits slider values and
 * reset-tag clicks, and the interactor supplies models and applies changes.
 */
package com.calbelor.ui.screen.filters.rating

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface RatingFilterContract {
    interface View : MvpView, ItemView<Any> {
        fun bindTo(model: RatingFilterViewModel)
        fun minRatingChanges(): Observable<Int>
        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {
        fun viewModel(): Observable<RatingFilterViewModel>
        fun changeMinRating(rating: Int)
        fun resetRatingFilter()
    }
}
