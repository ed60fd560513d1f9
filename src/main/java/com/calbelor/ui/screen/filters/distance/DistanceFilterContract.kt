/*
 * Declares the MVP pair for the distance filter. The view exposes user-input streams and receives
 * models through bindTo. The interactor emits those models and applies distance changes to the
 * filter.
 */
package com.calbelor.ui.screen.filters.distance

import cyvatix.common.mvp.MvpView
import com.calbelor.ui.screen.filters.FiltersItemModel
import com.calbelor.ui.view.recycler.ItemView
import io.reactivex.Observable

interface DistanceFilterContract {

    interface View : MvpView, ItemView<FiltersItemModel.DistanceFilter> {

        fun bindTo(viewModel: DistanceFilterViewModel)

        fun selectOnMapButtonClicks(): Observable<Unit>

        fun distanceChanges(): Observable<Double>

        fun distanceTrackingChanges(): Observable<Double>

        fun targetClicks(): Observable<Unit>

        fun filterTagClicks(): Observable<Unit>
    }

    interface Interactor {
        fun viewModel(): Observable<DistanceFilterViewModel>

        /**
         * In the shown implementation this writes the distance into the filter's params.
         */
        fun changeDistance(distance: Double)

        /**
         * In the shown implementation this only emits a label model and leaves the filter
         * unchanged.
         */
        fun changeDistanceTracking(distance: Double)

        /**
         * In the shown implementation this sets the distance to the upper bound of the available
         * range.
         */
        fun resetDistance()
    }
}
