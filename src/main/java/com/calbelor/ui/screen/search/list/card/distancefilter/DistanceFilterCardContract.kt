/*
 * Declares the contract between the distance filter card's view and its interactor: the interactor
 * supplies card models and takes distance edits and resets, and the view renders models and emits
 * user input.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface DistanceFilterCardContract {
    interface Interactor {
        fun viewModel(): Observable<DistanceFilterCardModel>
        fun changeDistance(distance: Double)
        fun changeDistanceTracking(distance: Double)
        fun resetDistanceFilter()
    }

    interface View : ItemView<ResultsItemModel.DistanceFilter>, MvpView {
        fun bindTo(model: DistanceFilterCardModel)
        fun distanceChanges(): Observable<Double>
        /**
         * Tracking values only produce a label-only model, while distanceChanges values are
         * written into the filter itself.
         */
        fun distanceTrackingChanges(): Observable<Double>
        fun filterTagClicks(): Observable<Unit>
    }
}
