/*
 * Defines the card's contract: the View emits tag clicks and two separate streams of distance
 * values and renders whatever model bindTo receives, while the Interactor takes those distances,
 * resets them and publishes the models to render.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface DistanceTargetCardContract {

    interface View : ItemView<ResultsItemModel.ClosableDistanceFilter>, MvpView {
        fun filterTagClicks(): Observable<Unit>
        fun distanceChanges(): Observable<Double>
        fun distanceTrackingChanges(): Observable<Double>
        fun bindTo(model: DistanceTargetCardModel)
    }

    interface Interactor {
        fun changeDistance(distance: Double)
        fun changeDistanceTracking(distance: Double)
        fun viewModel(): Observable<DistanceTargetCardModel>

        fun resetDistance()
    }
}
