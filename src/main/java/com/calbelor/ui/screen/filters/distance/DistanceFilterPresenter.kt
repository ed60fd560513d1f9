/*
 * Connects the distance filter view to its interactor and router when a view is attached.
 * Interactor view models flow into view::bindTo, and view events become interactor calls or
 * overlay openings. All six streams are registered through subscribeUntilDetach, and each error
 * handler only logs a Timber warning.
 */
package com.calbelor.ui.screen.filters.distance

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.ui.screen.filters.FiltersRouter
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerFragment
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerFragment
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class DistanceFilterPresenter(
    val router: FiltersRouter,
    val interactor: DistanceFilterContract.Interactor,
    val rxSchedulers: RxSchedulers
) : BasePresenter<DistanceFilterContract.View>() {

    override fun attachView(view: DistanceFilterContract.View) {
        super.attachView(view)
        // Emissions move to the UI scheduler so that bindTo is called there.
        subscribeUntilDetach(
            interactor.viewModel()
                .observeOn(rxSchedulers.ui()),
            view::bindTo,
            { Timber.w(it) }
        )
        // Tag clicks move to the IO scheduler, so resetDistance runs off the UI scheduler. The
        // click value itself is ignored.
        subscribeUntilDetach(
            view.filterTagClicks()
                .observeOn(rxSchedulers.io()),
            { interactor.resetDistance() },
            { Timber.w(it) }
        )
        // This stream and the tracking stream have no observeOn, so the interactor gets their
        // values on whatever scheduler the view emits on.
        subscribeUntilDetach(
            view.distanceChanges(),
            interactor::changeDistance,
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.distanceTrackingChanges(),
            interactor::changeDistanceTracking,
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.targetClicks(),
            {
                // Each click opens a new picker fragment with its openSource set to FILTERS. The
                // map button below does the same for the location picker.
                router.appRouter.openOverlay(
                    DistanceTargetPickerFragment().apply { openSource = DistanceTargetPickerOpenSource.FILTERS }
                )
            },
            { Timber.w(it) }
        )
        subscribeUntilDetach(
            view.selectOnMapButtonClicks(),
            {
                router.appRouter.openOverlay(
                    LocationPickerFragment().apply { openSource = LocationPickerOpenSource.FILTERS }
                )
            },
            { Timber.w(it) }
        )
    }
}
