/*
 * Defines the star-rating filter's MVP contract. The view renders StarRatingFilterViewModel and
 * emits toggled star counts. The interactor streams view models and applies a toggle for a given
 * star count.
 */
package com.calbelor.ui.screen.filters.stars

import cyvatix.common.mvp.MvpView

import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView

import io.reactivex.Observable

interface StarRatingFilterContract {
    interface View : MvpView, ItemView<FiltersItemModel.StarRatingFilter> {
        fun bindTo(viewModel: StarRatingFilterViewModel)

        fun toggleItem(): Observable<Int>
    }

    interface Interactor {
        fun viewModel(): Observable<StarRatingFilterViewModel>

        fun toggleItem(numStars: Int)
    }
}
