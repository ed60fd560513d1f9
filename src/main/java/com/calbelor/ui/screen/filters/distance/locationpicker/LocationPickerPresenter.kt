/*
 * Drives the map screen where the user picks a point, and possibly a radius, for the distance
 * filter. On attach it splits view actions by type and runs camera events through the interactor's
 * map, radius label and hotel count models on the io scheduler. It merges these with a one-off
 * starting camera position and binds the result on the UI thread. An apply click takes the latest
 * camera state, writes it into the distance filter and, where needed, the sort, then navigates
 * back. Both subscriptions end when the view detaches.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.api.model.Coordinates
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Sort
import com.calbelor.utils.kotlin.toBoundsWithRadius
import com.calbelor.utils.kotlin.toLatLng
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType
import timber.log.Timber

class LocationPickerPresenter(
    val interactor: LocationPickerInteractor,
    val rxSchedulers: RxSchedulers,
    val appRouter: AppRouter
) : BasePresenter<LocationPickerView>() {

    override fun attachView(view: LocationPickerView) {
        super.attachView(view)

        val onCameraChange = view.viewActions.ofType<LocationPickerView.ViewAction.OnCameraChange>()
        val onCameraMove = view.viewActions.ofType<LocationPickerView.ViewAction.OnCameraMove>()
        val onApplyButtonClick = view.viewActions.ofType<LocationPickerView.ViewAction.OnApplyButtonClick>()

        // Only the model streams move to io; the apply handler pairs clicks with the unshifted
        // onCameraChange.
        val cameraChanges = onCameraChange.observeOn(rxSchedulers.io())
        val cameraMoves = onCameraMove.observeOn(rxSchedulers.io())

        val distanceTarget = interactor.filters.distanceFilter.params?.distanceTarget
        val distance = interactor.filters.distanceFilter.params?.distance
        // Start at the chosen point with the chosen radius, otherwise around the search destination
        val initialCameraPosition = if (distanceTarget is DistanceTarget.SingleLocation && distance != null) {
            Observable.just(
                LocationPickerView.ViewModel.CameraPosition(
                    bounds = distanceTarget.location
                        .toLatLng()
                        .toBoundsWithRadius(radius = distance)
                ))
        } else {
            // Throws IllegalStateException when no search has been emitted yet, so this branch
            // requires an existing search.
            val searchResult = checkNotNull(interactor.searchRepository.searchStream.value)
            // Fallback radius handed to toBoundsWithRadius around the search destination.
            val mapZoom = 5_000.0

            Observable.just(
                LocationPickerView.ViewModel.CameraPosition(
                    bounds = searchResult.initialData
                        .searchParams
                        .destinationData
                        .location
                        .toLatLng()
                        .toBoundsWithRadius(radius = mapZoom)
                ))
        }

        // An error from any merged source ends the whole binding and is only logged as a warning.
        subscribeUntilDetach(
            source1 = Observable.merge<LocationPickerView.ViewModel>(
                interactor.mapItemsModel(cameraChanges),
                interactor.radiusLabelModel(cameraChanges, cameraMoves),
                interactor.hotelsCountModel(cameraChanges),
                initialCameraPosition
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui()),
            subscriber = view::bindTo,
            onError = Timber::w
        )

        // Clicks arriving before the first camera change are dropped, since withLatestFrom has
        // nothing to pair them with.
        subscribeUntilDetach(
            source1 = onApplyButtonClick.withLatestFrom(
                onCameraChange,
                BiFunction<LocationPickerView.ViewAction.OnApplyButtonClick,
                    LocationPickerView.ViewAction.OnCameraChange,
                    LocationPickerView.ViewAction.OnCameraChange> { _, cameraChange -> cameraChange }
            ),
            subscriber = ::handleApplyButtonClick,
            onError = Timber::w
        )
    }

    private fun handleApplyButtonClick(action: LocationPickerView.ViewAction.OnCameraChange) {
        // The point is the centre of the visible bounds, and the radius is the circle radius the
        // view reports.
        val location = action.bounds.center
        val radius = action.circleRadius
        val point = DistanceTarget.SingleLocation.MapPoint(Coordinates(location.latitude, location.longitude))
        // The radius is only taken over when the picker was opened from the filters
        interactor.filters.distanceFilter.setParams(
            if (interactor.openSource == LocationPickerOpenSource.FILTERS) radius else null,
            point
        )
        // Sort by distance is pointed at the new location when the picker came from sort, or when
        // sorting by distance is already active, so that it follows the moved point.
        if (interactor.openSource == LocationPickerOpenSource.SORT || interactor.sort.type is Sort.Type.ByDistance) {
            interactor.sort.type = Sort.Type.ByDistance(point)
        }

        // Leaves the screen only after the filter and sort are updated.
        appRouter.back()
    }
}
