/*
 * Connects the distance target picker screen to its interactor and router once a view is attached.
 * The interactor's view model is produced on the io scheduler and passed to view.bindTo on the ui
 * scheduler. Each ViewAction is mapped on io into a ViewActionResult, and choosing a target calls
 * applyDistanceTarget along the way. That result is then handled on ui by either going back or
 * opening the location picker overlay. Errors from both streams are logged through Timber::w.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewAction
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerView.ViewActionResult
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.functions.Function
import timber.log.Timber

internal class DistanceTargetPickerPresenter(
    private val interactor: DistanceTargetPickerInteractor,
    private val router: DistanceTargetPickerRouter,
    private val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceTargetPickerView>() {

    override fun attachView(view: DistanceTargetPickerView) {
        super.attachView(view)

        interactor.viewModel()
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                view::bindTo,
                Timber::w
            )

        view.viewActions
            .observeOn(rxSchedulers.io())
            .map(Function<ViewAction, ViewActionResult> {
                // This runs on the io thread, so applyDistanceTarget never runs on the ui thread.
                // An exception thrown here ends the whole actions stream and goes to Timber::w.
                when (it) {
                    is ViewAction.OnUserLocationClick -> {
                        // The clicked location is wrapped as a SingleLocation.UserLocation target
                        // before it is applied.
                        interactor.applyDistanceTarget(DistanceTarget.SingleLocation.UserLocation(it.location))

                        ViewActionResult.BackToPreviousScreen
                    }
                    is ViewAction.OnPoiClick -> {
                        interactor.applyDistanceTarget(it.item.target)

                        ViewActionResult.BackToPreviousScreen
                    }
                    is ViewAction.OnSearchPointClick -> {
                        when (val itemModel = it.item) {
                            is DistanceTargetPickerItemModel.DestinationPoint.MapPoint -> {
                                // A MapPoint row applies no target; it only leads to the location
                                // picker being opened.
                                ViewActionResult.OpenLocationChooser
                            }
                            is DistanceTargetPickerItemModel.DestinationPoint.SearchPoint -> {
                                interactor.applyDistanceTarget(itemModel.target)

                                ViewActionResult.BackToPreviousScreen
                            }
                        }
                    }
                }
            })
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach({
                when (it) {
                    ViewActionResult.OpenLocationChooser -> {
                        // The router's open source maps onto the location picker's by declaration order
                        val openSource = when (router.openSource.ordinal) {
                            // For example, an openSource with ordinal 1 becomes SORT, and any
                            // ordinal above 1 throws NoWhenBranchMatchedException on the ui
                            // thread.
                            0 -> LocationPickerOpenSource.FILTERS
                            1 -> LocationPickerOpenSource.SORT
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val fragment = LocationPickerFragment().apply { this.openSource = openSource }
                        router.appRouter.openOverlay(fragment)
                    }
                    // By the time this runs, the target has already been applied on io, because
                    // map finished before this observer received the result.
                    ViewActionResult.BackToPreviousScreen -> router.appRouter.back()
                }
            }, Timber::w)
    }
}
